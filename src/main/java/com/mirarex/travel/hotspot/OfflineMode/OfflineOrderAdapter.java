/*
 * Feeds a list of offline order records into a RecyclerView, one card per order. Each row holder
 * is bound by ButterKnife and remembers the default look of its buttons and status label. On every
 * bind it restores that look before applying free-voucher, price, expiry and status-2 styling, so
 * a recycled row does not keep another order's colours. Expiry compares the order's expire day
 * with today at whole-day precision. Tapping the voucher button opens FreeVoucherActivity or
 * VoucherActivity with the order's fields as extras.
 */
package com.mirarex.travel.hotspot.OfflineMode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.FreeVoucherActivity;
import com.mirarex.travel.hotspot.activity.OrderDetailsActivity;
import com.mirarex.travel.hotspot.activity.VoucherActivity;
import com.mirarex.travel.hotspot.model.OrderPosting.OrderDetail;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OfflineOrderAdapter extends RecyclerView.Adapter<OfflineOrderAdapter.OrderHolder> {

    /**
     * Read by position in onBindViewHolder and sized by getItemCount. The adapter keeps the
     * caller's list reference rather than a copy, so changes to that list show up here.
     */
    List<MyOrderOffline> mMOrderList;
    Context mContext;
    /**
     * These are adapter-wide: every bind overwrites them, so they hold the most recently bound
     * row's values, not necessarily the row that was tapped.
     */
    private String ordNo;
    private String tiket_count;

    /**
     * Built from the adapter's context; every bind reads the user's currency from its profile, so
     * a profile with a currency must exist.
     */
    private UserSeassion userSeassion;

    public OfflineOrderAdapter(Context mContext, List<MyOrderOffline> mMOrderList) {
        this.mContext = mContext;
        this.mMOrderList = mMOrderList;
        userSeassion = new UserSeassion(mContext);
    }
    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the layout params are set explicitly to span the list's
        // width and wrap the row's height.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_order_list, null, false);
        RecyclerView.LayoutParams lp_parent = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp_parent);

        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfflineOrderAdapter.OrderHolder orderHolder, int i) {
        // Hands the whole list and the position to the holder, which picks its own record.
        orderHolder.bind(mContext, mMOrderList, i);
    }

    public void disableView(OfflineOrderAdapter.OrderHolder holder){
        ColorFilter filter = new PorterDuffColorFilter(Color.DKGRAY,
                PorterDuff.Mode.MULTIPLY);
        // Greys out the row's card background.
        holder.card_view.setBackgroundColor(Color.LTGRAY);

    }
    public class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.exp_date)
        TextView txt_exp_date;
        @BindView(R.id.btn_voucher)
        Button mBtnVoucher;
        @BindView(R.id.btn_review)
        Button mBtnReview;
        @BindView(R.id.thumbnail)
        ImageView mImgView;
        @BindView(R.id.linear_content_view)
        LinearLayout mLinearLayout;
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_ticket_type)
        TextView txt_ticket_type;
        @BindView(R.id.txt_ticket_count)
        TextView txt_ticket_count;
        @BindView(R.id.txt_date)
        TextView txt_date;
        @BindView(R.id.txt_price)
        TextView txt_price;
        @BindView(R.id.lbl_order_id)
        TextView lbl_order_id;
        @BindView(R.id.txt_status)
        TextView txt_status;

        @BindView(R.id.ord_cell)
        LinearLayout ord_cell;
        @BindView(R.id.card_view)
        CardView card_view;

        @BindView(R.id.txt_sea_details)
        TextView txtSeaDetails;
        @BindView(R.id.is_expired_text)
        TextView is_expired_text;
        @BindView(R.id.txt_single_admission)
        TextView txt_single_admission;

        /**
         * Default appearance captured from the freshly inflated layout. bind() puts these back
         * first, because a recycled holder may still show a previous order's redeemed or expired
         * styling.
         */
        private Drawable voucherBg, reviewBg;
        private ColorStateList voucherColors, reviewColors, statusColors;
        private CharSequence voucherText, statusText;
        private int statusVisibility;

        /**
         * Builds a new drawable from the same constant state so the two buttons never share one
         * mutable instance. A null drawable, or one without constant state, is returned unchanged.
         */
        private Drawable copyOf(Drawable d) {
            if (d == null || d.getConstantState() == null) return d;
            return d.getConstantState().newDrawable();
        }

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the captures below, which read the bound views.
            ButterKnife.bind(this, itemView);
            voucherBg = copyOf(mBtnVoucher.getBackground());
            reviewBg = copyOf(mBtnReview.getBackground());
            voucherColors = mBtnVoucher.getTextColors();
            reviewColors = mBtnReview.getTextColors();
            statusColors = txt_status.getTextColors();
            voucherText = mBtnVoucher.getText();
            statusText = txt_status.getText();
            statusVisibility = txt_status.getVisibility();
        }

        public void bind(final Context mContext, List<MyOrderOffline> mOrder, final int i) {
            final MyOrderOffline orderDetail = mOrder.get(i);
            final boolean isFreeVoucher = orderDetail.isFreeVoucher();
            boolean isExpired = false;
            System.out.println("Free------"+orderDetail.getImageUrl());
            // The default banner is shown both while loading and on failure. Images are cached on
            // disk but skip the memory cache.
            RequestOptions myOptions = new RequestOptions();
            myOptions.placeholder(R.drawable.default_banner_mobile);
            myOptions.error(R.drawable.default_banner_mobile);
            myOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            myOptions.skipMemoryCache(true);
            String currency = userSeassion.getProfile().getUserCurrency();
            Glide.with(mContext).setDefaultRequestOptions(myOptions).load(orderDetail.getImageUrl()).into(mImgView);
            txt_date.setText(formatDate(orderDetail.getTicketdate()));
            txt_title.setText(orderDetail.getTitle());
            // The label resource and the order number are joined with no separator.
            lbl_order_id.setText(mContext.getResources().getString(R.string.lbl_order_no) + orderDetail.getOrderNo());
            txt_single_admission.setText(orderDetail.getPackageName());
            txt_ticket_type.setText(orderDetail.getPackageName());
            ordNo = orderDetail.getOrderNo();
            // For example, quantity 2 with package option "Adult" shows "2 x Adult".
            tiket_count = orderDetail.getQty() + " x " + orderDetail.getPackageOption();
            txt_ticket_count.setText(tiket_count);

            // Free vouchers show a fixed label instead of a price and show the package name in the
            // single-admission field; paid orders show the ticket type and count rows instead.
            if (isFreeVoucher) {
                txt_price.setText(mContext.getResources().getString(R.string.txt_free_voucher_cap));
                txt_ticket_type.setVisibility(View.GONE);
                txt_ticket_count.setVisibility(View.GONE);
                txt_single_admission.setVisibility(View.VISIBLE);
            } else {
                txt_ticket_type.setVisibility(View.VISIBLE);
                txt_ticket_count.setVisibility(View.VISIBLE);
                txt_single_admission.setVisibility(View.GONE);
                // SGD keeps one decimal and other currencies round to whole units; 25.0 shows as
                // "SGD 25.0", and 1500.4 in another currency shows as 1500. String.format uses the
                // device's default locale, so the decimal separator can vary.
                if (currency.equals("SGD")) {
                    double ticketAmnt = orderDetail.getAmount();
                    String ticket_price = String.format("%.1f", ticketAmnt);
                    txt_price.setText(currency.concat(" ").concat(ticket_price));
                } else {
                    double ticketAmnt = orderDetail.getAmount();
                    String ticket_price = String.format("%.0f", ticketAmnt);
                    txt_price.setText(currency.concat(" ").concat(ticket_price));
                }
            }

            try {
                // Both formatters use the same pattern. Today is formatted and parsed back so its
                // time of day is dropped and the comparison works on whole days.
                SimpleDateFormat sdformat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                Date d1 = null;
                Date d2 = null;
                Date d3 = new Date();
                String getExpDate = orderDetail.getExpireDate();
                // Keeps only the text before the first "T", so an ISO timestamp is reduced to its
                // yyyy-MM-dd part for formatDate.
                String[] splExp = getExpDate.split("T");
                String convetrdGetExpDate = formatDate(splExp[0]);
                // formatDate returns null for its sentinel value or an unparseable date. The label
                // is then blank and the row is never marked expired.
                txt_exp_date.setText(convetrdGetExpDate == null ? "" : mContext.getResources().getString(R.string.lbl_exp_date).concat(convetrdGetExpDate));
                if (convetrdGetExpDate!=null) {
                    System.out.println("date1 : " + convetrdGetExpDate);
                    d1 = sdformat.parse(convetrdGetExpDate);
                    d2 = sdformat.parse(sdf.format(d3));

                    System.out.println("date1 : " + sdformat.format(d1));
                    System.out.println("date2 : " + sdformat.format(d2));

                    // An order counts as expired only once today is strictly after its expiry day,
                    // so an order expiring today is still valid.
                    if (d2.compareTo(d1) > 0) {
                        isExpired = true;
                    }
                }

            } catch (ParseException e1) {
                // A parse failure is printed, and the row stays unexpired.
                e1.printStackTrace();
                System.out.println("date1 : " + e1.getMessage());
            }

            System.out.println("getStatus" + orderDetail.getStatus());

            int statusId = orderDetail.getStatusId();

            // Resets every property styled below to the captured defaults before the status branch
            // runs.
            mBtnVoucher.setBackground(copyOf(voucherBg));
            mBtnReview.setBackground(copyOf(reviewBg));
            mBtnVoucher.setTextColor(voucherColors);
            mBtnReview.setTextColor(reviewColors);
            mBtnVoucher.setText(voucherText);
            txt_status.setVisibility(statusVisibility);
            txt_status.setText(statusText);
            txt_status.setTextColor(statusColors);

            // Only status id 2 changes the styling. If the order is also expired, both buttons are
            // greyed out with the disabled border. Otherwise the row shows the redeemed label in
            // salmon, a blue review button, and a white, light-grey voucher button reading
            // redeemed.
            if (statusId == 2) {

                if (isExpired) {
                    mBtnVoucher.setBackground(mContext.getResources().getDrawable(R.drawable.btn_border_dissable));
                    mBtnReview.setBackground(mContext.getResources().getDrawable(R.drawable.btn_border_dissable));
                    mBtnVoucher.setTextColor(Color.GRAY);
                    mBtnReview.setTextColor(Color.GRAY);

                }else {
                    txt_status.setVisibility(View.VISIBLE);
                    txt_status.setText(mContext.getResources().getString(R.string.txt_redeemed));
                    txt_status.setTextColor(mContext.getResources().getColor(R.color.salomon_c));

                    // Button Review
                    mBtnReview.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                    mBtnReview.setTextColor(mContext.getResources().getColor(R.color.white));

                    // Button Voucher
                    mBtnVoucher.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    mBtnVoucher.setTextColor(Color.LTGRAY);
                    mBtnVoucher.setText(mContext.getResources().getString(R.string.txt_redeemed));
                }
            }

            System.out.println("date1 : " + orderDetail.getStatus());
            // Copied into a final local so the click listener captures the expiry computed for
            // this row.
            final boolean rowExpired = isExpired;

            // The listener is replaced on every bind, so it always refers to this bind's
            // orderDetail and position.
            mBtnVoucher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        System.out.println("date1 : " + ordNo);

                        // Free vouchers pass their status id and expiry to FreeVoucherActivity;
                        // paid orders pass display fields and the list position to
                        // VoucherActivity.
                        if (isFreeVoucher) {
                            Intent freeIntent = new Intent(mContext, FreeVoucherActivity.class);
                            freeIntent.putExtra("book_Number", orderDetail.getOrderNo());
                            freeIntent.putExtra("prod_Name", orderDetail.getTitle());
                            freeIntent.putExtra("order_id",  orderDetail.getOrderId());
                            freeIntent.putExtra("prod_image", orderDetail.getImageUrl());
                            freeIntent.putExtra("prod_id", orderDetail.getProductId());
                            // Sends the label text as currently shown, which bind set to the
                            // package name.
                            freeIntent.putExtra("pkg_option_name", txt_single_admission.getText().toString());
                            freeIntent.putExtra("voucher_status", orderDetail.getStatusId());
                            freeIntent.putExtra("voucher_is_expired", rowExpired);
                            freeIntent.putExtra("ticketQty", orderDetail.getQty());
                            mContext.startActivity(freeIntent);
                        } else {
                            Intent intent = new Intent(mContext, VoucherActivity.class);
                            intent.putExtra("prod_Name", orderDetail.getTitle());
                            intent.putExtra("Pkg_Name", orderDetail.getPackageName());
                            intent.putExtra("user_Name", orderDetail.getUserName());
                            intent.putExtra("book_Number", orderDetail.getOrderNo());
                            intent.putExtra("date", orderDetail.getTicketdate());
                            intent.putExtra("pkg_option_name", orderDetail.getPackageOption());
                            intent.putExtra("order_pos", i);
                            intent.putExtra("ticketQty", orderDetail.getQty());
                            // Both order_Id and order_reference carry the order number, not
                            // getOrderId().
                            intent.putExtra("order_Id", orderDetail.getOrderNo());
                            intent.putExtra("order_reference", orderDetail.getOrderNo());
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                        // Any exception while building or starting the activity is printed, and
                        // the tap then has no effect.
                        System.out.println("Error" + e.getMessage());
                    }

                }

            });

        }
    }

    @Override
    public int getItemCount() {
        return mMOrderList.size();
    }

    public void bind(Context context, List<OrderDetail> list, int i) {
        OrderDetail detail = list.get(i);
    }

    private void actionSendNextActivity(OrderDetail mOrder, String orderNumber) {
        // Passes the order object itself as the order_pos extra, which requires OrderDetail to be
        // Serializable or Parcelable, and the number as OrderReference.
        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
        intent.putExtra("order_pos", mOrder);
        intent.putExtra("OrderReference", orderNumber);
        mContext.startActivity(intent);
    }

    /**
     * Converts a yyyy-MM-dd string to dd MMM yyyy with US month abbreviations, so month 03 is
     * written as "Mar". Returns null for the sentinel checked here or when parsing fails; a null
     * argument throws.
     */
    public String formatDate(String ticketdate) {
        if (!ticketdate.equals("1900-01-01")) {
            SimpleDateFormat dt1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat dt2 = null;

            Date date = null;

            String todate = null;

            try {
                // parse reads from the start and ignores any trailing text after the day, so a
                // full timestamp would still convert.
                date = dt1.parse(ticketdate);
                dt2 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                todate = dt2.format(date);
                return todate;
            } catch (ParseException e) {
                e.printStackTrace();

            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Parses strings shaped like Date.toString() output (weekday, month, day, time, zone, year)
     * and returns dd MMM yyyy, or null if parsing fails.
     */
    public String formatDate2(String dateReq) {
        SimpleDateFormat oldFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        SimpleDateFormat newFormat = null;

        Date date = null;
        String todate = "";
        try {
            date = oldFormat.parse(dateReq);
            newFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            todate = newFormat.format(date);
            return todate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
