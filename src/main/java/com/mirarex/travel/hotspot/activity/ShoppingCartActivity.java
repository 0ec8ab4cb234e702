/*
 * Shows the shopping cart stored in the local DsCart database and lets the user tick items. It
 * totals the ticked items in the user's currency and leads on to payment or to editing an item.
 * Every change to the ticked flags is written to the database first. initDataSet then reloads
 * DataController.ordHeds, rebuilds the adapter and calls findSumofCart, which sets the select-all
 * toggle and the checkout button from the reloaded flags. Adapter events come back through
 * onTaskCompleted and OnClickRecyclerItem as string tags. Editing an item fetches the product from
 * the server, and once the 'Search_data' result arrives it opens the booking date screen with the
 * product and the cart row.
 */
package com.mirarex.travel.hotspot.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.ShoppingCartAdapter;
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.Cart;
import com.mirarex.travel.hotspot.model.CartOptions;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ShoppingCartActivity extends AppCompatActivity implements OnTaskCompleted, RecyclerItemClick {

    private String TAG = ShoppingCartActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tv_deselect_all)
    TextView DeslectAll;
    @BindView(R.id.recycler)
    RecyclerView mCartRecyclerView;
    @BindView(R.id.tv_total_amount_cart)
    TextView tv_total_amount_cart;
    @BindView(R.id.btn_checkout)
    Button mBtnCheckout;
    @BindView(R.id.empty_cart)
    RelativeLayout empty_parent;
    @BindView(R.id.cart_parent)
    CoordinatorLayout cart_parent;

    LinearLayoutManager mLayoutManager;
    ShoppingCartAdapter mShoppingCartAdapter;
    List<CartOptions> mShoppingCart;

    private DsCart dsOrder;
    private Alerts alerts;
    private Context context = this;
    /**
     * True while at least one item is ticked, as set by findSumofCart; it decides whether the
     * toggle clears the ticks or restores them.
     */
    private boolean selectAll = true;
    /**
     * The cart row chosen for editing; it must be set before the 'Search_data' result so
     * productDetail can pass it on.
     */
    private Cart mCartDetails;
    private Dialog dialog;
    private UserSeassion userSeassion;

    private DownloadData downloadData;
    private String auth_token;
    private String LanguageID;

    String currCode = null;
    CurrencyConveter cc;
    /**
     * The profile's exchange rate, parsed once in onCreate and applied to every total.
     */
    Double exchanged_double;
    String exchange_val;

    /**
     * Runs before onCreate and wraps the base context in the stored app language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        String locale = userSeassion.getAppLanaguage();
        super.attachBaseContext(LocaleHelper.onAttach(newBase , locale));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mToolbarTitle.setText(R.string.title_activity_cart);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingCartActivity.this.finish();
            }
        });
        alerts = new Alerts();
        dsOrder = new DsCart(context);
        mLayoutManager = new LinearLayoutManager(this);
        mCartRecyclerView.setLayoutManager(mLayoutManager);
        mShoppingCart = new ArrayList<>();

        userSeassion = new UserSeassion(context);
        downloadData = new DownloadData(context,this );
        auth_token = "bearer " + userSeassion.getoldToken();
        LanguageID = userSeassion.getAppLanguageID();
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);

        User profile = userSeassion.getProfile();
        exchange_val = profile.getUserCurrencyEx();

        cc = new CurrencyConveter();
        currCode = profile.getUserCurrency();
        // The profile must hold a currency code and an exchange rate string that parses as a
        // double; a null or malformed rate makes parseDouble throw and onCreate fail.
        exchanged_double = Double.parseDouble(exchange_val);
        // initDataSet runs first so ordHeds is loaded from the database before selectAll walks it;
        // selectAll then rewrites the ticks and reloads again.
        initDataSet();
        selectAll();
    }

    /**
     * Sums TotalAmount over the rows whose isChecked flag is 1. Depending on whether any row is
     * ticked, it enables or disables checkout and flips the toggle between 'deselect all' and
     * 'select all'. With rows of 40 and 60 where only the first is ticked, the sum is 40 and
     * checkout is enabled; with none ticked, the sum is 0 and checkout is greyed out.
     */
    public void findSumofCart() {
        double allTotal = 0;
        Boolean res = false;

        for (int c = 0; c < DataController.ordHeds.size(); c++) {
            Cart cart =  DataController.ordHeds.get(c);
            if (cart.getIsChecked() == 1) {
                allTotal += cart.TotalAmount;
                res = true;
            }
        }

        if (res){
            DeslectAll.setText(R.string.txt_deselect_all);
            selectAll = true;

            mBtnCheckout.setEnabled(true);
            mBtnCheckout.setTextColor(getResources().getColor(R.color.white));
            mBtnCheckout.setBackgroundColor(getResources().getColor(R.color.red));
            tv_total_amount_cart.setTextColor(getResources().getColor(R.color.salomon_c));
        } else {
            selectAll = false;
            DeslectAll.setText(R.string.txt_select_all);
            mBtnCheckout.setEnabled(false);
            mBtnCheckout.setTextColor(getResources().getColor(R.color.gray_c));
            mBtnCheckout.setBackground(getResources().getDrawable(R.drawable.btn_border));
            tv_total_amount_cart.setTextColor(getResources().getColor(R.color.gray_c));
        }

        // The sum is converted with the stored exchange rate, and currCode must not be null here.
        // SGD keeps one decimal and other codes none, formatted in Locale.ENGLISH so the decimal
        // mark is a point. A converted 125.46 shows as 'SGD 125.5', or for another code as that
        // code followed by '125'.
        Double newPrice = cc.newPrice(allTotal,exchanged_double);
        if (currCode.equals("SGD")) {
            tv_total_amount_cart.setText(currCode.concat(" ") + String.format(Locale.ENGLISH,"%.1f", newPrice));
        } else {
            tv_total_amount_cart.setText(currCode.concat(" ") + String.format(Locale.ENGLISH,"%.0f", newPrice));
        }
    }

    /**
     * When items are ticked, it writes 0 for each ticked row and reloads, leaving nothing
     * selected. Otherwise it hands over to selectAll, which re-ticks by ticket date rather than
     * ticking every row.
     */
    @OnClick(R.id.tv_deselect_all)
    public void deselectAll(){
        if (selectAll) {
            if (DataController.ordHeds != null && DataController.ordHeds.size() > 0) {
                for (int c = 0; c < DataController.ordHeds.size(); c++) {
                    Cart cart =  DataController.ordHeds.get(c);
                    if (cart.getIsChecked() == 1) {
                        dsOrder.updateOrder(String.valueOf(cart.CartId),0);
                    }
                }
            }
            // Set here as well because the reload skips findSumofCart when the cart is empty, and
            // the toggle must still read 'select all'.
            selectAll = false;
            DeslectAll.setText(R.string.txt_select_all);
            initDataSet();
        } else {
            DeslectAll.setText(R.string.txt_deselect_all);
            selectAll = true;
            selectAll();
        }
    }


    /**
     * Ticks every cart row whose ticket date is today or later, unticks rows whose date has
     * passed, then reloads.
     */
    public void selectAll(){
        if (DataController.ordHeds != null && DataController.ordHeds.size() > 0) {
            for (int c = 0; c < DataController.ordHeds.size(); c++) {
                Cart cart =  DataController.ordHeds.get(c);
                try{
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                    Date date1 = sdf.parse(cart.TicketDate);
                    Date currdate = new Date();

                    // A ticket for today parses to midnight, so the current time is already after
                    // it. The second check compares the formatted days so such a ticket stays
                    // ticked, while a ticket from yesterday fails both tests and is unticked.
                    if (currdate.after(date1) && !sdf.format(currdate).equals(sdf.format(date1))) {
                        dsOrder.updateOrder(String.valueOf(cart.CartId),0);
                    } else {
                        dsOrder.updateOrder(String.valueOf(cart.CartId),1);
                    }
                } catch(ParseException e1){
                    e1.printStackTrace();
                } catch(NullPointerException ne) {
                    ne.printStackTrace();
                }
            }
        }
        initDataSet();
    }


    @OnClick(R.id.btn_checkout)
    public void actionCheckout() {
        // Checkout needs a logged-in user and a non-empty cart. A guest is sent to LoginActivity
        // with a 'fav' extra, and this screen is not finished.
        if (userSeassion.checkLogin()) {
            if (DataController.ordHeds != null && DataController.ordHeds.size() > 0) {
                startActivity(new Intent(this, PaymentActivity.class));
                finish();
            } else {
                alerts.showWarning(cart_parent, getString(R.string.txt_empty_shopping_cart));
            }
        } else {
            Intent loginIntent = new Intent(this,LoginActivity.class);
            loginIntent.putExtra("fav", 100);
            startActivity(loginIntent);
            overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
        }

    }


    /**
     * Reloads DataController.ordHeds from the database, logs it as JSON and replaces the adapter.
     * A null or empty result only shows the empty-cart view and does not touch the adapter or the
     * total.
     */
    private void initDataSet() {

        DataController.ordHeds = dsOrder.getOrder();
        Gson gson = new Gson();
        String json = gson.toJson(DataController.ordHeds);
        System.out.println("CART_Detail--"+json);
        if (DataController.ordHeds != null && DataController.ordHeds.size() > 0) {
            empty_parent.setVisibility(View.GONE);
            mShoppingCartAdapter = new ShoppingCartAdapter(context, DataController.ordHeds,this);
            // The activity is registered as the click receiver so 'Edit_Card_Item' taps reach
            // OnClickRecyclerItem.
            mShoppingCartAdapter.setRecyclerItemClick(this);
            mCartRecyclerView.setAdapter(mShoppingCartAdapter);
            findSumofCart();
        } else {
            empty_parent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTaskCompleted(String result) {
        // A switch on a String throws for null, so the tag must not be null; unknown tags are
        // ignored.
        switch (result) {
            case "Remove_Card_Item" :
                // After a removal the list as it stands is re-summed; when it is empty, only the
                // empty-cart view is shown.
                if (DataController.ordHeds != null && DataController.ordHeds.size() > 0) {
                    findSumofCart();
                } else {
                    empty_parent.setVisibility(View.VISIBLE);
                }
                break;
            case "Checked_Card_Item" :
                findSumofCart();
                break;
            case "Search_data" :
                // 'Search_data' answers the product request sent for an edit, so the progress
                // dialog opened there is closed here.
                dialog.dismiss();
                productDetail();
                break;
        }
    }

    @Override
    public void OnClickRecyclerItem(int position, String action) {

        switch (action) {

            case "Edit_Card_Item" :
                // The row at this position is kept for productDetail, and the dialog stays up
                // until the product request reports 'Search_data'.
                mCartDetails = DataController.ordHeds.get(position);
                dialog.show();
                downloadData.GetProductByIdList(auth_token,LanguageID,mCartDetails.ProductId);

                break;

        }

    }


    private void productDetail(){
        // Nothing opens when no product is loaded, and the dialog is already closed at that point.
        if(DataController.product  != null){
            Intent productDetail = new Intent(context.getApplicationContext(),SelectBookingDateActivity.class);
            productDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            productDetail.putExtra(Constant.KEY_PRODUCT , DataController.product);
            productDetail.putExtra(Constant.KEY_EDIT_CART , mCartDetails);
            context.startActivity(productDetail);
            // The cart screen closes once the booking screen is launched.
            finish();
        }
    }


    /**
     * Converts a string in Date.toString style into the 'dd MMM yyyy' form that selectAll parses
     * from TicketDate; an unparseable string is logged and yields null.
     */
    public String formatDate(String date){

        SimpleDateFormat originalFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        Date date2 = null;
        try {
            date2 = originalFormat.parse(date);
            return targetFormat.format(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The language id is re-read on return so an edit request uses the current setting; the
        // token is not refreshed.
        userSeassion = new UserSeassion(context);
        LanguageID = userSeassion.getAppLanguageID();
    }
}
