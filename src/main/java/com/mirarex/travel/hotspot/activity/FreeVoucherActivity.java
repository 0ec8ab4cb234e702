/*
 * Shows one free voucher from an order and lets the user redeem it by swiping a button and
 * confirming in a dialog. Order and product details arrive as intent extras. If the voucher status
 * is 2 or the voucher is marked expired, the screen opens already in the disabled state. When a
 * network is available, confirming calls the server through DownloadData, and the result comes
 * back to onTaskCompleted as a task name that either disables the view or resets the swipe. With
 * no network, the local Realm order is set to status 2 and the view is disabled at once.
 */
package com.mirarex.travel.hotspot.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirarex.travel.hotspot.OfflineMode.MyOrderController;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;
import com.stfalcon.swipeablebutton.SwipeableButton;
import com.vipulasri.ticketview.TicketView;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FreeVoucherActivity extends AppCompatActivity implements OnTaskCompleted {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_bottom)
    TextView txtBottom;
    @BindView(R.id.btn_redeemed)
    SwipeableButton btn_redeemed;

    @BindView(R.id.txt_single_admission)
    TextView txtSingleAdmission;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.ticketView)
    TicketView mTicketView;
    @BindView(R.id.ticket_view_disable)
    TicketView mTicketViewDisable;
    @BindView(R.id.txt_free_voucher)
    TextView txtFreeVoucher;

    @BindView(R.id.right_swipe_view)
    LinearLayout right_swipe_view;
    @BindView(R.id.main_content)
    CoordinatorLayout main_content;

    private Realm realm;
    /**
     * Becomes true once the voucher is known to be used, either from the intent or from a
     * successful server reply. The swipe handler and redeemedFreeVoucher both check it before a
     * request is sent.
     */
    private  boolean alreadyRedeemed=false;
    /**
     * Initialised with the activity itself, so it is this activity's context.
     */
    private Context context = FreeVoucherActivity.this;
    private DownloadData downloadData;
    private UserSeassion userSeassion;

    private String auth_token;
    Alerts alerts;
    String pkgOptionName, productId, PackageOptionsId, orderId, book_Number;
    boolean finalIsExpired = false;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Created from the raw base context because the app language must be read before the
        // locale-wrapped context is attached. onCreate later replaces this session with one built
        // on the activity.
        userSeassion = new UserSeassion(newBase);

        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_voucher);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_free_vouchers);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cross_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Sets the default Realm configuration on every create. Because of
        // deleteRealmIfMigrationNeeded, a schema change wipes the stored data instead of failing.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(this).name("default.realm").schemaVersion(0).deleteRealmIfMigrationNeeded().build());
        realm = MyOrderController.with(FreeVoucherActivity.this).getRealm();
        userSeassion = new UserSeassion(context);
        downloadData = new DownloadData(context, this);
        // The stored token gets a bearer prefix and is sent with each redeem request.
        auth_token = "bearer " + userSeassion.getoldToken();
        alerts = new Alerts();
        // Defaults to false when the extra is absent, so the voucher counts as valid unless the
        // caller says otherwise.
        finalIsExpired = getIntent().getBooleanExtra("voucher_is_expired", false);

        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("order_id");
            productId = getIntent().getStringExtra("prod_id");
            pkgOptionName = getIntent().getStringExtra("pkg_option_name");
            txtSingleAdmission.setText(pkgOptionName);
            book_Number = getIntent().getStringExtra("book_Number");
            // A missing option id becomes an empty string, so the redeem request does not get null
            // for it.
            if(getIntent().hasExtra("pkg_option_id")){
                PackageOptionsId = getIntent().getStringExtra("pkg_option_id");
                }else{
                PackageOptionsId ="";
            }

            // The default banner is shown while the product image loads and when loading fails.
            RequestOptions myOptions = new RequestOptions();
            myOptions.placeholder(R.drawable.default_banner_mobile);
            myOptions.error(R.drawable.default_banner_mobile);

            Glide.with(this)
                    .setDefaultRequestOptions(myOptions)
                    .load(getIntent().getStringExtra("prod_image"))
                    .into(imageView);

            txtTitle.setText(getIntent().getStringExtra("prod_Name"));

            // concat throws NullPointerException when book_Number is absent. The catch then leaves
            // the order number text unchanged.
            try {
                orderNumber.setText(getResources().getString(R.string.lbl_order_no).concat(getIntent().getStringExtra("book_Number")));
            } catch (NullPointerException npe) {
                npe.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Status 2 is the same value the offline path writes through updateOrderStatus, so a
            // voucher redeemed offline also opens here disabled. An expired voucher is handled the
            // same way and also gets expired text on the button.
            if (getIntent().getIntExtra("voucher_status", 0) == 2 || finalIsExpired) {
                alreadyRedeemed = true;
                btn_redeemed.setCheckedAnimated(true);
                disableView();
                if (finalIsExpired) {
                    btn_redeemed.setCheckedText(getResources().getString(R.string.txt_expired));
                }
            } else {
                alreadyRedeemed = false;
                // The disabled ticket overlay is hidden only for usable vouchers. disableView
                // shows it again.
                mTicketViewDisable.setVisibility(View.GONE);
            }
        }
        btn_redeemed.setTextSize(16.0f);

        // The dialog opens only while the button is unchecked and alreadyRedeemed is false. When
        // both say the voucher is redeemed, the checked state is applied again.
        btn_redeemed.setOnSwipedListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {


                if (!btn_redeemed.isChecked() && !alreadyRedeemed) {

                    View view = getLayoutInflater().inflate(R.layout.dialog_voucher_redeem_confirm_layout, null);

                    final Dialog dialog = new Dialog(FreeVoucherActivity.this, R.style.Promt_Dialog);
                    dialog.setContentView(view);
                    // Not cancelable, so the dialog closes only through yes or no.
                    dialog.setCancelable(false);
                    // -1 is MATCH_PARENT, so the dialog window fills the screen and its content is
                    // placed at the bottom.
                    dialog.getWindow().setLayout(-1, -1);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);

                    Button yes = dialog.findViewById(R.id.btn_yes);
                    Button no = dialog.findViewById(R.id.btn_no);

                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismissed first, so the dialog is gone before the network request or
                            // the offline update runs.
                            dialog.dismiss();
                            redeemedFreeVoucher();
                        }
                    });

                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Declining unchecks the swipe button so the voucher can be swiped
                            // again later.
                            btn_redeemed.setCheckedAnimated(false);
                            dialog.dismiss();
                            alreadyRedeemed = false;
                        }
                    });

                    dialog.show();

                }else if(alreadyRedeemed && btn_redeemed.isChecked()){
                    btn_redeemed.setCheckedAnimated(true);
                }

                return null;
            }
        });







    }

    /**
     * Has three outcomes. Online and not yet redeemed, it sends the request and waits for
     * onTaskCompleted. Online but already redeemed, it shows a warning. Offline, it marks the
     * local order with status 2 and disables the view without contacting the server.
     */
    private void redeemedFreeVoucher() {
        if (isInternetAvailable()) {
            if (!alreadyRedeemed) {
                downloadData.redeemVoucher(auth_token, productId, orderId, PackageOptionsId);
            } else {
                alerts.showWarning(main_content, getResources().getString(R.string.notification_voucher_already_redeemed));
            }
        } else {
            MyOrderController.with(FreeVoucherActivity.this).updateOrderStatus(book_Number, 2);
            disableView();
        }
    }

    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Also returns true while a network is still connecting, not only once it is connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onTaskCompleted(String task) {

        // Task names come from DownloadData. Any other name falls through the switch and changes
        // nothing.
        switch (task) {

            case "free_voucher_redeemed":
                disableView();
                alreadyRedeemed=true;
                break;

            case "free_voucher_not_redeemed":
                // A failed redemption rolls back both the swipe and the flag, so the user can try
                // again.
                btn_redeemed.setCheckedAnimated(false);
                alreadyRedeemed=false;
                alerts.showWarning(main_content, getString(R.string.notification_not_redeemed));
                break;
        }

    }


    /**
     * Makes the voucher look used. The swipe button and its right-hand area stop responding, the
     * disabled ticket overlay is shown, the bottom text is hidden, and the image is tinted with
     * the same colour used for the overlay.
     */
    public void disableView() {
        btn_redeemed.setEnabled(false);
        final PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor("#9B9B9B"), PorterDuff.Mode.MULTIPLY);
        mTicketViewDisable.setVisibility(View.VISIBLE);
        mTicketViewDisable.setBackgroundColor(Color.parseColor("#9B9B9B"));
        imageView.setColorFilter(filter);
        imageView.setEnabled(false);
        txtBottom.setVisibility(View.GONE);
        right_swipe_view.setBackground(getResources().getDrawable(R.drawable.custom_swipe_right_bg_exit));
        right_swipe_view.setClickable(false);
        main_content.setClickable(false);
        right_swipe_view.setEnabled(false);
    }
}
