/*
 * Shows a list of orders in a RecyclerView, one card per order, and connects each card's buttons
 * and areas to follow-on screens. onCreateViewHolder inflates a row, and OrderHolder's constructor
 * binds its views. onBindViewHolder then passes the position to OrderHolder.bind, which reads the
 * user's currency from the session, formats the ticket and expiry dates, styles the card as
 * expired, redeemed or open, fills in package and price text, and attaches click listeners.
 * Styling is applied in passes, expiry first and status second, so later passes overwrite earlier
 * colours. Before opening the review or paid voucher screen, a listener replaces the contents of
 * the static DataController.orderDetails with the clicked order.
 */
package com.mirarex.travel.hotspot.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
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
import com.google.gson.Gson;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.DetailViewActivity;
import com.mirarex.travel.hotspot.activity.FreeVoucherActivity;
import com.mirarex.travel.hotspot.activity.OrderDetailsActivity;
import com.mirarex.travel.hotspot.activity.ReviewActivity;
import com.mirarex.travel.hotspot.activity.VoucherActivity;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.model.OrderPosting.OrderDetail;
import com.mirarex.travel.hotspot.model.OrderPosting.PackageOptions;
import com.mirarex.travel.hotspot.model.OrderPosting.ProductPkg;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {

    /**
     * Used to inflate rows, look up resources and start every follow-on activity.
     */
    Context mContext;
    /**
     * The constructor replaces this initial list with the caller's own list. getItemCount and bind
     * read it directly, so a null argument fails on first use.
     */
    List<OrderDetail> mMOrderList = new ArrayList<>();
    /**
     * Sent as the user_Name extra to the review screen and the paid voucher screen.
     */
    private String CustomerName;
    /**
     * Read on every bind to get the user's currency code and exchange rate.
     */
    private UserSeassion userSeassion ;
    /**
     * A single flag for the whole list. It chooses the free-voucher price text and visibility, the
     * rule for which review listener is attached, and whether the voucher button opens
     * FreeVoucherActivity or VoucherActivity.
     */
    private boolean isFreeVoucher;
    /**
     * Order header id, passed unchanged to VoucherActivity as the order_reference extra.
     */
    private int ordRef;
    /**
     * Each bind overwrites this with that row's reference, so outside bind it holds only the most
     * recently bound row's value. Listeners read mOrder.OrderReference instead.
     */
    private String OrderReference;
    /**
     * Anchor view for the info alert shown when a review is not yet available.
     */
    private View view;
    Alerts alerts;

    public OrderAdapter(Context mContext, List<OrderDetail> mMOrderList, String customerName, boolean isFreeVoucher, View view, int orderHeaderId) {
        this.mContext = mContext;
        this.mMOrderList = mMOrderList;
        CustomerName = customerName;
        userSeassion = new UserSeassion(mContext);
        this.isFreeVoucher = isFreeVoucher;
        this.ordRef = orderHeaderId;
        this.view= view;
        this.alerts = new Alerts();
    }


    @Override
    @NonNull
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with a null root drops the layout params declared on the row's root element,
        // which is why the next line sets them explicitly.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, null, false);
        // Rows fill the list's width and size their height to their content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new OrderHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull final OrderHolder holder, int i) {
        // All row logic lives in the holder, so the adapter's list and the adapter position are
        // simply passed through.
        holder.bind(mContext,mMOrderList,i);
    }


    @Override
    public int getItemCount() {
        return mMOrderList.size();
    }


    /**
     * This is an inner class because bind reads adapter state: session, voucher type and alerts.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.txt_sea_details)
        TextView txtSeaDetails;
        @BindView(R.id.exp_date)
        TextView txt_exp_date;
        @BindView(R.id.txt_status)
        TextView txt_status;
        @BindView(R.id.txt_single_admission)
        TextView txt_single_admission;
        @BindView(R.id.ord_cell)
        LinearLayout ord_cell;
        @BindView(R.id.card_view)
        CardView card_view;
        @BindView(R.id.is_expired_text)
        TextView is_expired_text;
        /**
         * The button label as inflated. bind restores it when a holder whose button was relabelled
         * for a redeemed row is reused for another order.
         */
        private final CharSequence voucherText;

        public OrderHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field. It must run before the next line, which reads
            // mBtnVoucher.
            ButterKnife.bind(this, itemView);
            voucherText = mBtnVoucher.getText();
        }

        /**
         * Rebuilds every view of the row from mMOrderList.get(pos). Holders are recycled, so any
         * property changed for one state must be set again in the other states, or it carries over
         * from the previously shown order.
         */
        public void bind(final Context mContext, final List<OrderDetail> mMOrderList,final int pos) {

            final OrderDetail mOrder = mMOrderList.get(pos);

            System.out.println("details----"+new Gson().toJson(mOrder));


            //get the user currency and the ex
            User user = userSeassion.getProfile();
            // The rate is stored as a string. A non-numeric value throws NumberFormatException,
            // which bind does not catch.
            final Double ex = Double.parseDouble(user.getUserCurrencyEx());

            // Converted amount, used for the price text and for the paid details screen.
            Double newPrice = new CurrencyConveter().newPrice(mOrder.TotalAmount, ex);
            final String user_code = user.getUserCurrency();

            OrderDetail orderdetails = mOrder;
            // Used for the order-number label a few lines below.
            OrderReference = orderdetails.OrderReference;
            System.out.println(mOrder);
            // The placeholder and the error image are both the default banner.
            // DiskCacheStrategy.ALL caches both the source image and the transformed image on
            // disk.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.default_banner_mobile);
            requestOptions.error(R.drawable.default_banner_mobile);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

            String ExpDate =  mOrder.ExpireDate;
            String tickdate =  mOrder.TicketDate;

            // Keeps the text before the first 'T', so a timestamp of the form yyyy-MM-ddTHH:mm:ss
            // becomes yyyy-MM-dd. A value without 'T' is kept whole.
            String[] parts = tickdate.split("T");
            String tickdatepart = parts[0];

            String[] parts1 = ExpDate.split("T");
            String ExpDateStr = parts1[0];

            // Null for the 1900-01-01 sentinel or an unparseable date. The review section below
            // checks for null before parsing.
            String  tick_date = formatDate(tickdatepart);
            String exp_datestr = formatDate(ExpDateStr);



            //set data to view
            txt_date.setText(formatDate(tickdatepart));
            txt_title.setText(mOrder.Name);
            // The localized label is followed directly by the reference, with no separator added.
            lbl_order_id.setText(mContext.getResources().getString(R.string.lbl_order_no)+OrderReference);



            // The package JSON is only logged.
            String det = new Gson().toJson(mOrder.ProductPkg_2);
            System.out.println("description"+det);

            boolean isexp = false;
            // The listeners below capture this row's list. ProductPkg_2 must be non-null, because
            // size() is called on it unconditionally further down.
            ArrayList<ProductPkg> pkgs = mOrder.ProductPkg_2;

            // exp_datestr is null when the expiry is "1900-01-01" or unparseable. In that case
            // isexp stays false and the row gets the unexpired styling below.
            {

                try {
                    // A null expiry shows no expiry label.
                    if(exp_datestr == null){
                        txt_exp_date.setText("");
                    }else{
                        txt_exp_date.setText(mContext.getResources().getString(R.string.lbl_exp_date).concat(exp_datestr));
                    }

                    SimpleDateFormat formatDate = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                    Date todayDate = new Date();

                    SimpleDateFormat first = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                    // With no expiry, today's date is parsed instead. date1 then equals date2, and
                    // the row is treated as not expired.
                    Date date1 = first.parse(exp_datestr != null ? exp_datestr : formatDate.format(todayDate));

                    // Today is formatted and parsed again to drop the time of day, so both dates
                    // fall at midnight and the comparison works by calendar day. An expiry equal
                    // to today gives compareTo 0, so the row stays open through its expiry day.
                    Date date2 = first.parse(formatDate.format(todayDate));


                    System.out.println("date1 : " + first.format(date1));
                    System.out.println("date2 : " + first.format(date2));



                    // Only an expiry day strictly before today marks the row as expired.
                    if (date2.compareTo(date1) > 0) {
                        isexp = true; //today is greater than the exp date

                        txt_status.setVisibility(View.VISIBLE);
                        txt_status.setText(mContext.getResources().getString(R.string.lbl_expired));
                        txt_status.setTextColor(mContext.getResources().getColor(R.color.secondary_text));

                        // The multiply filter darkens the thumbnail, and the card turns light
                        // grey.
                        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.DKGRAY, PorterDuff.Mode.MULTIPLY);
                        card_view.setBackgroundColor(Color.LTGRAY);
                        mImgView.setColorFilter(filter);

                        mLinearLayout.setEnabled(false);
                        mLinearLayout.setClickable(false);

                        mImgView.setEnabled(false);
                        mImgView.setClickable(false);

                        txt_date.setTextColor(Color.GRAY);
                        txt_title.setTextColor(Color.GRAY);
                        txtSeaDetails.setTextColor(Color.GRAY);
                        txt_ticket_type.setTextColor(Color.GRAY);
                        txt_price.setTextColor(Color.GRAY);
                        txt_single_admission.setTextColor(Color.GRAY);
                        is_expired_text.setVisibility(View.GONE);
                        txt_exp_date.setTextColor(mContext.getResources().getColor(R.color.secondary_text));

                        mBtnVoucher.setBackground(mContext.getResources().getDrawable(R.drawable.btn_border_dissable));
                        mBtnReview.setBackground(mContext.getResources().getDrawable(R.drawable.btn_border_dissable));
                        mBtnVoucher.setTextColor(Color.GRAY);
                        mBtnReview.setTextColor(Color.GRAY);
                    } else {
                        // Resets every property the expired branch changes, because a recycled
                        // holder may still carry expired styling.
                        txt_status.setVisibility(View.VISIBLE);
                        // The status line is visible but blank. The status section below may fill
                        // it or hide it.
                        txt_status.setText("");
                        txt_status.setTextColor(mContext.getResources().getColor(R.color.salomon_c));

                        card_view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        try {
                            mImgView.setColorFilter(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        mLinearLayout.setEnabled(true);
                        mLinearLayout.setClickable(true);

                        mImgView.setEnabled(true);
                        mImgView.setClickable(true);

                        txt_date.setTextColor(mContext.getResources().getColor(R.color.secondary_text));
                        txt_title.setTextColor(mContext.getResources().getColor(R.color.secondary_text));
                        txtSeaDetails.setTextColor(mContext.getResources().getColor(R.color.blue_c));
                        txt_ticket_type.setTextColor(mContext.getResources().getColor(R.color.secondary_text));
                        txt_price.setTextColor(mContext.getResources().getColor(R.color.secondary_text));
                        txt_single_admission.setTextColor(mContext.getResources().getColor(R.color.secondary_text));
                        is_expired_text.setVisibility(View.GONE);
                        txt_exp_date.setTextColor(mContext.getResources().getColor(R.color.salomon_c));

                        mBtnReview.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        mBtnReview.setTextColor(Color.LTGRAY);
                        mBtnVoucher.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                        mBtnVoucher.setTextColor(Color.WHITE);
                        // Re-enables both buttons, undoing what disableView sets.
                        mBtnVoucher.setEnabled(true);
                        mBtnReview.setEnabled(true);

                        isexp = false;
                    }

                } catch (ParseException e) {
                    // On a parse failure, none of the styling above runs and isexp stays false.
                    e.printStackTrace();
                }
            }


            //statuses
            int voucher_redeemend = 0;
            // Together with voucher_redeemend, this decides which review listener is attached
            // below.
            boolean visible_review = false;
            // Restores the original label before status 2 may replace it.
            mBtnVoucher.setText(voucherText);
            // Status id 2 is styled as redeemed. Every other id is treated as not redeemed.
            if (mOrder.StatusId == 2) {

                // An expired redeemed row keeps the expired status text and gets grey buttons.
                if (isexp) {

                    mBtnVoucher.setBackground(mContext.getResources().getDrawable(R.drawable.btn_border_dissable));
                    mBtnReview.setBackground(mContext.getResources().getDrawable(R.drawable.btn_border_dissable));
                    mBtnVoucher.setTextColor(Color.GRAY);
                    mBtnReview.setTextColor(Color.GRAY);

                } else {

                    // An open redeemed row shows the redeemed status, highlights the review button
                    // and relabels the voucher button with the redeemed text.
                    txt_status.setVisibility(View.VISIBLE);
                    txt_status.setText(mContext.getResources().getString(R.string.txt_redeemed));
                    txt_status.setTextColor(mContext.getResources().getColor(R.color.salomon_c));
                    mBtnReview.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                    mBtnReview.setTextColor(mContext.getResources().getColor(R.color.white));
                    mBtnVoucher.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    mBtnVoucher.setTextColor(Color.LTGRAY);
                    mBtnVoucher.setText(mContext.getResources().getString(R.string.txt_redeemed));

                }

                // Marks the row as redeemed for the free-voucher review rule at the listener step.
                voucher_redeemend = 1;
                visible_review = false;



            }else{

                // Open, unredeemed rows hide the status text. INVISIBLE keeps its space in the
                // layout. Expired rows keep the expired text.
                if (!isexp) {
                    txt_status.setVisibility(View.INVISIBLE);
                    txt_status.setText("");
                    txt_status.setTextColor(mContext.getResources().getColor(R.color.salomon_c));
                }
                // Default button colours. The review block below and the expiry block after it may
                // override them.
                mBtnReview.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                mBtnReview.setTextColor(Color.LTGRAY);
                mBtnVoucher.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                mBtnVoucher.setTextColor(Color.WHITE);


                // The review date rule applies only to paid lists, and only when the ticket date
                // was parsed.
                if(!isFreeVoucher && tick_date != null){
                    //review section
                    try{
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                        // date_1 is midnight of the ticket day, and date_2 is the current moment,
                        // including the time.
                        Date date_1 = dateFormat.parse(tick_date);//ticket date
                        Date date_2 = new Date();//today
                        String todayDate = formatDate2(date_2.toString());


                        // A ticket day later than today leaves review unavailable. For example, a
                        // ticket for tomorrow is after now and formats differently, so this branch
                        // runs.
                        if(date_1.after(date_2) && !dateFormat.format( date_2).equals(dateFormat.format( date_1))){


                            mBtnReview.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                            mBtnReview.setTextColor(Color.LTGRAY);
                            visible_review = false;

                        }else {

                            // Past ticket days enable review, but the ticket day itself does not,
                            // so review opens from the day after the ticket date.
                            if(!dateFormat.format( date_2).equals(dateFormat.format( date_1))){
                                visible_review = true;
                                mBtnReview.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                                mBtnReview.setTextColor(mContext.getResources().getColor(R.color.white));


                            }else{

                                visible_review = false;
                                mBtnReview.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                                mBtnReview.setTextColor(Color.LTGRAY);


                            }

                        }

                    } catch (ParseException e) {
                        // A parse failure leaves visible_review false.
                        e.printStackTrace();
                    }
                }


                // Expiry overrides every colour set in this branch.
                if (isexp) {

                    mBtnVoucher.setBackground(mContext.getResources().getDrawable(R.drawable.btn_border_dissable));
                    mBtnReview.setBackground(mContext.getResources().getDrawable(R.drawable.btn_border_dissable));
                    mBtnVoucher.setTextColor(Color.GRAY);
                    mBtnReview.setTextColor(Color.GRAY);

                }



            }


            // Only the first package is shown.
            if(pkgs.size() > 0){

                ProductPkg pPkgs = pkgs.get(0);
                txt_ticket_type.setText(pPkgs.description);
                // The same description goes to both views. The free-voucher block below decides
                // which one is visible.
                txt_single_admission.setText(pPkgs.description);
                ArrayList<PackageOptions> options = pPkgs.packageOptions;
                StringBuilder result = new StringBuilder();
                // Builds one line per option. For example, options (2, Adult) and (1, Child) give
                // "2 x Adult\n1 x Child\n", with a trailing newline. packageOptions must be
                // non-null here.
                for(int i=0;i<options.size();i++){

                    PackageOptions op = options.get(i);
                    result.append(op.TotalTickets + " x "+ op.PackageOptionName+"\n");
                }

                txt_ticket_count.setText(result.toString());
            }else{
                // Cleared so that a recycled holder shows no package text from a previous order.
                txt_ticket_type.setText("");
                txt_single_admission.setText("");
                txt_ticket_count.setText("");
            }

            // Free vouchers show a caption instead of a price, and only the single-admission line.
            if(isFreeVoucher){
                txt_price.setText(mContext.getResources().getString(R.string.txt_free_voucher_cap));
                txt_ticket_type.setVisibility(View.GONE);
                txt_ticket_count.setVisibility(View.GONE);
                txt_single_admission.setVisibility(View.VISIBLE);
            }else{
                txt_ticket_type.setVisibility(View.VISIBLE);
                txt_ticket_count.setVisibility(View.VISIBLE);
                txt_single_admission.setVisibility(View.GONE);
                // SGD prices keep one decimal and other currencies none, so 12.34 shows as "SGD
                // 12.3" or "USD 12". String.format uses the default locale, so the decimal mark
                // follows it.
                if(user_code.equals("SGD")){
                    txt_price.setText(user_code.concat(" ")+ String.format("%.1f",newPrice));
                }else{
                    txt_price.setText(user_code.concat(" ")+ String.format("%.0f",newPrice));
                }

            }


            // Loads the thumbnail asynchronously with the options built above.
            Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(mOrder.ImageUrl).into(mImgView);


            // For a free list, review opens only when the row is redeemed. For a paid list, it
            // opens only when the date rule set visible_review. A paid redeemed row therefore gets
            // the alert listener, because the status step set its visible_review to false.
            if((isFreeVoucher && voucher_redeemend != 0) || visible_review != false){

                mBtnReview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The static list is cleared first so that it holds exactly this order for
                        // the next screen.
                        DataController.orderDetails.clear();
                        DataController.orderDetails.add(mOrder);


                        Intent i = new Intent(mContext, ReviewActivity.class);
                        i.putExtra("prod_Name",mOrder.Name);
                        // An empty package list sends an empty package name.
                        i.putExtra("Pkg_Name",pkgs.size() == 0 ? "" : pkgs.get(0).description);
                        i.putExtra("user_Name",CustomerName);
                        i.putExtra("book_Number",mOrder.OrderReference);
                        i.putExtra("date",mOrder.TicketDate);
                        // pos is the adapter position at bind time, captured by the listener.
                        i.putExtra("order_pos",pos);
                        i.putExtra("type",isFreeVoucher);
                        mContext.startActivity(i);
                    }
                });

            }else{
                mBtnReview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the not-yet-available message, anchored on the adapter's view.
                        alerts.showInfo(view, mContext.getResources().getString(R.string.notification_review_before_message));
                    }
                });
            }


            // isexp is reassigned above, so it is not effectively final and must be copied before
            // the listener can capture it.
            final boolean finalIsexp = isexp;
            mBtnVoucher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception while building or starting an intent is logged and no screen
                    // opens. For a paid list, an empty package list makes pkgs.get(0) throw here.
                    try{

                             if(isFreeVoucher){


                                 Intent intent = new Intent(mContext, FreeVoucherActivity.class);
                                 intent.putExtra("book_Number",mOrder.OrderReference);
                                 intent.putExtra("prod_Name",mOrder.Name);
                                 intent.putExtra("order_id",mOrder.OrderId);
                                 intent.putExtra("prod_image",mOrder.ImageUrl);
                                 intent.putExtra("prod_id",mOrder.ProductId);
                                 // Read from the view at click time. It holds the first package
                                 // description, or empty text.
                                 intent.putExtra("pkg_option_name",txt_single_admission.getText().toString());

                                 // The option id extra is added only when the first package has an
                                 // option. Otherwise the extra is absent.
                                 if(pkgs.size() > 0){
                                     if(pkgs.get(0).packageOptions != null && pkgs.get(0).packageOptions.size() > 0){
                                         intent.putExtra("pkg_option_id",pkgs.get(0).packageOptions.get(0).ProductPackageOptionsId);
                                     }

                                 }

                                 intent.putExtra("voucher_status",mOrder.StatusId);
                                 // This is the expiry computed during bind, not at click time.
                                 intent.putExtra("voucher_is_expired",finalIsexp);
                                 mContext.startActivity(intent);
                             }else{
                                 DataController.orderDetails.clear();
                                 DataController.orderDetails.add(mOrder);

                                 Intent i = new Intent(mContext, VoucherActivity.class);
                                 i.putExtra("prod_Name",mOrder.Name);
                                 i.putExtra("Pkg_Name",pkgs.get(0).description);
                                 i.putExtra("user_Name",CustomerName);
                                 i.putExtra("book_Number",mOrder.OrderReference);
                                 i.putExtra("date",mOrder.TicketDate);
                                 i.putExtra("order_pos",pos);
                                 i.putExtra("order_Id",mOrder.OrderId);
                                 // The header id given to the adapter, the same for every row.
                                 i.putExtra("order_reference",ordRef);
                                 mContext.startActivity(i);
                             }

                    }catch (Exception ex){
                        System.out.println("Error"+ex.getMessage());
                    }

                }
            });

            mImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image and the content area both open the order details screen for this
                    // order.
                    actionSendNextActivity(mOrder,mOrder.OrderReference);
                }
            });

            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionSendNextActivity(mOrder,mOrder.OrderReference);
                }
            });

            txtSeaDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens for an order without packages.
                    if(mOrder.ProductPkg_2 != null && mOrder.ProductPkg_2.size()  > 0){
                        Intent intent = new Intent(mContext, DetailViewActivity.class);
                        // Paid details receive the converted price and the type "paid".
                        if(!isFreeVoucher){
                            intent.putExtra("price",newPrice);
                            intent.putExtra("topic",mOrder.ProductPkg_2.get(0).description);
                            intent.putExtra("type","paid");
                            intent.putExtra("productID",mOrder.ProductId);
                            intent.putExtra("title",mContext.getResources().getString(R.string.txt_package_details));
                            mContext.startActivity(intent);

                        }else{

                            // Free details need an option: the price is the first option's
                            // sellingPrice, unconverted, and no type extra is sent. Without
                            // options, nothing opens.
                            if(mOrder.ProductPkg_2.get(0).packageOptions != null && mOrder.ProductPkg_2.get(0).packageOptions.size() > 0){
                                intent.putExtra("des",mOrder.ProductPkg_2.get(0).details);
                                intent.putExtra("price",mOrder.ProductPkg_2.get(0).packageOptions.get(0).sellingPrice);
                                intent.putExtra("topic",mOrder.ProductPkg_2.get(0).description);
                                intent.putExtra("title",mContext.getResources().getString(R.string.txt_package_details));
                                intent.putExtra("productID",mOrder.ProductId);
                                mContext.startActivity(intent);
                            }

                        }

                    }

                }
            });




        }



    }


    /**
     * Applies the expired look to a holder and, unlike the expired branch of bind, also disables
     * both buttons.
     */
    public void disableView(OrderHolder holder) {

        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.DKGRAY, PorterDuff.Mode.MULTIPLY);
        int color = Color.LTGRAY;
        holder.card_view.setBackgroundColor(color);
        holder.mImgView.setColorFilter(filter);

        holder.mLinearLayout.setEnabled(false);
        holder.mLinearLayout.setClickable(false);

        holder.mImgView.setEnabled(false);
        holder.mImgView.setClickable(false);

        holder.txt_date.setTextColor(Color.GRAY);
        holder.txt_title.setTextColor(Color.GRAY);
        holder.txtSeaDetails.setTextColor(Color.GRAY);
        holder.txt_ticket_type.setTextColor(Color.GRAY);
        holder.txt_price.setTextColor(Color.GRAY);
        holder.txt_single_admission.setTextColor(Color.GRAY);
        holder.is_expired_text.setVisibility(View.GONE);
        holder.txt_exp_date.setTextColor(mContext.getResources().getColor(R.color.secondary_text));

        holder.mBtnVoucher.setBackground(mContext.getResources().getDrawable(R.drawable.btn_border_dissable));
        holder.mBtnReview.setBackground(mContext.getResources().getDrawable(R.drawable.btn_border_dissable));
        holder.mBtnVoucher.setTextColor(Color.GRAY);
        holder.mBtnReview.setTextColor(Color.GRAY);
        holder.mBtnVoucher.setEnabled(false);
        holder.mBtnReview.setEnabled(false);

    }

    private  void actionSendNextActivity(OrderDetail ord, String reference){
        Intent i = new Intent(mContext, OrderDetailsActivity.class);
        // The whole order is sent as the order_pos extra. This compiles only if OrderDetail
        // matches a putExtra overload, such as Serializable or Parcelable.
        i.putExtra("order_pos",ord);
        i.putExtra("OrderReference",reference);
        mContext.startActivity(i);

    }

    /**
     * Turns yyyy-MM-dd into dd MMM yyyy with English month names, so month 03 becomes "Mar".
     * Returns null for the 1900-01-01 sentinel or for unparseable text. A null argument throws at
     * the equals call.
     */
    public String formatDate(String dateString) {
        String output = null;

        if(!dateString.equals("1900-01-01")){
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            try {
                Date date = inFormat.parse(dateString);
                SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                output = outFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }


        return output;


    }

    /**
     * Parses the text form that Date.toString produces and returns only its day, month and year as
     * dd MMM yyyy. Returns null if the text does not match.
     */
    public String formatDate2(String dt){

        SimpleDateFormat simpledateformat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        String output = null;
        try{
            Date date = simpledateformat.parse(dt);
            SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            output = outFormat.format(date);

        } catch (ParseException e ){
            e.printStackTrace();
        }

        return output;
    }

}
