/*
 * Adapts a list of SubCategory attractions to a RecyclerView of image-and-title rows.
 * onBindViewHolder hands each item and its index to the holder's bind, which loads the thumbnail
 * through Glide, sets the title, gives only row 0 a left margin, and wires both views to launch
 * CategoricalActivity. The type id and the main category name come from the constructor and go
 * into every launch. A tap also replaces the contents of the static
 * DataController.catergoricalFilters with this adapter's list.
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

public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.AttractionsHolder> {
    Context mContext;
    List<SubCategory> attractionList;
    String mainCatName;
    String typeID;

    /**
     * typeID is passed on as the KEY_TYPE extra of every launch, and mainCatName fills both the
     * area extra and the category extra.
     */
    public MainCategoryAdapter(Context mContext, List<SubCategory> attractionList, String mainCatName, String typeID) {
        this.mContext = mContext;
        this.attractionList = attractionList;
        this.mainCatName = mainCatName;
        this.typeID = typeID;

    }

    @NonNull
    @Override
    public AttractionsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Because the parent is null, the root's layout_ attributes are dropped; bind sets
        // RelativeLayout params on the row itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_attraction_activities, null);
        return new AttractionsHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AttractionsHolder attractionsHolder, int i) {
        SubCategory attraction = attractionList.get(i);
        attractionsHolder.bind(mContext, attraction, i);
    }

    @Override
    public int getItemCount() {
        return this.attractionList.size();
    }

    /**
     * Converts dp to pixels with the screen density, truncating the result: 10 dp at density 1.5
     * is exactly 15 px, and at 2.625 it is 26.25, truncated to 26.
     */
    public static int getPixelsFromDPs(Context activity, int dps){
        Resources r = activity.getResources();
        int  px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
        return px;
    }

    public class AttractionsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail_attraction)
        ImageView mThumbnail;

        @BindView(R.id.title_attraction)
        TextView mTitle;
        View mItemView;

        public AttractionsHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this,itemView);
        }

        /**
         * Invoked on each bind and rebind, so every per-row setting must be written for every
         * position, or a recycled row shows stale state.
         */
        public void bind(Context mContext, SubCategory attraction,int position) {
            String newUrl = (attraction.imageName);
            // Both the placeholder and the error image are the default banner, so a row shows the
            // banner while loading and also when the load fails.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.default_banner_mobile);
            requestOptions.error(R.drawable.default_banner_mobile);
            Glide.with(mContext)
                    .setDefaultRequestOptions(requestOptions)
                    .load(attraction.imageName)
                    .into(mThumbnail);
            mTitle.setText(attraction.title);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Only the first item gets a left margin
            int left = getPixelsFromDPs(mContext, 10);
            layoutParams.setMargins(left, 0, 0, 0);
            // Only row 0 keeps the 10 dp indent. The else branch writes zero margins, so a holder
            // recycled from row 0 loses the indent at any other position.
            if (position == 0){
                mItemView.setLayoutParams(layoutParams);
            }else{
                layoutParams.setMargins(0,0,0,0);
                mItemView.setLayoutParams(layoutParams);
            }

            // Captures this bind's attraction and position, and a rebind installs a new listener.
            // The shared filter list is emptied, the activity is started, and the list is then
            // refilled with every attraction.
            mThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DataController.catergoricalFilters.clear();

                    Intent intent = new Intent(mContext.getApplicationContext(), CategoricalActivity.class);
                    intent.putExtra(Constant.KEY_TYPE, typeID);// Head Category ID
                    intent.putExtra(Constant.KEY_AREA, mainCatName);// Title
                    intent.putExtra(Constant.KEY_CATEGORY, mainCatName);// Title
                    // Both the category id and the main category id are the tapped attraction's
                    // Id. KEY_INDEX is its row, which is also its index in the refilled
                    // catergoricalFilters.
                    intent.putExtra(Constant.KEY_CATEGORY_ID, attraction.Id);// Category ID
                    intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, attraction.Id);// Category ID
                    intent.putExtra(Constant.KEY_INDEX, position);
                    mContext.startActivity(intent);

                    DataController.catergoricalFilters.addAll(attractionList);


                }
            });

            // Mirrors the thumbnail handler, so tapping the title or the image opens the same
            // screen with the same extras.
            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DataController.catergoricalFilters.clear();

                    Intent intent = new Intent(mContext.getApplicationContext(), CategoricalActivity.class);
                    intent.putExtra(Constant.KEY_TYPE, typeID);// Head Category ID
                    intent.putExtra(Constant.KEY_AREA, mainCatName);// Title
                    intent.putExtra(Constant.KEY_CATEGORY, mainCatName);// Title
                    intent.putExtra(Constant.KEY_CATEGORY_ID, attraction.Id);// Category ID
                    intent.putExtra(Constant.KEY_INDEX, position);
                    intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, attraction.Id);// Category ID
                    intent.putExtra(Constant.KEY_INDEX, position);
                    mContext.startActivity(intent);


                    DataController.catergoricalFilters.addAll(attractionList);


                }
            });

        }

    }
}
