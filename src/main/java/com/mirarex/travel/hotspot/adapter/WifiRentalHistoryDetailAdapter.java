/*
 * Fills a RecyclerView with one timeline row per rental history entry from the detail row layout,
 * showing a local date, package name, payment note and converted cost. The line type from
 * getItemViewType reaches OrderHolder through onCreateViewHolder, and onBindViewHolder fills each
 * row from the session profile read on every bind. formatData converts dates to the device zone
 * with getCurrentTimeZone and hands them to formatData2 for display.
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

public class WifiRentalHistoryDetailAdapter extends RecyclerView.Adapter<WifiRentalHistoryDetailAdapter.OrderHolder>{
    Context mContext;
    /**
     * Kept by reference, so rows reflect changes to the caller's list only after the adapter is
     * notified.
     */
    List<MifiRentalHistroyDetail> histories;
    /**
     * Values 2 to 5 alone trigger the extra timeline coloring in onBindViewHolder.
     */
    int status;
    private UserSeassion userSeassion;
    public WifiRentalHistoryDetailAdapter(Context mContext, List<MifiRentalHistroyDetail> histories, int status) {
        this.mContext = mContext;
        this.histories = histories;
        this.status = status;
        userSeassion = new UserSeassion(mContext);
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.content_wifi_history_detail_row, null);

        return new OrderHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {

        MifiRentalHistroyDetail detail = histories.get(position);
        User user = userSeassion.getProfile();
        // The rate is kept as a string in the profile, and a non-numeric value throws
        // NumberFormatException here.
        Double user_rate = Double.parseDouble(user.getUserCurrencyEx());
        CurrencyConveter currencyConveter = new CurrencyConveter();
        String user_currency = user.getUserCurrency();

        holder.txt_date.setText(formatData(detail.rentalDate));
        holder.txt_package.setText(detail.packageName);
        // For NOCARD the note is the lastFourDigits value behind an SN: prefix; other brands are
        // formatted by convertPaymentDetail.
        if(detail.customerCardBrand.equals("NOCARD"))
            holder.txt_paid_note.setText("SN: ".concat(detail.lastFourDigits));
        else
            holder.txt_paid_note.setText(convertPaymentDetail(detail.customerCardBrand, detail.lastFourDigits));
        // A returned entry with zero price gets a colored marker and start line, an empty cost and
        // a hidden note; the null check sends a missing isReturn to the paid branch.
        if(detail.isReturn != null && detail.isReturn.equals("1") && detail.price == 0){
            holder.timelineView.setMarkerColor(mContext.getResources().getColor(R.color.salomon_c));
            holder.timelineView.setStartLineColor(mContext.getResources().getColor(R.color.salomon_c), 2);
            holder.txt_cost.setText("");
            holder.txt_paid_note.setVisibility(View.GONE);
        }else{
            // Reused holders may carry a note hidden for an earlier returned row, so visibility is
            // restored here.
            holder.txt_paid_note.setVisibility(View.VISIBLE);
            if (detail.price != 0) {

                // SGD keeps one decimal and other currencies none, so 12.34 reads 12.3 or 12;
                // Locale.ENGLISH keeps the dot separator on any device.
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
        // Only the second-to-last row gets its end line recolored; when the list has exactly two
        // rows that is position 0, and the second argument becomes 1.
        if(position == histories.size() - 2){
            if(histories.size() != 2)
                holder.timelineView.setEndLineColor(mContext.getResources().getColor(R.color.salomon_c), 0);
            else
                holder.timelineView.setEndLineColor(mContext.getResources().getColor(R.color.salomon_c), 1);
        }
        // Rows before the last get both lines recolored, with 1 as the end line's second argument,
        // and position 0 then has its start line reset to white after that.
        if(status == 2 || status == 3 || status == 4 || status == 5 ){
            holder.timelineView.setMarkerColor(mContext.getResources().getColor(R.color.salomon_c));
            if(position != histories.size() - 1){
                holder.timelineView.setEndLineColor(mContext.getResources().getColor(R.color.salomon_c), 1);
                holder.timelineView.setStartLineColor(mContext.getResources().getColor(R.color.salomon_c), 0);
            }
            if(position == 0){
                holder.timelineView.setStartLineColor(mContext.getResources().getColor(R.color.white), 0);
            }
        }
    }

    /**
     * Starts OrderDetailsActivity from the adapter's context without extras.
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
        // The type comes from position and count alone, so each holder's timeline is initialised
        // for its place in the list.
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
            // Has to precede initLine, because timelineView is null until bound.
            ButterKnife.bind(this, itemView);
            timelineView.initLine(viewType);
        }
    }

    /**
     * Prints the default zone's display name to standard output and returns its ID for formatData.
     */
    public String getCurrentTimeZone() {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();

        System.out.println(tz.getDisplayName());

        return tz.getID();
    }


    /**
     * Reparses the text in the default zone and renders month abbreviation, day and year, then at
     * and a 12-hour clock with AM or PM, leaving the clock time unchanged. Null, the sentinel
     * timestamp and unparsable text yield an empty string.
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
        // The sentinel timestamp gives an empty date; a parse failure also yields empty because
        // localTime is only assigned after a successful parse.
        if(rentalDate.equals("1900-01-01T00:00:00")){
            return "";
        } else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Reading as UTC and writing in the device zone moves the clock: 14:30:00 UTC at
                // UTC+8 becomes 22:30:00, which displays as 10:30 PM.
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
        // With brand and digits the note is paid-by text, brand, asterisks and digits, such as
        // VISA **** 1234 at the end; digits alone leave out the brand; empty digits give an empty
        // note.
        if(!cardBand.equals("") && !keyword.equals("")){
            note = mContext.getResources().getString(R.string.txt_paid_by) + cardBand + " **** " + keyword;
        }
        else if(!keyword.equals(""))
            note +=  mContext.getResources().getString(R.string.txt_paid_by).concat("**** ").concat(keyword);
        return note;
    }
}
