/*
 * Lists rental history entries, each showing its converted creation date and its rental number. A
 * tap on the row or on any of its three child views reports the adapter position with the tag
 * "HISTORY_CLICK" to the listener set through setOnClickListener. Dates come in as
 * yyyy-MM-dd'T'HH:mm:ss text in UTC. formatData shifts them into the device time zone and
 * formatData2 rewrites them as "MMM dd, yyyy at hh:mm a".
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.model.RentalPkgHistoryList;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class WifiRentalHistoriesAdapter extends RecyclerView.Adapter<WifiRentalHistoriesAdapter.OrderHolder> {
    /**
     * Null until setOnClickListener is called; taps before then do nothing.
     */
    RecyclerItemClick recycleViewClick;
    Context mContext;
    List<RentalPkgHistoryList> rentalPkgLists;

    public WifiRentalHistoriesAdapter(Context mContext, List<RentalPkgHistoryList> rentalList) {
        this.mContext = mContext;
        this.rentalPkgLists = rentalList;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_wifi_histories_row, null);
        return new OrderHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        RentalPkgHistoryList data = rentalPkgLists.get(position);
        holder.txtDate.setText(formatData(data.createdOn));
        holder.txtPackage.setText(data.rentalNo);

    }

    public void setOnClickListener(RecyclerItemClick recycleViewClick) {
        this.recycleViewClick = recycleViewClick;
    }

    @Override
    public int getItemCount() {
        return rentalPkgLists.size();
    }

    /**
     * Returns the device's default zone ID and also prints the zone's display name to standard
     * output.
     */
    public String getCurrentTimeZone() {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();

        System.out.println(tz.getDisplayName());
        //Local time zone
        return tz.getID();
    }

    /**
     * Returns an empty string for null input, for the sentinel value and on a parse failure. A
     * 14:05 time comes out as "... at 02:05 PM".
     */
    private String formatData2(String dByte) {
        String Date = "";
        if (dByte != null) {
            // This value stands for no date and is shown as blank.
            if (dByte.equals("1900-01-01T00:00:00")) {
                return "";
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            Date d = null;
            try {
                d = dateFormat.parse(dByte);
                SimpleDateFormat d1 = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                SimpleDateFormat d2 = new SimpleDateFormat("hh:mm a", Locale.US);
                Date = d1.format(d) + " at " + d2.format(d);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return Date;
    }


    /**
     * dByte must be non-null, since equals is called on it directly.
     */
    public String formatData(String dByte) {
        String Date1 = "";
        if (dByte.equals("1900-01-01T00:00:00")) {
            return "";
        }
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // Parsed as UTC, then written back in the device zone with the same pattern. For
            // example 12:00 UTC on a UTC+7 device becomes 19:00.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = dateFormat.parse(dByte);
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone(getCurrentTimeZone()));
            Date1 = dateFormat.format(date);
            // formatData2 parses and formats in the default zone, so the local time from the step
            // above is kept unchanged.
            String date2 = formatData2(Date1);

            return date2;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure, when Date1 is still empty.
        return Date1;
    }

    public class OrderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_date)
        public TextView txtDate;
        @BindView(R.id.txt_paid_note)
        public TextView txtPackage;
        @BindView(R.id.img_right_arrow)
        public ImageView imgRightArrow;

        public OrderHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(OrderHolder.this, itemView);
            // The row and each child share this handler, so a tap anywhere on the row reports the
            // same position.
            itemView.setOnClickListener(this);
            txtPackage.setOnClickListener(this);
            txtDate.setOnClickListener(this);
            imgRightArrow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recycleViewClick != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item was removed
                // or layout is pending, and it is passed on as is.
                recycleViewClick.OnClickRecyclerItem(getAdapterPosition(), "HISTORY_CLICK");

            }
        }
    }
}
