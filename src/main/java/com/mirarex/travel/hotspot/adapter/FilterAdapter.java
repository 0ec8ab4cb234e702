/*
 * Adapter over a list of SubCategory chips that draws each chip's title and colours it by its
 * selection flag. The holder is an inner class, so its click handler reads the adapter's list and
 * listener directly. A tap reads the holder's current adapter position and hands that index, with
 * the matching SubCategory, to the OnFilterApplied listener given at construction. The adapter
 * never writes the selection flags itself.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.model.SubCategory;
import com.mirarex.travel.hotspot.util.OnFilterApplied;

import java.util.ArrayList;

/**
 * Horizontal row of sub-category chips. The chip whose selection flag is set is highlighted. A tap
 * reports "filter_changed" with the position and the sub-category; the screen then moves the
 * selection and reloads the products.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    Context mContext;
    ArrayList<SubCategory> mFilters;
    private OnFilterApplied mListener;

    public FilterAdapter(Context context, ArrayList<SubCategory> filters, OnFilterApplied listener) {
        this.mContext = context;
        this.mFilters = filters;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The chip is inflated against the parent without attaching to it, so its XML layout
        // params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter, parent, false);
        return new FilterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterHolder holder, int position) {
        SubCategory subCategory = mFilters.get(position);
        holder.mTitle.setText(subCategory.title);
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // previous chip's highlight.
        if (subCategory.selection) {
            holder.mTitle.setBackgroundResource(R.color.salomon_c);
            holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.mTitle.setBackgroundResource(R.color.white);
            holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.secondary_text));
        }
    }

    @Override
    public int getItemCount() {
        return mFilters.size();
    }

    public class FilterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_filter_title)
        public TextView mTitle;

        public FilterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the title carries the listener, so taps elsewhere in the row are not reported.
            mTitle.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION (-1) while the list is changing: the tap is dropped.
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                // The SubCategory is looked up at tap time from the same list, so it always
                // matches the reported position.
                mListener.onTaskCompleted("filter_changed", position, mFilters.get(position));
            }
        }
    }
}
