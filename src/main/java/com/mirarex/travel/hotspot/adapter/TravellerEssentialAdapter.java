/*
 * Shows a list of subcategories as thumbnail-and-title items and opens the insider guides screen
 * for the one tapped. The adapter hands each list entry to its holder's bind, which loads the
 * image with Glide, sets the title, attaches click handlers and adjusts the left margin. Both
 * click handlers replace the shared DataController filter list with this adapter's full
 * subcategory list. They also pass the main category name, the subcategory Id and the position as
 * extras.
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
import com.mirarex.travel.hotspot.activity.InsiderGuidesActivity;
import com.mirarex.travel.hotspot.model.SubCategory;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;

import java.util.List;

public class TravellerEssentialAdapter extends RecyclerView.Adapter<TravellerEssentialAdapter.NearbyPickHolder>
{
    Context mContext;
    /**
     * Read by position in onBindViewHolder, and its size is the item count, so a null list fails
     * on the first layout pass.
     */
    List<SubCategory> subCategoryList;
    /**
     * Passed unchanged as both the area extra and the category extra on every click.
     */
    String mainCatName;

    public TravellerEssentialAdapter(Context mContext, List<SubCategory> subCategoryList, String mainCatName) {
        this.mContext = mContext;
        this.subCategoryList = subCategoryList;
        this.mainCatName = mainCatName;
    }

    @NonNull
    @Override
    public TravellerEssentialAdapter.NearbyPickHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_travel_essential,null);
        TravellerEssentialAdapter.NearbyPickHolder holder = new TravellerEssentialAdapter.NearbyPickHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TravellerEssentialAdapter.NearbyPickHolder holder, int position) {
        SubCategory category = subCategoryList.get(position);
        holder.bind(mContext,category,position);
    }

    @Override
    public int getItemCount() {
        return subCategoryList.size();
    }

    /**
     * Converts density-independent pixels to pixels for the current screen and truncates the
     * fraction. For example, at density 1.5, 10 dp gives 15 px, and at density 1.33 it gives 13.3,
     * cut to 13.
     */
    public static int getPixelsFromDPs(Context context, int dps) {
        Resources r = context.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());

        return px;
    }

    public class NearbyPickHolder extends RecyclerView.ViewHolder
    {
        View mItemView;

        @BindView(R.id.thumbnail_travel)
        ImageView mThumbnail;
        @BindView(R.id.main_view)
        RelativeLayout mMainView;
        @BindView(R.id.title_travel)
        TextView mTitle;

        public NearbyPickHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            ButterKnife.bind(this,itemView);
        }

        public void bind(final Context mContext, final SubCategory subCategory, final int position)
        {
            String img = subCategory.imageName;
            // The default banner shows while the image loads and again if loading fails.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.default_banner_mobile);
            options.error(R.drawable.default_banner_mobile);
            Glide.with(mContext).setDefaultRequestOptions(options).load(subCategory.imageName).into(mThumbnail);

            mTitle.setText(subCategory.title);

            // Thumbnail and title get identical handlers, so tapping either one opens the same
            // screen with the same extras.
            mThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The shared list is emptied first and refilled after the launch request, so
                    // it ends up holding every sibling subcategory, not just the tapped one. The
                    // position extra matches this entry's index in that refilled list.
                    DataController.catergoricalFilters.clear();

                    Intent intent = new Intent(mContext.getApplicationContext(),InsiderGuidesActivity.class);
                    // Area and category both carry the main category name, and both id extras
                    // carry the subcategory Id.
                    intent.putExtra(Constant.KEY_AREA, mainCatName);
                    intent.putExtra(Constant.KEY_CATEGORY, mainCatName);
                    intent.putExtra(Constant.KEY_CATEGORY_ID, subCategory.Id);
                    intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, subCategory.Id);
                    intent.putExtra(Constant.KEY_INDEX, position);
                    mContext.startActivity(intent);

                    DataController.catergoricalFilters.addAll(subCategoryList);
                }
            });

            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    DataController.catergoricalFilters.clear();

                    Intent intent = new Intent(mContext.getApplicationContext(),InsiderGuidesActivity.class);
                    intent.putExtra(Constant.KEY_AREA, mainCatName);
                    intent.putExtra(Constant.KEY_CATEGORY, mainCatName);
                    intent.putExtra(Constant.KEY_CATEGORY_ID, subCategory.Id);
                    intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, subCategory.Id);
                    intent.putExtra(Constant.KEY_INDEX, position);
                    mContext.startActivity(intent);

                    DataController.catergoricalFilters.addAll(subCategoryList);
                }
            });

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(getPixelsFromDPs(mContext, 10),0,0,0);

            // Only the first item gets a 10 dp left margin, for example 20 px at density 2.0.
            // Holders are reused across positions, so the else branch zeroes any margin a holder
            // still carries from having shown item 0. Params that are not margin params are left
            // untouched.
            if (position == 0) {
                itemView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams current = itemView.getLayoutParams();
                if (current instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) current).leftMargin = 0;
                    itemView.setLayoutParams(current);
                }
            }
        }
    }
}
