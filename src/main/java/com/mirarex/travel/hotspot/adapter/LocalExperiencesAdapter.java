/*
 * Feeds a RecyclerView with local-experience SubCategory items, each shown as an image and a
 * title. onCreateViewHolder inflates a row, and onBindViewHolder passes the item and its index to
 * the holder's bind. bind loads the image with Glide, sets the title, wires both views to open
 * CategoricalActivity, and gives only the first row a left margin. A tap rewrites
 * DataController.catergoricalFilters, a static list shared with other screens, so that it holds
 * this adapter's whole list.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.CategoricalActivity;
import com.mirarex.travel.hotspot.model.SubCategory;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;

import java.util.List;

public class LocalExperiencesAdapter extends RecyclerView.Adapter<LocalExperiencesAdapter.LocalExperiencesHolder> {
    Context mContext;
    List<SubCategory> localExperienceList;
    String mainCatName;

    /**
     * The list is held by reference, so getItemCount and the click handlers see later changes made
     * to the caller's list.
     */
    public LocalExperiencesAdapter(Context mContext, List<SubCategory> localExperienceList, String mainCatName) {
        this.mContext = mContext;
        this.localExperienceList = localExperienceList;
        this.mainCatName = mainCatName;

    }

    @NonNull
    @Override
    public LocalExperiencesHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent, the layout_ attributes of the row's root are not applied; bind later
        // assigns RelativeLayout params explicitly.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_local_experiences, null);
        return new LocalExperiencesHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull LocalExperiencesHolder attractionsHolder, int i) {
        SubCategory attraction = localExperienceList.get(i);
        attractionsHolder.bind(mContext, attraction, i);
    }

    @Override
    public int getItemCount() {
        return this.localExperienceList.size();
    }

    /**
     * Converts dp to pixels using the display density and truncates the fraction: 10 dp at density
     * 2.625 gives 26.25, which is returned as 26.
     */
    public static int getPixelsFromDPs(Context activity, int dps){
        Resources r = activity.getResources();
        int  px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
        return px;
    }

    public class LocalExperiencesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail_local)
        ImageView mThumbnail;

        @BindView(R.id.txt_title_local)
        TextView mTitle;
        View mItemView;

        public LocalExperiencesHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this,itemView);
        }

        /**
         * Runs on every bind and rebind, so each view setting here must be written for every
         * position, or a recycled row keeps values from its previous item.
         */
        public void bind(Context mContext,SubCategory localExperience,int position) {
            String newUrl = (localExperience.imageName);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.default_banner_mobile);
            requestOptions.error(R.drawable.default_banner_mobile);
            Glide.with(mContext)
                    .setDefaultRequestOptions(requestOptions)
                    .load(localExperience.imageName)
                    .into(mThumbnail);
            mTitle.setText(localExperience.title);

            // The listener captures this bind's item and position, and rebinding replaces it, so a
            // recycled view opens its current item. The filter list is cleared first and refilled
            // with the full list after startActivity.
            mThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DataController.catergoricalFilters.clear();

                    Intent intent = new Intent(mContext.getApplicationContext(), CategoricalActivity.class);
                    // Unlike in MainCategoryAdapter, the type extra here is a fixed value rather
                    // than one passed into the constructor.
                    intent.putExtra(Constant.KEY_TYPE, "94bb7b56-6ec8-4152-a5a4-2b35b1fe");// Head Category ID
                    intent.putExtra(Constant.KEY_AREA, mainCatName);// Title
                    intent.putExtra(Constant.KEY_CATEGORY, mainCatName);// Title
                    // Both id extras carry the tapped item's Id. KEY_INDEX is the row index, which
                    // equals that item's index in catergoricalFilters, because the list is cleared
                    // and then refilled in the same order.
                    intent.putExtra(Constant.KEY_CATEGORY_ID, localExperience.Id);// Category ID
                    intent.putExtra(Constant.KEY_INDEX, position);
                    intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, localExperience.Id);
                    mContext.startActivity(intent);

                    DataController.catergoricalFilters.addAll(localExperienceList);


                }
            });

            // Sends the same extras as the thumbnail handler, so tapping the title or the image
            // leads to the same screen with the same data.
            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DataController.catergoricalFilters.clear();

                    Intent intent = new Intent(mContext.getApplicationContext(), CategoricalActivity.class);
                    intent.putExtra(Constant.KEY_TYPE, "94bb7b56-6ec8-4152-a5a4-2b35b1fe");// Head Category ID
                    intent.putExtra(Constant.KEY_AREA, mainCatName);// Title
                    intent.putExtra(Constant.KEY_CATEGORY, mainCatName);// Title
                    intent.putExtra(Constant.KEY_CATEGORY_ID, localExperience.Id);// Category ID
                    intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, localExperience.Id);
                    intent.putExtra(Constant.KEY_INDEX, position);
                    mContext.startActivity(intent);

                    DataController.catergoricalFilters.addAll(localExperienceList);


                }
            });

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Only the first item gets a left margin
            int left = getPixelsFromDPs(mContext, 10);
            layoutParams.setMargins(left, 0, 0, 0);
            // Row 0 gets the 10 dp left margin. Every other row is set zero-margin params
            // explicitly, because a holder once bound at row 0 would otherwise keep its indented
            // params after recycling.
            if (position == 0){
                mItemView.setLayoutParams(layoutParams);
            }else{
                layoutParams.setMargins(0,0,0,0);
                mItemView.setLayoutParams(layoutParams);
            }

        }
    }
}
