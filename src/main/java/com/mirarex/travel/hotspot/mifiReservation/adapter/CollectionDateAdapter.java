/*
 * Lists collection dates for a set of flights, one row each, with a checkbox marking the row whose
 * position matches selectedId. onBindViewHolder formats the flight's date and builds the flight
 * label; formatDate falls back to the raw text when parsing fails. Each holder routes taps on its
 * row and on its checkbox to the same onClick, which reports the position to the listener set
 * through setRecyclerItemClick.
 */
package com.mirarex.travel.hotspot.mifiReservation.adapter;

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
import com.mirarex.travel.hotspot.model.Kioskless.FlightDetail;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Collection dates, one per arriving flight: the date as "dd MMM yyyy" over the flight number.
 * selectedId is the position of the current choice as a string, and that row is shown checked.
 * Taps go to RecyclerItemClick tagged "collection_date" with the row position.
 */
public class CollectionDateAdapter extends RecyclerView.Adapter<CollectionDateAdapter.ViewHolder> {

    Context mContext;
    private ArrayList<FlightDetail> dateList;
    /**
     * Compared with each row position as text, so "2" checks the third row; selectedId is set only
     * in the constructor, so the check mark moves only when a new adapter is built.
     */
    private String selectedId;
    /**
     * Optional; taps are dropped while it is null.
     */
    private RecyclerItemClick recyclerItemClick;

    public CollectionDateAdapter(Context context, ArrayList<FlightDetail> dateList, String selectedId) {
        mContext = context;
        this.dateList = dateList;
        this.selectedId = selectedId;
    }

    public void setRecyclerItemClick(RecyclerItemClick recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the shared selection row layout, inflated without a parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_currency_selection, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FlightDetail flight = dateList.get(position);
        holder.txtSelectionName.setText(formatDate(flight.dateTime));
        // For example, carrier "SQ" and number "231" show as "SQ 231".
        holder.txtFlightNo.setText(flight.carrierCode + " " + flight.flightNumber);
        // Each bind sets the box explicitly, so a recycled row never keeps the previous row's
        // check mark.
        holder.checkedBox.setChecked(String.valueOf(position).equals(selectedId));
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }

    /**
     * "2020-03-05T10:20:00" becomes "05 Mar 2020"; a date that does not parse is shown as given.
     */
    private String formatDate(String dateTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Only the part before the first "T" is parsed, so a bare "2020-03-05" also works; the
            // time is dropped.
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(sdf.parse(dateTime.split("T")[0]));
        } catch (ParseException e) {
            return dateTime;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_selection_name)
        TextView txtSelectionName;

        @BindView(R.id.txt_country_name)
        TextView txtFlightNo;

        @BindView(R.id.opt_is_checked)
        CheckBox checkedBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The checkbox gets the same handler, so a tap on the box reports the row like a tap
            // elsewhere on it.
            checkedBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (recyclerItemClick != null) {
                // Every row reports with the same "collection_date" tag, so the listener tells
                // this list apart by the tag and the row by the position.
                recyclerItemClick.OnClickRecyclerItem(getAdapterPosition(), "collection_date");
            }
        }
    }
}
