/*
 * Binds reviews to rows showing the reviewer's name, a star rating, the text and how long ago the
 * review was created. Every row gets a left margin of mMargin dp. onBindViewHolder does all
 * formatting per row, and getPixelsFromDPs turns the margin into pixels for the row's layout
 * params.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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

public class ReviewsAdapter extends  RecyclerView.Adapter<ReviewsAdapter.ReviewsHolder>{

    Context mContext;
    List<Review>mReviews;
    /**
     * Left margin in dp applied to every row; getPixelsFromDPs converts it on each bind.
     */
    int mMargin=0;

    public ReviewsAdapter(Context context, List<Review>mReviews,int margin){
        mContext=context;
        this.mReviews=mReviews;
        mMargin=margin;
    }
    @NonNull
    @Override
    public ReviewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_review, null);
        return  new ReviewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewsHolder holder, int position) {
        Review review = mReviews.get(position);

        holder.mName.setText(review.firstName + " " + review.lastName);

        // Rounds to one decimal and parses back, so 3.46 becomes "3.5" and then 3.5f.
        // Locale.ENGLISH keeps the decimal separator a dot so parseFloat accepts it.
        holder.mRatingBar.setRating(Float.parseFloat(String.format(Locale.ENGLISH, "%.1f",review.ratingCount)));
        holder.mNote.setText(review.reviewDetails);

        // createdOn must match this pattern, with a millisecond fraction after the seconds. The
        // pattern has no zone part, so the time is read in the device's default zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        Date date;
        try {
            date = format.parse(review.createdOn);
            // Measured against the current time with minute resolution, giving text such as "5
            // minutes ago".
            CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(date.getTime(),
                    Calendar.getInstance().getTimeInMillis(),
                    DateUtils.MINUTE_IN_MILLIS);
            holder.mDate.setText(relativeTime.toString());
        } catch (ParseException e) {
            // Blanked so a recycled row does not keep the previous review's date.
            holder.mDate.setText("");
            e.printStackTrace();
        }

        // A new params object on each bind: width wraps content, height matches the parent, and
        // only the left margin is set.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(getPixelsFromDPs(mContext,mMargin),0,0,0);
       holder.itemView.setLayoutParams(params);



    }

    @Override
    public int getItemCount() {
        return mReviews.size();
    }

    /**
     * Scales dps by the display density and truncates: 5 dp at density 1.5 is 7.5 and returns 7.
     */
    public static int getPixelsFromDPs(Context activity, int dps){
        Resources r = activity.getResources();
        int  px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
        return px;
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
            ButterKnife.bind(this,itemView);
        }
    }
}
