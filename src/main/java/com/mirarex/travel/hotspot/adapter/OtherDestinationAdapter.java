/*
 * Binds a list of SubCategory entries into item_neighbourhoods rows, each showing an image loaded
 * through Glide, a title and a subtitle. onCreateViewHolder inflates a row and wraps it in a
 * NeighbourhoodsHolder, whose views ButterKnife fills. onBindViewHolder passes the entry and its
 * position to the holder's bind method. Tapping the thumbnail, the title or the whole row empties
 * the shared DataController.catergoricalFilters and opens OtherDestinationActivity with the
 * entry's title and details as extras. Only the row at position 0 gets a left margin.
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
import com.mirarex.travel.hotspot.activity.OtherDestinationActivity;
import com.mirarex.travel.hotspot.model.SubCategory;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;

import java.util.List;

public class OtherDestinationAdapter extends RecyclerView.Adapter<OtherDestinationAdapter.NeighbourhoodsHolder> {

    /**
     * Held by reference as passed in. getItemCount and onBindViewHolder read it directly by
     * position.
     */
    List<SubCategory> subCategoryList;
    Context mContext;
    String mainCatName;

    public OtherDestinationAdapter(Context mContext, List<SubCategory> categoryList, String mainCatName)
    {
        this.mContext = mContext;
        this.subCategoryList = categoryList;
        this.mainCatName = mainCatName;
    }

    /**
     * Converts a size in density-independent pixels to physical pixels using the context's display
     * metrics, and the cast truncates any fraction. For example, 10 dp gives 20 px at density 2.0
     * and 15 px at density 1.5.
     */
    public static int getPixelsFromDPs(Context activity, int dps){
        Resources r = activity.getResources();
        int  px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
        return px;
    }

    @NonNull
    @Override
    public NeighbourhoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without a parent, so the XML layout parameters of the row root are not applied.
        // bind sets its own RelativeLayout parameters instead.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_neighbourhoods,null);
        NeighbourhoodsHolder neighbourhoods_holder = new NeighbourhoodsHolder(v);
        return neighbourhoods_holder;
    }

    @Override
    public void onBindViewHolder(@NonNull NeighbourhoodsHolder holder, int position) {

        // The position is also handed on so that bind can choose the row's margin.
        final SubCategory subCategory = subCategoryList.get(position);
        holder.bind(mContext,subCategory,position);
    }

    @Override
    public int getItemCount() {
        return subCategoryList.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter instance.
     */
    public class NeighbourhoodsHolder extends RecyclerView.ViewHolder{

        /**
         * Root view of the row, kept for the row-wide click listener and for the margin set in
         * bind.
         */
        View mItemView;
        @BindView(R.id.thumbnail_neihbour)
        ImageView mThumbnail;
        @BindView(R.id.title_neihbour)
        TextView mTitle;
        @BindView(R.id.sub_title_neihbour)
        TextView mSubTitle;

        public NeighbourhoodsHolder(View itemView) {
            super(itemView);

            mItemView = itemView;
            // Fills the @BindView fields from itemView. They stay null until this call.
            ButterKnife.bind(this,itemView);
        }

        /**
         * Runs again each time the holder is reused. It reloads the image, resets both texts,
         * replaces all three click listeners and sets fresh layout params, so nothing from the
         * previous entry stays on the row.
         */
        public void bind(final Context mContext, final SubCategory subCategory, int position)
        {
            String imagename = subCategory.imageName;
            RequestOptions options = new RequestOptions();
            // The same banner drawable shows while the image loads and when loading fails, for
            // example for an unreachable imageName.
            options.placeholder(R.drawable.default_banner_mobile);
            options.error(R.drawable.default_banner_mobile);
            // The options are installed as defaults on the request manager returned for mContext
            // before this load starts.
            Glide.with(mContext).setDefaultRequestOptions(options).load(subCategory.imageName).into(mThumbnail);
            mTitle.setText(subCategory.title);
            mSubTitle.setText(subCategory.subTitle);

            // The thumbnail, the title and the whole row share the same handler body. Each empties
            // the shared filter collection before starting the activity.
            mThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataController.catergoricalFilters.clear();
                    Intent otherdestinationIntent = new Intent(mContext.getApplicationContext(), OtherDestinationActivity.class);
                    otherdestinationIntent.putExtra(Constant.KEY_SUBCAT,subCategory.title);
                    // The entry's details go under Constant.KEY_CITY_UFI and its title under
                    // Constant.KEY_SUBCAT.
                    otherdestinationIntent.putExtra(Constant.KEY_CITY_UFI,subCategory.details);
                    mContext.startActivity(otherdestinationIntent);
                }
            });

            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataController.catergoricalFilters.clear();
                    Intent otherdestinationIntent = new Intent(mContext.getApplicationContext(), OtherDestinationActivity.class);
                    otherdestinationIntent.putExtra(Constant.KEY_SUBCAT,subCategory.title);
                    otherdestinationIntent.putExtra(Constant.KEY_CITY_UFI,subCategory.details);
                    mContext.startActivity(otherdestinationIntent);
                }
            });

            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataController.catergoricalFilters.clear();
                    Intent otherdestinationIntent = new Intent(mContext.getApplicationContext(), OtherDestinationActivity.class);
                    otherdestinationIntent.putExtra(Constant.KEY_SUBCAT,subCategory.title);
                    otherdestinationIntent.putExtra(Constant.KEY_CITY_UFI,subCategory.details);
                    mContext.startActivity(otherdestinationIntent);
                }
            });

            // New params are built on every bind. Position 0 gets a 10 dp left margin (20 px at
            // density 2.0). Every other position has its margins reset to zero, so a recycled
            // first-row holder does not keep the margin.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int leftMargin = OtherDestinationAdapter.getPixelsFromDPs(mContext,10);
            params.setMargins(leftMargin,0,0,0);
            if(position == 0) {
                mItemView.setLayoutParams(params);
            }
            else
            {
                params.setMargins(0,0,0,0);
                mItemView.setLayoutParams(params);
            }


        }

    }
}
