/*
 * Lists TIH entries in a RecyclerView, one row per entry, showing an image, company name, numeric
 * rating with a matching rating bar, description and pricing text. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder from the list passed to the constructor, which
 * the adapter keeps by reference.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.model.TIH;
import com.mirarex.travel.hotspot.util.Constant;

import java.util.List;

public class TIHAdapter extends RecyclerView.Adapter<TIHAdapter.TIHHolder> {

    Context mContext;
    List<TIH> mTihList;

    public TIHAdapter(Context context, List<TIH> tihs) {
        this.mContext = context;
        this.mTihList = tihs;
    }

    @NonNull
    @Override
    public TIHHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params to the row
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tih_list, parent, false);
        return new TIHHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TIHHolder viewHolder, int position) {
        TIH tih = mTihList.get(position);

        // The URL joins IMAGE_URL, the uuid and the API key as a query parameter; an empty uuid
        // gives null, so Glide requests nothing and shows the default banner instead.
        String imgURL = !"".equals(tih.uuid) ? Constant.IMAGE_URL + tih.uuid + "?apikey=" + Constant.API_KEY : null;

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.default_banner_mobile);
        options.error(R.drawable.default_banner_mobile);

        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(imgURL)
                .into((viewHolder).mThumbnail);
        (viewHolder).mTitle.setText(tih.companyDisplayName);
        (viewHolder).mRating.setText(String.valueOf(tih.rating));
        (viewHolder).mRatingBar.setRating((float) tih.rating);
        (viewHolder).mDescription.setText(tih.description);
        (viewHolder).mPrice.setText(tih.pricing.others);
    }

    @Override
    public int getItemCount() {
        // Reads the list size on each call, so changes made to the shared list show up once the
        // adapter is notified.
        return mTihList.size();
    }

    public class TIHHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        ImageView mThumbnail;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.count)
        TextView mCount;
        @BindView(R.id.rating)
        TextView mRating;
        @BindView(R.id.rating_bar)
        RatingBar mRatingBar;
        @BindView(R.id.available_today)
        TextView mAvailability;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.description)
        TextView mDescription;

        public TIHHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
