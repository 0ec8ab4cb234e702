/*
 * Lists Country entries by name in a RecyclerView and checks the row whose name equals the
 * location string given at construction. Tapping a row or its check box passes the row's adapter
 * position and the tag "country" to the RecyclerItemClick set by setRecyclerItemClick. The adapter
 * itself keeps its location unchanged.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.Country;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    List<Country> countryList;
    Context mContext;
    RecyclerItemClick recyclerItemClick;
    String country;

    public CountryAdapter(Context context, List<Country> countries, String location) {
        mContext = context;
        countryList = countries;
        country = location;
    }

    public void setRecyclerItemClick(RecyclerItemClick recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_country, null);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Country cu = countryList.get(position);
        holder.txtSelectionName.setText(cu.name);

        // country must be non-null, and the match is exact and case-sensitive. The else branch
        // unchecks holders reused from the matching row.
        if (country.equals(cu.name)) {
            holder.checkedBox.setChecked(true);
        } else {
            holder.checkedBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return countryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_selection_name)
        TextView txtSelectionName;

        @BindView(R.id.opt_is_checked)
        CheckBox checkedBox;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Row and check box share one handler, so both report the same event.
            itemView.setOnClickListener(this);
            checkedBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Clicks that come before setRecyclerItemClick is called are dropped.
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row's adapter
            // position is unknown, such as just after a removal.
            if (recyclerItemClick != null) {
               recyclerItemClick.OnClickRecyclerItem(getAdapterPosition(),"country");
            }
        }
    }
}
