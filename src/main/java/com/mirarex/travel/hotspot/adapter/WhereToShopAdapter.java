/*
 * Shows sub-categories as a horizontal row of thumbnail and title items, with images loaded
 * through Glide. Tapping either the image or the title empties the shared DataController filter
 * list and starts CategoricalActivity. The intent carries the main category name, the tapped
 * sub-category's Id and its position. The adapter's whole list is then put back into the shared
 * filter list. The first item gets a 10dp left margin and every other item gets none.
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

public class WhereToShopAdapter extends RecyclerView.Adapter<WhereToShopAdapter.WhereToShopHolder> {
    Context mContext;
    /**
     * Read directly by getItemCount and onBindViewHolder; the click handlers copy all of it into
     * the shared filter list.
     */
    List<SubCategory> subCategoryList;
    /**
     * Sent as both the area and the category extra on every click.
     */
    String mainCatName;
    public WhereToShopAdapter(Context mContext, List<SubCategory> list, String mainCatName) {
        this.mContext=mContext;
        this.subCategoryList=list;
        this.mainCatName=mainCatName;
    }
    @NonNull
    @Override
    public WhereToShopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the root layout params from XML are dropped; bind sets its own
        // RelativeLayout params afterwards.
        View itemVIew= LayoutInflater.from(mContext).inflate(R.layout.item_where_to_shop,null);
        return new WhereToShopHolder(itemVIew);
    }

    @Override
    public void onBindViewHolder(@NonNull WhereToShopHolder holder, int position) {
        SubCategory subCategory=subCategoryList.get(position);

        holder.bind(mContext,subCategory,position);
    }

    @Override
    public int getItemCount() {
        return subCategoryList.size();
    }

    public class WhereToShopHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.thumbnail_shop)
        ImageView mThumbnail;
        @BindView(R.id.title_shop)
        TextView mTitle;

        View mItemView;
        public WhereToShopHolder(View itemView) {
            super(itemView);
            mItemView=itemView;
            ButterKnife.bind(WhereToShopHolder.this, itemView);
        }
        /**
         * position is the adapter position at bind time and is captured by both click listeners.
         */
        public void bind(Context mContext, final SubCategory subCategory,final int position){
            String urlImage=subCategory.imageName;
            RequestOptions options = new RequestOptions();
            // The default banner shows while the image loads and again if the load fails or the
            // name is null.
            options.placeholder(R.drawable.default_banner_mobile);
            options.error(R.drawable.default_banner_mobile);
            Glide.with(mContext).setDefaultRequestOptions(options).load(subCategory.imageName).into(mThumbnail);
            mTitle.setText(subCategory.title);

            mThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shared list is cleared before launching and refilled right after
                    // startActivity. This handler runs on the main thread, so the new activity
                    // cannot start running before the list holds the full set.
                    DataController.catergoricalFilters.clear();
                    // The intent only uses this context to resolve the package; the launch itself
                    // goes through mContext.
                    Intent intent = new Intent(mContext.getApplicationContext(), CategoricalActivity.class);
                    intent.putExtra(Constant.KEY_TYPE, "cb8d6436-428f-4bc7-9d6a-dbe4708e");
                    intent.putExtra(Constant.KEY_AREA, mainCatName);//title cat name
                    intent.putExtra(Constant.KEY_CATEGORY, mainCatName);//title cat name

                    // The same sub-category Id is sent as both the category id and the main
                    // category id.
                    intent.putExtra(Constant.KEY_CATEGORY_ID, subCategory.Id);
                    intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, subCategory.Id);
                    intent.putExtra(Constant.KEY_INDEX,position );
                    mContext.startActivity(intent);
                    DataController.catergoricalFilters.addAll(subCategoryList);

                }
            });
            // Same steps as the thumbnail listener; any change to one must be repeated in the
            // other.
            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DataController.catergoricalFilters.clear();
                    Intent intent = new Intent(mContext.getApplicationContext(), CategoricalActivity.class);
                    intent.putExtra(Constant.KEY_TYPE, "cb8d6436-428f-4bc7-9d6a-dbe4708e");
                    intent.putExtra(Constant.KEY_AREA,mainCatName );//title cat name
                    intent.putExtra(Constant.KEY_CATEGORY, mainCatName);//title cat name

                    intent.putExtra(Constant.KEY_CATEGORY_ID, subCategory.Id);
                    intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, subCategory.Id);
                    intent.putExtra(Constant.KEY_INDEX,position );
                    mContext.startActivity(intent);
                    DataController.catergoricalFilters.addAll(subCategoryList);

                }
            });
            // New params on each bind, so a recycled view never keeps the margin of the row it
            // showed before.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(getPixelsFromDPs(mContext, 10), 0, 0, 0);

            // Position 0 keeps the 10dp left margin. Any other position is reset to zero on all
            // sides.
            if (position != 0) {
                params.setMargins(0, 0, 0, 0);
            }
            mItemView.setLayoutParams(params);
        }
    }
    /**
     * applyDimension scales dps by the screen density and the cast drops the fraction; for example
     * 10dp at density 1.5 gives 15px.
     */
    public static int getPixelsFromDPs(Context activity, int dps){
        Resources r = activity.getResources();
        int  px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
        return px;
    }
}
