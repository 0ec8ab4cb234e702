/*
 * Shows sub-categories in a RecyclerView, each row with an image, title and subtitle, and opens
 * CategoricalActivity when the image or title is tapped. onCreateViewHolder inflates a row and the
 * holder binds its views. onBindViewHolder passes the list item, context and position to the
 * holder's bind, which fills the views, sets both tap listeners and sets the row margin. The tap
 * handlers share DataController.catergoricalFilters with the rest of the app: they empty it and
 * refill it with this adapter's whole list, so after a tap it mirrors this adapter rather than an
 * earlier one.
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

public class NeighbourhoodsAdapter extends RecyclerView.Adapter<NeighbourhoodsAdapter.NeighbourhoodsHolder> {
    Context mContext;
    List<SubCategory> subCategoryList;
    /**
     * Sent as both the area extra and the category extra on every tap.
     */
    String mainCatName;

    public NeighbourhoodsAdapter(Context mContext, List<SubCategory> mMainCategories,String mainCatName) {
        this.mContext = mContext;
        this.subCategoryList = mMainCategories;
        this.mainCatName = mainCatName;
    }

    @NonNull
    @Override
    public NeighbourhoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout params from XML are not applied;
        // bind gives the view fresh params instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_neighbourhoods, null);
        return new NeighbourhoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NeighbourhoodsHolder holder, int position) {

        final SubCategory subCategory = subCategoryList.get(position);
        holder.bind(mContext, subCategory, position);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor is held by reference, so edits to it change this
        // count.
        return subCategoryList.size();
    }

    public class NeighbourhoodsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sub_title_neihbour)
        TextView mSubTitle;
        @BindView(R.id.title_neihbour)
        TextView mTitle;
        @BindView(R.id.thumbnail_neihbour)
        ImageView mThumbnail;
        View mItemView;

        public NeighbourhoodsHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is fixed at bind time and sent as KEY_INDEX, so a tap sends the index from the
         * row's last bind.
         */
        public void bind(final Context mContext, final SubCategory subCategory, final int position) {

            String imageName = subCategory.imageName;

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.default_banner_mobile);
            requestOptions.error(R.drawable.default_banner_mobile);
            // Glide shows default_banner_mobile while the image loads and when loading fails.
            Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(subCategory.imageName).into(mThumbnail);
            mTitle.setText(subCategory.title);
            mSubTitle.setText(subCategory.subTitle);
            mThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Emptying first stops the shared list from collecting entries across taps; it
                    // is refilled after startActivity, which returns before the new screen is
                    // created.
                    DataController.catergoricalFilters.clear();
                    Intent intent = new Intent(mContext.getApplicationContext(), CategoricalActivity.class);
                    intent.putExtra(Constant.KEY_TYPE, "a9274b0a-991d-49b5-ac34-4b54af61");
                    intent.putExtra(Constant.KEY_AREA, mainCatName);
                    intent.putExtra(Constant.KEY_CATEGORY, mainCatName);
                    intent.putExtra(Constant.KEY_CATEGORY_ID, subCategory.Id);
                    // The sub-category id fills both the category id extra and the main category
                    // id extra.
                    intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, subCategory.Id);
                    intent.putExtra(Constant.KEY_INDEX, position);
                    mContext.startActivity(intent);
                    DataController.catergoricalFilters.addAll(subCategoryList);
                }
            });
            // Tapping the title does the same as tapping the thumbnail.
            mTitle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    DataController.catergoricalFilters.clear();
                    Intent intent = new Intent(mContext.getApplicationContext(), CategoricalActivity.class);
                    intent.putExtra(Constant.KEY_TYPE, "a9274b0a-991d-49b5-ac34-4b54af61");
                    intent.putExtra(Constant.KEY_AREA, mainCatName);
                    intent.putExtra(Constant.KEY_CATEGORY, mainCatName);
                    intent.putExtra(Constant.KEY_CATEGORY_ID, subCategory.Id);
                    intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, subCategory.Id);
                    intent.putExtra(Constant.KEY_INDEX, position);
                    mContext.startActivity(intent);
                    DataController.catergoricalFilters.addAll(subCategoryList);

                }
            });

            // New params are made on each bind, replacing whatever the recycled row view carried
            // before.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Only the first item gets a left margin

            params.setMargins(getPixelsFromDPs(mContext, 10), 0, 0, 0);
            if (position == 0) {

                mItemView.setLayoutParams(params);

            } else {
                // else a default margin
                params.setMargins(0, 0, 0, 0);
                mItemView.setLayoutParams(params);
            }
        }
    }

    /**
     * Converts dp to pixels using the screen density, and the cast truncates: 10 dp is 20 px at
     * density 2.0 and 13 px at density 1.33 (13.3 before the cast).
     */
    public static int getPixelsFromDPs(Context context, int dps) {
        Resources r = context.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
        return px;
    }
}
