package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.mirarex.travel.hotspot.model.Review;

import java.util.List;

/**
 * The full, vertical list of a product's reviews: the detail screen's review rows, each filling
 * the width, inset by mMargin dp on both sides.
 */
public class AllReviewsAdapter extends ReviewsAdapter {

    public AllReviewsAdapter(Context context, List<Review> mReviews, int margin) {
        super(context, mReviews, margin);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewsHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int margin = getPixelsFromDPs(mContext, mMargin);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, 0, margin, 0);
        holder.itemView.setLayoutParams(params);
    }
}
