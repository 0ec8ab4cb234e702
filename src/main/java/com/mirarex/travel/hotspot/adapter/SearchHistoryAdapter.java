/*
 * Shows a list of HotspotSearch entries as RecyclerView rows, each displaying only the entry's
 * Name in one TextView. Rows are inflated from item_search_result and filled by position from the
 * current list. A tap on a row reports its adapter position with the tag "history" to the listener
 * given through setRecyclerItemClick, if one is set.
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

import java.util.ArrayList;

public class SearchHistoryAdapter extends RecyclerView.Adapter <SearchHistoryAdapter.SearchHistoryHolder> {

    Context mContext;
    ArrayList<HotspotSearch> mSearchHistoryArray;
    private RecyclerItemClick recyclerItemClick;

    public SearchHistoryAdapter(Context mContext, ArrayList<HotspotSearch> mSearchHistoryArray) {
        this.mContext = mContext;
        this.mSearchHistoryArray = mSearchHistoryArray;
    }

    @NonNull
    @Override
    public SearchHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout attributes on the row's root are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_result,null);
        return new SearchHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryHolder holder, int position) {
         HotspotSearch searchByItem = mSearchHistoryArray.get(position);
         final String mSearchText = searchByItem.Name;
         holder.mDayPlan.setText(mSearchText);
    }

    @Override
    public int getItemCount() {
        return mSearchHistoryArray.size();
    }

    /**
     * Keeps the passed list itself rather than copying it, then redraws every row; later changes
     * to that list show on the next bind.
     */
    public void updateRecycleView(ArrayList<HotspotSearch> searchHistoryModels){
        mSearchHistoryArray = searchHistoryModels;
        notifyDataSetChanged();
    } 

    public void setRecyclerItemClick(RecyclerItemClick recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    public class SearchHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.txt_history)
        public TextView mDayPlan;


        public SearchHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
           // Taps before a listener is set are ignored; getAdapterPosition can return NO_POSITION
           // (-1) while the row is being removed.
           if (recyclerItemClick != null) {
                recyclerItemClick.OnClickRecyclerItem(getAdapterPosition(), "history");
            }
        }
    }
}
