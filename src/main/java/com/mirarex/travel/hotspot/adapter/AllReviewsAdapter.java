package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.model.Review;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The full, vertical list of a product's reviews: name, star rating, text and relative post time,
 * as on the detail screen's strip. Each row fills the width, inset by mMargin dp on both sides.
 */
public class AllReviewsAdapter extends RecyclerView.Adapter<AllReviewsAdapter.ReviewsHolder> {

    Context mContext;
    List<Review> mReviews;
    int mMargin = 0;

    public AllReviewsAdapter(Context context, List<Review> mReviews, int margin) {
        mContext = context;
        this.mReviews = mReviews;
        mMargin = margin;
    }

    @NonNull
    @Override
    public ReviewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_review, null);
        return new ReviewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewsHolder holder, int position) {
        Review review = mReviews.get(position);

        holder.mName.setText(review.firstName + " " + review.lastName);
        holder.mRatingBar.setRating(Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", review.ratingCount)));
        holder.mNote.setText(review.reviewDetails);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        try {
            Date date = format.parse(review.createdOn);
            CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(date.getTime(),
                    Calendar.getInstance().getTimeInMillis(),
                    DateUtils.MINUTE_IN_MILLIS);
            holder.mDate.setText(relativeTime.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int margin = ReviewsAdapter.getPixelsFromDPs(mContext, mMargin);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, 0, margin, 0);
        holder.itemView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return mReviews.size();
    }

    public class ReviewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_reviewer_name)
        public TextView mName;
        @BindView(R.id.txt_review_date)
        public TextView mDate;
        @BindView(R.id.review_rating_bar)
        public RatingBar mRatingBar;
        @BindView(R.id.txt_reviewer_note)
        public TextView mNote;

        public ReviewsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
