/*
 * Displays HotspotSearch suggestions as RecyclerView rows, showing each entry's Name as the title
 * and its SubTitle below it. The list is held by reference and swapped as a whole by
 * updateRecycleView, which triggers a full redraw. A row tap forwards its adapter position with
 * the tag "suggestions" to the RecyclerItemClick listener, when one has been set.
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
import com.mirarex.travel.hotspot.model.HotspotSearch;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;

import java.util.List;

public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.SearchSuggestionsHolder> {

    Context mContext;
    List<HotspotSearch> mSearchSuggestions;
    private RecyclerItemClick recyclerItemClick;

    public SearchSuggestionsAdapter(Context mContext, List<HotspotSearch> searchSuggestions) {
        this.mContext = mContext;
        this.mSearchSuggestions = searchSuggestions;
    }

    @NonNull
    @Override
    public SearchSuggestionsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_suggestions,null,false);
        // Inflating without a parent drops the root's layout attributes, so full-width,
        // content-height params are set by hand before the view goes to the holder.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new SearchSuggestionsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchSuggestionsHolder holder, int position) {
        // If the list shrinks without a notify call, this get throws IndexOutOfBoundsException.
        HotspotSearch searchResultModel = mSearchSuggestions.get(position);
        final String mSuggestedTitle = searchResultModel.Name;
        final String mSuggestedSubTitle = searchResultModel.SubTitle;
        holder.mTitle.setText(mSuggestedTitle);
        holder.mSubTitle.setText(mSuggestedSubTitle);
    }

    public void setRecyclerItemClick(RecyclerItemClick recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    @Override
    public int getItemCount() {
        return mSearchSuggestions.size();
    }

    /**
     * Holds the given list itself, so a caller that changes it afterward must call this again or
     * notify the adapter.
     */
    public void updateRecycleView(List<HotspotSearch> searchSuggestions){
        mSearchSuggestions = searchSuggestions;
        notifyDataSetChanged();
    }

    public class SearchSuggestionsHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.txt_title)
        public TextView mTitle;

        @BindView(R.id.txt_sub_title)
        public TextView mSubTitle;

        /**
         * The whole row, not just its text, uses this holder as its click listener.
         */
        public SearchSuggestionsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing happens on a tap until setRecyclerItemClick has been called with a non-null
            // listener.
            if (recyclerItemClick != null) {
                recyclerItemClick.OnClickRecyclerItem(getAdapterPosition(), "suggestions");
            }
        }
    }
}
