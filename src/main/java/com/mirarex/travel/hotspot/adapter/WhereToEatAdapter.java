/*
 * Shows subcategories as thumbnail-and-title items and opens the categorical screen for the one
 * tapped. onBindViewHolder passes each entry to the holder's bind, which loads the image with
 * Glide, sets the title, attaches two click handlers with the same effect and sets the item's left
 * margin. Each click replaces the shared DataController filter list with this adapter's full list.
 * It also sends a fixed type value, the main category name, the subcategory Id and the position as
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
import com.mirarex.travel.hotspot.activity.CategoricalActivity;
import com.mirarex.travel.hotspot.model.SubCategory;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;

import java.util.List;

public class WhereToEatAdapter extends RecyclerView.Adapter<WhereToEatAdapter.WhereToEatHolder>{

    Context mContext;
    List<SubCategory> subCategoryList;
    /**
     * Sent unchanged as both the area and the category extras.
     */
    String mainCatName;

    public WhereToEatAdapter(Context mContext, List<SubCategory> subCategoryList, String mainCatName) {
        this.mContext = mContext;
        this.subCategoryList = subCategoryList;
        this.mainCatName = mainCatName;
    }

    public class WhereToEatHolder extends RecyclerView.ViewHolder
    {
        View mItemView;

        @BindView(R.id.thumbnail_eat)
        ImageView mThumbnail;
        @BindView(R.id.txt_title_eat)
        TextView mTitle;

        public WhereToEatHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            ButterKnife.bind(this,itemView);
        }

        public void bind(final Context mContext, final SubCategory subCategory, final int position)
        {
            String img = subCategory.imageName;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.default_banner_mobile);
            options.error(R.drawable.default_banner_mobile);
            Glide.with(mContext).setDefaultRequestOptions(options).load(subCategory.imageName).into(mThumbnail);

            mTitle.setText(subCategory.title);

            // Thumbnail and title open the same screen with the same extras. Only the order of the
            // index and main-id extras differs, which does not change the resulting intent.
            mThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The shared list is cleared before the launch request and refilled after it,
                    // so it ends up holding every subcategory of this adapter in order. The
                    // position extra matches the tapped entry's index in that list.
                    DataController.catergoricalFilters.clear();

                    Intent intent = new Intent(mContext.getApplicationContext(),CategoricalActivity.class);
                    // The type extra is the same fixed string in both handlers.
                    intent.putExtra(Constant.KEY_TYPE, "c8bcea64-5d05-4e23-a24b-3ad43df7");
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

                    Intent intent = new Intent(mContext.getApplicationContext(),CategoricalActivity.class);
                    intent.putExtra(Constant.KEY_TYPE, "c8bcea64-5d05-4e23-a24b-3ad43df7");
                    intent.putExtra(Constant.KEY_AREA, mainCatName);
                    intent.putExtra(Constant.KEY_CATEGORY, mainCatName);
                    intent.putExtra(Constant.KEY_CATEGORY_ID, subCategory.Id);
                    intent.putExtra(Constant.KEY_INDEX, position);
                    intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, subCategory.Id);
                    mContext.startActivity(intent);

                    DataController.catergoricalFilters.addAll(subCategoryList);
                }
            });

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(getPixelsFromDPs(mContext, 10),0,0,0);

            // The first item gets a 10 dp left margin, for example 15 px at density 1.5. Every
            // other item gets fresh params with zero margins, so a recycled holder that once
            // showed item 0 loses its margin. Both branches replace the item's params with new
            // wrap-content RelativeLayout params.
            if (position == 0) {
                mItemView.setLayoutParams(params);
            } else {
                params.setMargins(0,0,0,0);
                mItemView.setLayoutParams(params);
            }

        }
    }

    @NonNull
    @Override
    public WhereToEatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_where_to_eat,null);
        WhereToEatHolder holder = new WhereToEatHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WhereToEatHolder holder, int position)
    {
        // position is the adapter index, and bind uses it for the click extras and for the margin
        // choice.
        SubCategory subCategory  = subCategoryList.get(position);
        holder.bind(mContext,subCategory,position);
    }

    @Override
    public int getItemCount() {
        return subCategoryList.size();
    }

    /**
     * Converts dp to pixels with the screen density and truncates. At density 2.625, 10 dp is
     * 26.25, which gives 26 px.
     */
    public static int getPixelsFromDPs(Context context, int dps) {
        Resources r = context.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());

        return px;
    }
}
