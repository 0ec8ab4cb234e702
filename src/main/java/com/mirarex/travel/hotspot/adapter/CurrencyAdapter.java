/*
 * Lists Currency entries in a RecyclerView, each row showing the code and the country name, and
 * checks the row whose code equals the currency code given at construction. Tapping a row or its
 * check box sends the row's adapter position and the tag "currency" to the RecyclerItemClick set
 * through setRecyclerItemClick. The chosen code stays unchanged in the adapter.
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
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.Currency;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder> {

    List<Currency> currencyList;
    Context mContext;
    RecyclerItemClick recyclerItemClick;
    String currency;

    public CurrencyAdapter(Context context, List<Currency> currencies, String cu) {
        mContext = context;
        currencyList = currencies;
        currency = cu;
    }

    public void setRecyclerItemClick(RecyclerItemClick recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_currency_selection, null);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Currency currency1 = currencyList.get(position);
        holder.txtSelectionName.setText(currency1.code);
        holder.txtCountryName.setText(currency1.countryName);

        // currency must be non-null and must match code exactly, case included. For example "USD"
        // checks only the row whose code is "USD", and the else branch clears the boxes on reused
        // holders.
        if (currency.equals(currency1.code)) {
            holder.checkedBox.setChecked(true);
        } else {
            holder.checkedBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return currencyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_selection_name)
        TextView txtSelectionName;

        @BindView(R.id.txt_country_name)
        TextView txtCountryName;

        @BindView(R.id.opt_is_checked)
        CheckBox checkedBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The same handler serves row and box, so either tap gives one report.
            checkedBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Nothing is sent before a listener is set, and the position can be
            // RecyclerView.NO_POSITION (-1) if the row is no longer tied to an adapter item.
            if (recyclerItemClick != null) {
                recyclerItemClick.OnClickRecyclerItem(getAdapterPosition(), "currency");
            }
        }
    }
}
