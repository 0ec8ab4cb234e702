/*
 * Renders an order's status history as a vertical timeline, one row per status, each with a date,
 * a description and, for two status codes, an amount converted into the user's currency.
 * getItemViewType asks TimelineView for a line type from the position and the item count.
 * onCreateViewHolder passes that type to the holder, which initialises the timeline line with it.
 * Each bind reads the stored user profile for the currency code and exchange rate, then converts
 * the status amount with CurrencyConveter.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.mirarex.travel.hotspot.model.OrderStatusTimeLine;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.List;
import java.util.Locale;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.OrderHolder> {
    Context mContext;
    List<OrderStatusTimeLine> mOrderList;
    /**
     * Created once from the context and read on every bind for the current profile.
     */
    private UserSeassion userSeassion;

    public OrderDetailsAdapter(Context mContext, List<OrderStatusTimeLine> mAllP) {
        this.mContext = mContext;
        this.mOrderList = mAllP;
        userSeassion = new UserSeassion(mContext);
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_details, null, false);
        // Inflating without a parent drops the row root's XML layout params, so full-width params
        // are set here.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OrderHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {

        final OrderStatusTimeLine orderPage = mOrderList.get(position);
        holder.tvDate.setText(orderPage.date_time);
        holder.tvStatus.setText(orderPage.statusDescription);
        User user = userSeassion.getProfile();
        // The rate is parsed again on each bind, and a non-numeric value throws
        // NumberFormatException.
        Double sgdRate =Double.parseDouble(user.getUserCurrencyEx());
        Double price =  new CurrencyConveter().newPrice(orderPage.statusAmt,sgdRate);
        String curency= user.getUserCurrency();

        // Status 7 greys the marker and the start line, drawn 2 wide; isLineShow greys the end
        // line with width 0.
        if (orderPage.statusCode==7){
            holder.timelineView.setMarkerColor(mContext.getResources().getColor(R.color.lightGrey));
            holder.timelineView.setStartLineColor(mContext.getResources().getColor(R.color.lightGrey), 2);

        }
        if(orderPage.isLineShow){
            holder.timelineView.setEndLineColor(mContext.getResources().getColor(R.color.lightGrey), 0);
        }

        // Each bind starts with the optional text hidden and the amount shown, since holders are
        // recycled between statuses.
        holder.tvOptional.setVisibility(View.GONE);
        holder.tvAmount.setVisibility(View.VISIBLE);
        if (orderPage.statusCode == 3) {
            // amountColors holds the text colors captured when the holder was built, which undoes
            // the secondary_text color a status 2 bind may have left on a reused row.
            holder.tvAmount.setTextColor(holder.amountColors);
            if (!"".equals(orderPage.cardDetails)) {
                holder.tvOptional.setVisibility(View.VISIBLE);
                holder.tvOptional.setText("Paid by Visa **** " + orderPage.cardDetails);
            }
            // SGD amounts keep one decimal and other currencies none, rounding half up: 12.34
            // shows as SGD 12.3, while 12.6 in another currency shows as 13 after the code.
            if (curency.equals("SGD"))
            holder.tvAmount.setText(curency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", price));
            else
                holder.tvAmount.setText(curency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", price));
        } else if (orderPage.statusCode == 2) {
            holder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.secondary_text));
            if (curency.equals("SGD"))
                holder.tvAmount.setText(curency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", price));
            else
                holder.tvAmount.setText(curency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", price));
        } else
            holder.tvAmount.setVisibility(View.GONE);
    }

    private void actionSendNextActivity() {
        Intent orderDetailIntent = new Intent(mContext, OrderDetailsActivity.class);
        mContext.startActivity(orderDetailIntent);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // TimelineView picks the type from where the position sits among getItemCount rows, so the
        // first and last rows can draw their line ends differently.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timeline)
        public TimelineView timelineView;

        @BindView(R.id.tv_date)
        public TextView tvDate;
        @BindView(R.id.tv_status)
        public TextView tvStatus;
        @BindView(R.id.tv_optional)
        public TextView tvOptional;
        @BindView(R.id.amount)
        public TextView tvAmount;
        private ColorStateList amountColors;


        public OrderHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read before any bind changes the color, so it holds the layout's own amount color.
            amountColors = tvAmount.getTextColors();
            timelineView.initLine(viewType);
        }
    }
}
