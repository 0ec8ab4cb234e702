/*
 * Feeds a RecyclerView with one timeline row per rental history entry, showing a local date,
 * package name, payment note and converted cost. getItemViewType derives a timeline line type from
 * position and list size, onCreateViewHolder passes it to OrderHolder for initLine, and
 * onBindViewHolder fills the row from the session profile read on each bind. Dates pass from
 * formatData through getCurrentTimeZone to formatData2.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.OrderDetailsActivity;
import com.mirarex.travel.hotspot.model.MifiRentalHistroyDetail;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class WifiRentalHistoryAdapter extends RecyclerView.Adapter<WifiRentalHistoryAdapter.OrderHolder>{
    Context mContext;
    /**
     * The caller's own list; size changes made elsewhere reach the rows only after the adapter is
     * notified.
     */
    List<MifiRentalHistroyDetail>  histories;
    /**
     * Only values 2 to 5 change the timeline colors while binding.
     */
    int status;
    private UserSeassion userSeassion;
    public WifiRentalHistoryAdapter(Context mContext, List<MifiRentalHistroyDetail> histories, int status) {
        this.mContext = mContext;
        this.histories = histories;
        this.status = status;
        userSeassion = new UserSeassion(mContext);
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.content_wifi_history_row, null);
        return new OrderHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {

        MifiRentalHistroyDetail detail = histories.get(position);
        User user = userSeassion.getProfile();
        // A non-numeric rate string throws NumberFormatException and stops the bind.
        Double user_rate = Double.parseDouble(user.getUserCurrencyEx());
        CurrencyConveter currencyConveter = new CurrencyConveter();
        String user_currency = user.getUserCurrency();

        holder.txt_date.setText(formatData(detail.rentalDate));
        holder.txt_package.setText(detail.packageName);
        // NOCARD shows the lastFourDigits value after an SN: prefix, and every other brand goes
        // through convertPaymentDetail.
        if(detail.customerCardBrand.equals("NOCARD"))
            holder.txt_paid_note.setText("SN: ".concat(detail.lastFourDigits));
        else
            holder.txt_paid_note.setText(convertPaymentDetail(detail.customerCardBrand, detail.lastFourDigits));

        // A returned entry with zero price gets a colored marker and start line, no cost and a
        // hidden payment note; the null check lets a missing isReturn fall to the paid branch.
        if(detail.isReturn != null && detail.isReturn.equals("1") && detail.price == 0){
            holder.timelineView.setMarkerColor(mContext.getResources().getColor(R.color.salomon_c));
            holder.timelineView.setStartLineColor(mContext.getResources().getColor(R.color.colorCamera), 2);
            holder.txt_cost.setText("");
            holder.txt_paid_note.setVisibility(View.GONE);
        }else{
            // Holders are reused, so a note hidden for an earlier returned row must be shown
            // again.
            holder.txt_paid_note.setVisibility(View.VISIBLE);
            if (detail.price != 0) {

                // SGD shows one decimal and other currencies none, so a result of 12.34 shows as
                // 12.3 or 12, with Locale.ENGLISH keeping a dot separator.
                Double final_price = currencyConveter.newPrice(detail.price, user_rate);
                if (user_currency.equals("SGD"))
                    holder.txt_cost.setText(String.format(Locale.ENGLISH,"%.1f", final_price));
                else
                    holder.txt_cost.setText(String.format(Locale.ENGLISH,"%.0f", final_price));
            } else {
                if (user_currency.equals("SGD"))
                    holder.txt_cost.setText("0.0");
                else
                    holder.txt_cost.setText("0");
            }
        }
        // Only the second-to-last row has its end line recolored here; with exactly two rows that
        // row is position 0 and the second argument becomes 1.
        if(position == histories.size() - 2){
            if(histories.size() != 2)
                holder.timelineView.setEndLineColor(mContext.getResources().getColor(R.color.colorCamera), 0);
            else
                holder.timelineView.setEndLineColor(mContext.getResources().getColor(R.color.colorCamera), 1);
        }
        // Every row but the last gets both lines recolored, then position 0 has its start line set
        // to white, overriding the color set just above.
        if(status == 2 || status == 3 || status == 4 || status == 5 ){
            holder.timelineView.setMarkerColor(mContext.getResources().getColor(R.color.salomon_c));
            if(position != histories.size() - 1){
                holder.timelineView.setEndLineColor(mContext.getResources().getColor(R.color.salomon_c), 0);
                holder.timelineView.setStartLineColor(mContext.getResources().getColor(R.color.salomon_c), 0);
            }
            if(position == 0){
                holder.timelineView.setStartLineColor(mContext.getResources().getColor(R.color.white), 0);
            }
        }
    }

    /**
     * Starts OrderDetailsActivity from the adapter's context with no extras.
     */
    private void actionSendNextActivity() {
        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position and count, so the holder created for it has its
        // timeline initialised for that place in the list.
        return TimelineView.getTimeLineViewType(position,getItemCount());
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_date) public TextView txt_date;
        @BindView(R.id.txt_package) public TextView txt_package;
        @BindView(R.id.txt_paid_note) public TextView txt_paid_note;
        @BindView(R.id.txt_cost) public TextView txt_cost;
        @BindView(R.id.timeline) public TimelineView timelineView;

        public OrderHolder(View itemView, int viewType) {
            super(itemView);
            // Must run before initLine, since timelineView stays null until bound.
            ButterKnife.bind(this, itemView);
            timelineView.initLine(viewType);
        }
    }

    /**
     * Returns the ID of the device's default zone, printing its display name to standard output
     * first.
     */
    public String getCurrentTimeZone() {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();

        System.out.println(tz.getDisplayName());

        return tz.getID();
    }

    /**
     * Renders a timestamp string as month abbreviation, day and year, then at and a 12-hour time
     * with AM or PM, all in the default zone so the clock time is not shifted. Null, the sentinel
     * timestamp and unparsable text give an empty string.
     */
    private String formatData2(String rentalDate){
        if(rentalDate!= null){
            if(rentalDate.equals("1900-01-01T00:00:00")){
                return "";
            }
            else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                try {
                    Date newDate = format.parse(rentalDate);
                    format = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                    SimpleDateFormat format2 = new SimpleDateFormat("hh:mm a", Locale.US);
                    return format.format(newDate) + " at " + format2.format(newDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return "";
                }
            }

        }
        else
            return "";
    }

    // Converts a UTC timestamp to the device's local time zone before formatting it for display.
    public String formatData(String rentalDate){
        String localTime = "";
        // The sentinel timestamp shows as an empty date, and a parse failure also returns empty
        // because localTime is set only after parsing.
        if(rentalDate.equals("1900-01-01T00:00:00")){
            return "";
        } else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Parsing as UTC and formatting in the device zone shifts the clock: 14:30:00 UTC
                // at UTC+8 becomes 22:30:00, shown as 10:30 PM.
                Date myDate = sdf.parse(rentalDate);

                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                sdf2.setTimeZone(TimeZone.getTimeZone(getCurrentTimeZone()));
                localTime = (sdf2.format(myDate));
                return formatData2(localTime);
            } catch (ParseException e) {
                e.printStackTrace();
                return localTime;
            }

        }
    }

    private String convertPaymentDetail(String cardBand, String keyword){
        String note = "";
        // Brand and digits give the paid-by text, brand, asterisks and digits, so VISA and 1234
        // end in VISA **** 1234; digits alone drop the brand; empty digits give an empty note.
        if(!cardBand.equals("") && !keyword.equals("")){
            note = mContext.getResources().getString(R.string.txt_paid_by) + cardBand + " **** " + keyword;
        }
        else if(!keyword.equals(""))
            note +=  mContext.getResources().getString(R.string.txt_paid_by).concat("**** ").concat(keyword);
        return note;
    }
}
