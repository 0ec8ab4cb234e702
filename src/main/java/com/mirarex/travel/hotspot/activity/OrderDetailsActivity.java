/*
 * Shows one order's details: the order reference in the toolbar and header, the total converted
 * into the user's currency, and a three-entry status timeline in a RecyclerView. onCreate reads
 * the order reference string and the parcelable order from the launching intent, picks the
 * timeline entries by matching the order's status name, and hands the list to OrderDetailsAdapter.
 * Each timestamp goes through formatData, which reads it as UTC and rewrites it in the device time
 * zone, then through formatData2, which turns that into readable text. The UI language is applied
 * in attachBaseContext from the stored app language, before any layout is inflated.
 */
package com.mirarex.travel.hotspot.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.OrderDetailsAdapter;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.OrderPosting.OrderDetail;
import com.mirarex.travel.hotspot.model.OrderStatusTimeLine;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class OrderDetailsActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through OrderDetailsActivity_ViewBinding; each stays
     * null until that call.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView mCartRecyclerView;
    @BindView(R.id.lbl_order_id)
    TextView lbl_order_id;
    @BindView(R.id.txt_total)
    TextView txt_order_total;

    OrderDetailsAdapter mOrderAdapter;
    /**
     * Holds exactly three timeline entries once an order is read from the intent; stays null when
     * the intent carries no order.
     */
    List<OrderStatusTimeLine> mOrderDetails;
    LinearLayoutManager mLayoutManager;
    private UserSeassion userSeassion;

    /**
     * Status codes stored in each timeline entry; HIDE marks the filler third entry for statuses
     * whose timeline has only two steps.
     */
    private int SUBMITTED = 1;
    private int PENDING = 2;
    private int CONFIRMED = 3;
    private int CANCELLED = 4;
    private int REDEEMED = 5;
    private int REFUND = 6;
    private int HIDE = 7;

    private OrderDetail orderDetail;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so a session is built here from the raw base context just to read
        // the language; onCreate builds its own session again.
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run after setContentView and before any bound view is used, otherwise mToolBar and
        // the other fields are still null.
        ButterKnife.bind(this);
        // setSupportActionBar has to come first so the getSupportActionBar calls below return this
        // toolbar's bar.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLayoutManager = new LinearLayoutManager(OrderDetailsActivity.this);
        mCartRecyclerView.setLayoutManager(mLayoutManager);
        userSeassion = new UserSeassion(this);
        User user = userSeassion.getProfile();
        // The stored exchange rate is a string; parseDouble throws NumberFormatException if it is
        // not a number.
        Double converRate = Double.parseDouble(user.getUserCurrencyEx());
        String Currency = user.getUserCurrency();
        CurrencyConveter mconverter = new CurrencyConveter();

        if (getIntent() != null) {
            // Both views show the same text: the localized label followed by the OrderReference
            // extra.
            mToolbarTitle.setText(getResources().getString(R.string.lbl_order_id) + getIntent().getStringExtra("OrderReference"));
            lbl_order_id.setText(getResources().getString(R.string.lbl_order_id) + getIntent().getStringExtra("OrderReference"));
            orderDetail = getIntent().getParcelableExtra("order_pos");
            if (orderDetail != null) {
                // Converted amount is used only for the total text; timeline entries receive the
                // unconverted orderDetail.TotalAmount.
                Double TotalAmount = mconverter.newPrice(orderDetail.TotalAmount, converRate);
                mOrderDetails = new ArrayList<>();
                // These default-constructed entries remain if StatusName matches none of the
                // cases, so the list still gets three items.
                OrderStatusTimeLine orderStatusTimeLine = new OrderStatusTimeLine();
                OrderStatusTimeLine orderStatusTimeLine2 = new OrderStatusTimeLine();
                OrderStatusTimeLine orderStatusTimeLine3 = new OrderStatusTimeLine();
                // A switch on a String throws NullPointerException if StatusName is null.
                switch (orderDetail.StatusName) {
                    case "Ordered":
                        orderStatusTimeLine = new OrderStatusTimeLine(formatData(orderDetail.OrderDate),
                                SUBMITTED, 0.0,
                                getResources().getString(R.string.lbl_order_submitted),
                                false, "");
                        // Only one entry per order carries the order amount; here it is the
                        // pending step, with no card digits.
                        orderStatusTimeLine2 = new OrderStatusTimeLine(formatData(orderDetail.OrderDate),
                                PENDING, orderDetail.TotalAmount,
                                getResources().getString(R.string.lbl_pending_confirmation),
                                true, "");
                        // Filler entry with HIDE and empty texts keeps the list at three items
                        // when only two steps exist.
                        orderStatusTimeLine3 = new OrderStatusTimeLine("", HIDE, 0.0,
                                "",
                                false, "");
                        // SGD totals keep one decimal and other currencies none; %.0f rounds half
                        // up, so a converted 1234.56 shows as 1235, while in SGD it shows as
                        // 1234.6.
                        if (Currency.equals("SGD")) {
                            txt_order_total.setText(Currency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", TotalAmount));
                        } else {
                            txt_order_total.setText(Currency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", TotalAmount));
                        }
                        // Only the Ordered case recolours the total; the other cases keep the
                        // colour from the layout.
                        txt_order_total.setTextColor(getResources().getColor(R.color.secondary_text));
                        break;
                    case "Confirmed":
                        orderStatusTimeLine = new OrderStatusTimeLine(formatData(orderDetail.OrderDate),
                                SUBMITTED, 0.0,
                                getResources().getString(R.string.lbl_order_submitted),
                                false, "");
                        // Confirmed is the only case that passes the card's Last4Digits into an
                        // entry.
                        orderStatusTimeLine2 = new OrderStatusTimeLine(formatData(orderDetail.ConfirmedDate),
                                CONFIRMED, orderDetail.TotalAmount,
                                getResources().getString(R.string.lbl_order_confirmed),
                                true, orderDetail.Last4Digits);
                        orderStatusTimeLine3 = new OrderStatusTimeLine("", HIDE, 0.0,
                                "",
                                false, "");
                        if (Currency.equals("SGD")) {
                            txt_order_total.setText(Currency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", TotalAmount));
                        } else {
                            txt_order_total.setText(Currency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", TotalAmount));
                        }
                        break;
                    case "Redeemed":
                        orderStatusTimeLine = new OrderStatusTimeLine(formatData(orderDetail.OrderDate),
                                SUBMITTED, 0.0,
                                getResources().getString(R.string.lbl_order_submitted),
                                false, "");
                        // Same confirmed step as in the Confirmed case, but with false and no card
                        // digits, followed by a redeemed step.
                        orderStatusTimeLine2 = new OrderStatusTimeLine(formatData(orderDetail.ConfirmedDate),
                                CONFIRMED, orderDetail.TotalAmount,
                                getResources().getString(R.string.lbl_order_confirmed),
                                false, "");
                        // A redeem date equal to this exact value is kept as is, and formatData
                        // maps it to an empty string.
                        String redemdate = "1900-01-01T00:00:00";
                        if (!orderDetail.RedeemDate.equals("1900-01-01T00:00:00")) {
                            // drop the fractional seconds
                            redemdate = orderDetail.RedeemDate.split("\\.")[0];
                        }
                        // A redeem time ending in 10:15:30.123 reaches formatData as one ending in
                        // 10:15:30.
                        orderStatusTimeLine3 = new OrderStatusTimeLine(formatData(redemdate), REDEEMED, 0.0,
                                getResources().getString(R.string.lbl_voucher_redeemed),
                                false, "");
                        if (Currency.equals("SGD")) {
                            txt_order_total.setText(Currency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", TotalAmount));
                        } else {
                            txt_order_total.setText(Currency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", TotalAmount));
                        }
                        break;
                    case "Cancelled":
                        orderStatusTimeLine = new OrderStatusTimeLine(formatData(orderDetail.OrderDate),
                                SUBMITTED, 0.0,
                                getResources().getString(R.string.lbl_order_submitted),
                                false, "");
                        // Cancellation carries no amount, and this branch does not set the total
                        // text.
                        orderStatusTimeLine2 = new OrderStatusTimeLine(formatData(orderDetail.CancelDate),
                                CANCELLED, 0.0,
                                getResources().getString(R.string.lbl_order_cancelled),
                                true, "");
                        orderStatusTimeLine3 = new OrderStatusTimeLine("", HIDE, 0.0,
                                "",
                                false, "");
                        break;
                    case "Refund":
                        // Refund reuses the cancelled step as the second entry and adds the refund
                        // date as the third; no total text is set.
                        orderStatusTimeLine = new OrderStatusTimeLine(formatData(orderDetail.OrderDate),
                                SUBMITTED, 0.0,
                                getResources().getString(R.string.lbl_order_submitted),
                                false, "");
                        orderStatusTimeLine2 = new OrderStatusTimeLine(formatData(orderDetail.CancelDate),
                                CANCELLED, 0.0,
                                getResources().getString(R.string.lbl_order_cancelled),
                                false, "");
                        orderStatusTimeLine3 = new OrderStatusTimeLine(formatData(orderDetail.RefundDate),
                                REFUND, 0.0,
                                getResources().getString(R.string.lbl_order_refund),
                                false, "");
                        break;
                }

                // The order of adding sets the order of rows in the RecyclerView.
                mOrderDetails.add(orderStatusTimeLine);
                mOrderDetails.add(orderStatusTimeLine2);
                mOrderDetails.add(orderStatusTimeLine3);

            }
        }
        // The adapter is created and attached even when no order was found in the intent.
        mOrderAdapter = new OrderDetailsAdapter(this, mOrderDetails);
        mCartRecyclerView.setAdapter(mOrderAdapter);
    }

    private void changeStatusBarColor() {
        // Below API 23 nothing changes; on newer versions the light-status-bar flag gives dark
        // icons on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Returns the device's default time zone ID and prints the zone's display name to standard
     * output.
     */
    public String getCurrentTimeZone() {
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = calendar.getTimeZone();
        System.out.println(tz.getDisplayName());
        return tz.getID();
    }

    // Formats a local timestamp as "MMM dd, yyyy at hh:mm a"
    private String formatData2(String time) {
        // Null and the exact value 1900-01-01T00:00:00 both yield an empty string; a parse failure
        // also returns empty because newdate is still "".
        if (time != null) {
            if (time.equals("1900-01-01T00:00:00"))
                return "";
            // No zone is set, so the text is read in the device default zone, the same zone
            // formatData wrote it in, and the clock time is not shifted again.
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            Date dateForamte;
            String newdate = "";
            try {
                dateForamte = formatter1.parse(time);

                SimpleDateFormat dateformat1 = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                SimpleDateFormat dateformat2 = new SimpleDateFormat("hh:mm a", Locale.US);
                // For an input ending in T22:30:00 the time part is "10:30 PM", joined to the "MMM
                // dd, yyyy" date part with " at ".
                newdate = dateformat1.format(dateForamte) + " at " + dateformat2.format(dateForamte);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return newdate;
        }
        return "";
    }

    // Converts a UTC timestamp to the device time zone and formats it for display
    public String formatData(String time) {
        String newdate = "";
        // The exact value returns empty before any parsing.
        if (time.equals("1900-01-01T00:00:00"))
            return newdate;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // The incoming text is read as UTC.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateForamte = formatter.parse(time);
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // Re-rendered in the device zone; in a zone eight hours ahead of UTC, 14:30:00 becomes
            // 22:30:00.
            dateformat.setTimeZone(TimeZone.getTimeZone(getCurrentTimeZone()));
            newdate = dateformat.format(dateForamte);
            // The shifted text is then turned into display text; on a parse failure the method
            // falls through and returns "".
            return formatData2(newdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newdate;
    }
}
