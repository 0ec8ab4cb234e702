/*
 * Adapter over a list of Product guides; each row shows an image loaded by Glide, a title and a
 * subtitle. Rows come from item_insider_guide and are wired by Butter Knife in the holder. Binding
 * also sets the row's click listener, which starts PlaceDetailActivity with the bound Product as
 * an extra. The activity passed in therefore serves both as the scope for loading images and as
 * the screen that launches the detail activity.
 */
package com.mirarex.travel.hotspot.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.PlaceDetailActivity;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.util.Constant;

import java.util.ArrayList;

/**
 * List of insider guides: image, title and subtitle per guide. A tap opens the guide's detail
 * screen.
 */
public class InsiderGuideAdapter extends RecyclerView.Adapter<InsiderGuideAdapter.InsiderGuideHolder> {

    Activity mActivity;
    ArrayList<Product> mGuides;

    public InsiderGuideAdapter(Activity activity, ArrayList<Product> guides) {
        this.mActivity = activity;
        this.mGuides = guides;
    }

    @NonNull
    @Override
    public InsiderGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_insider_guide, parent, false);
        return new InsiderGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InsiderGuideHolder holder, int position) {
        final Product product = mGuides.get(position);

        // The same default banner is shown while the image loads and if loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_banner_mobile)
                .error(R.drawable.default_banner_mobile);
        // Glide.with(activity) ties the request to that activity's lifecycle, and into cancels any
        // earlier load still pending on the recycled ImageView.
        Glide.with(mActivity)
                .setDefaultRequestOptions(options)
                .load(product.ImageUrl)
                .into(holder.mThumbnail);
        holder.mTitle.setText(product.Name);
        holder.mSubTitle.setText(product.SubTitle);

        // Each bind replaces the old listener. The new one captures the final product, so a
        // recycled row opens the guide it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, PlaceDetailActivity.class);
                // The Product goes into the intent under Constant.KEY_PRODUCT. Because putExtra
                // accepts it, Product is Serializable or Parcelable.
                intent.putExtra(Constant.KEY_PRODUCT, product);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGuides.size();
    }

    public class InsiderGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail_guide)
        public ImageView mThumbnail;

        @BindView(R.id.title_guide)
        public TextView mTitle;

        @BindView(R.id.sub_title_guide)
        public TextView mSubTitle;

        public InsiderGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
