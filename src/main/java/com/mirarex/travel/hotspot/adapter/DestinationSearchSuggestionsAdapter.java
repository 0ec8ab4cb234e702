/*
 * Adapter that shows a list of CitySearchList entries, one row per entry, in list order. Rows are
 * inflated from item_search_suggestions, and the holder wires them with Butter Knife. Binding
 * writes the city and country names. The click listener is optional and is read at tap time, so
 * setRecyclerItemClick may be called before or after rows exist. Until it is set, taps do nothing.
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
import com.mirarex.travel.hotspot.model.CitySearchList;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;

import java.util.ArrayList;

/**
 * Shows destination suggestions as the city name over its country. Taps are reported with the tag
 * "suggestions" and the row position.
 */
public class DestinationSearchSuggestionsAdapter extends RecyclerView.Adapter<DestinationSearchSuggestionsAdapter.SearchSuggestionsHolder> {

    Context mContext;
    /**
     * The adapter keeps the caller's list itself, not a copy. getItemCount and binding read it
     * live, so changes made to it appear only after the adapter is notified.
     */
    ArrayList<CitySearchList> mSearchSuggestions;
    private RecyclerItemClick recyclerItemClick;

    public DestinationSearchSuggestionsAdapter(Context mContext, ArrayList<CitySearchList> searchSuggestions) {
        this.mContext = mContext;
        this.mSearchSuggestions = searchSuggestions;
    }

    @NonNull
    @Override
    public SearchSuggestionsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed, so the layout params on the row's root in XML are not applied; the
        // next lines set them instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_suggestions, null, false);
        // Explicit params make each row fill the list width and wrap its content height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new SearchSuggestionsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchSuggestionsHolder holder, int position) {
        CitySearchList city = mSearchSuggestions.get(position);
        holder.mTitle.setText(city.cityName);
        holder.mSubTitle.setText(city.countryName);
    }

    public void setRecyclerItemClick(RecyclerItemClick recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    @Override
    public int getItemCount() {
        return mSearchSuggestions.size();
    }

    public class SearchSuggestionsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_title)
        public TextView mTitle;

        @BindView(R.id.txt_sub_title)
        public TextView mSubTitle;

        public SearchSuggestionsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerItemClick != null) {
                recyclerItemClick.OnClickRecyclerItem(getAdapterPosition(), "suggestions");
            }
        }
    }
}
