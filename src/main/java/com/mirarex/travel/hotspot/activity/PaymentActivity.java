/*
 * Lets the user review the selected cart items, fill in billing contact details, pick a saved card
 * and place the order. On start it asks DownloadData for salutations or goes straight to the user
 * profile, and fills the form once the profile arrives. It also asks for the saved cards and
 * builds one OrderDetail per selected cart from DsCart. Each helper reports back through
 * onTaskCompleted with a string key that decides the next step. Saved cards and order messages are
 * shared through static DataController fields, so this screen reads and changes state that other
 * screens also see.
 */
package com.mirarex.travel.hotspot.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.PaymentActCardsAdapter;
import com.mirarex.travel.hotspot.adapter.ShoppingPaymentAdapter;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.Cart;
import com.mirarex.travel.hotspot.model.CartOptions;
import com.mirarex.travel.hotspot.model.MyCard;
import com.mirarex.travel.hotspot.model.OrderPosting.Order;
import com.mirarex.travel.hotspot.model.OrderPosting.OrderDetail;
import com.mirarex.travel.hotspot.model.OrderPosting.OrderProductPkg;
import com.mirarex.travel.hotspot.model.OrderPosting.Payment;
import com.mirarex.travel.hotspot.model.OrderPosting.PostOrder;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login.UserProfileResponse;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UploadData;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for string-keyed results from DownloadData and UploadData in onTaskCompleted. It also
 * acts as the RecyclerItemClick passed to both adapters, but its click callback does nothing.
 */
public class PaymentActivity extends AppCompatActivity implements OnTaskCompleted, RecyclerItemClick {
    /**
     * Used for intents, dialogs and helpers, so they all get this activity rather than the
     * application context.
     */
    private Context context = this;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.pay_Parent)
    CoordinatorLayout pay_Parent;
    @BindView(R.id.txt_mobile_no1)
    EditText txt_mobile_no1;
    @BindView(R.id.txt_email_1)
    EditText txt_email_1;

    @BindView(R.id.chk_paypal)
    CheckBox chk_paypal;

    @BindView(R.id.view_payment_bottom)
    View view_payment_bottom;

    @BindView(R.id.txt_country_name)
    EditText txt_country_name;

    @BindView(R.id.txt_firstname_1)
    EditText txt_firstname_1;

    @BindView(R.id.recycler_orders)
    RecyclerView mCartRecyclerView;
    @BindView(R.id.recycler_payments)
    RecyclerView recyclerPayments;
    @BindView(R.id.txt_last_name)
    EditText txt_last_name;

    @BindView(R.id.txt_country_code1)
    EditText txt_country_code1;

    @BindView(R.id.txt_payable_amount)
    TextView txt_payable_amount;

    @BindView(R.id.txt_primary_card_no)
    TextView txt_primary_card_no;

    @BindView(R.id.chk_wechatpay)
    CheckBox chk_wechatpay;

    @BindView(R.id.tb_row_primary_card)
    TableRow tb_row_primary_card;

    @BindView(R.id.initial)
    TextView initial;
    @BindView(R.id.chk_primary_card)
    CheckBox chk_primary_card;

    @BindView(R.id.img_primary_card)
    ImageView img_primary_card;

    @BindView(R.id.ch_update_profile)
    CheckBox chUpdateProfile;

    /**
     * Holds the package options of one cart at a time; initDataSet replaces it for each cart, so
     * after the loop it holds only the last cart's options.
     */
    private List<CartOptions> mShoppingCart;
    private ShoppingPaymentAdapter mShoppingCartAdapter;
    private LinearLayoutManager mLayoutManager;
    private DsCart dsOrder;

    private User user;
    private UserSeassion seassion;
    private List<Cart> order_hed;
    /**
     * One OrderDetail per selected cart, built in initDataSet and sent unchanged as the order
     * detail in payNow.
     */
    ArrayList<OrderDetail> details;
    private String booking_date;
    private ArrayList<OrderProductPkg> orderProductPkgs;
    private Alerts alerts;

    private String TAG = "PaymentActivity";

    private String selectedSaluationId = null;
    private String countryId = null;
    /**
     * Dialling code without the "+" sign, which updateUserDetails sends to the server. The profile
     * (setupProfile) or the code picker (request 120) replaces this default.
     */
    private String countryCode = "65";
    private Dialog dialog;
    private DownloadData downloadData;
    public Service service;
    private AlertDialog alertDialog;
    /**
     * Sum of the checked carts in the cart's own currency, before conversion; payNow sends this
     * value as both the order total and the bill amount.
     */
    private double sum_of_Cart;
    /**
     * Set to 300 for card, 100 for WeChat Pay and 200 for PayPal by the checkbox listeners and
     * addCardDetails.
     */
    private int paymentMethod = 0;
    private int cart_qty = 1;
    private int total_tickets = 0;

    private String currCode = null;
    private CurrencyConveter cc;
    private Double exchanged_double;
    private String auth_token;
    private String product_id;

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so a session is built here just to read the app
        // language and wrap the base context with that locale; onCreate then builds its own
        // session.
        seassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, seassion.getAppLanaguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_activity_payment);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitConfirm();
            }
        });

        alerts = new Alerts();
        seassion = new UserSeassion(context);
        dsOrder = new DsCart(context);
        downloadData = new DownloadData(context, this);
        // Already carries the "bearer " prefix for GetSalutationList, whereas getUserDetails and
        // updateUserDetails take the raw token and add the prefix themselves.
        auth_token = "bearer "+seassion.getoldToken();

        User users = seassion.getProfile();

        service = Api.getAPIService(context);
        // The stored exchange rate string must parse as a double, or Double.parseDouble throws and
        // onCreate fails; findSumofCart needs this rate and currCode.
        exchanged_double = Double.parseDouble(users.getUserCurrencyEx());
        cc = new CurrencyConveter();
        currCode = users.getUserCurrency();

        mLayoutManager = new LinearLayoutManager(PaymentActivity.this);
        mCartRecyclerView.setLayoutManager(mLayoutManager);
        // The user profile is loaded once the salutation list is available
        if (DataController.SalutationList==null || DataController.SalutationList.size()<=0){
            downloadData.GetSalutationList(auth_token, seassion.getAppLanguageID());
        }else {
            getUserDetails(seassion.getoldToken());
        }

        // initDataSet needs the layout manager set above, and it creates the adapter that the next
        // line attaches.
        initDataSet();
        mCartRecyclerView.setAdapter(mShoppingCartAdapter);

        // Together the three checkbox listeners act like a radio group. Checking one box unchecks
        // the other two and records its payment code. Unchecking a box runs the listener with
        // isChecked false, which does nothing, so the calls cannot loop. Because unchecking does
        // nothing, paymentMethod keeps the last checked option.
        chk_primary_card.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chk_paypal.setChecked(false);
                    chk_wechatpay.setChecked(false);
                    chk_primary_card.setChecked(true);
                    paymentMethod = 300;

                }
            }
        });

        chk_wechatpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chk_primary_card.setChecked(false);
                    chk_paypal.setChecked(false);

                    chk_wechatpay.setChecked(true);
                    paymentMethod = 100;
                }

            }
        });

        chk_paypal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chk_primary_card.setChecked(false);
                    chk_wechatpay.setChecked(false);
                    chk_paypal.setChecked(true);
                    paymentMethod = 200;
                }

            }
        });

        // The progress dialog must exist before displayCards, which shows it. onTaskCompleted
        // dismisses it for every response.
        dialog = new Dialog(PaymentActivity.this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        dialog.setCancelable(false);
        initProfile();

        displayCards();

        // Touching the country field opens the country picker (request code 1) instead of the
        // keyboard. Returning true for every touch event keeps the field from being typed into.
        // The Facebook login state goes along with the intent.
        txt_country_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    boolean isLoggedin = accessToken != null && !accessToken.isExpired();
                    User user = seassion.getProfile();
                    Intent cntry = new Intent(context, SelectCountryActivity.class);
                    cntry.putExtra(Constant.KEY_COUNTRY, user.getUserCountry());
                    cntry.putExtra(Constant.KEY_IS_LOGGED, isLoggedin);
                    startActivityForResult(cntry, 1);
                    return true;

                } else {
                    return true;
                }

            }
        });

    }

    /**
     * Opens the dialling-code picker; onActivityResult handles its result under request code 120.
     */
    @OnClick(R.id.edt_conutry_code)
    public void editCountryCode() {
        actionChangeCountryCode();
    }

    /**
     * Runs after the "profile" result and copies the session profile into the form. It also sets
     * selectedSaluationId, countryId and countryCode, which actionUpdate and updateUserDetails
     * later send. The dialling code is shown with a leading "+" but kept without it in
     * countryCode.
     */
    public void setupProfile() {
        seassion = new UserSeassion(context);
        User user = seassion.getProfile();
        selectedSaluationId = user.getUserSaluationId();
        initial.setText(user.getUserSaluation());
        txt_firstname_1.setText(user.getUserName());
        txt_last_name.setText(user.getUserLName());
        txt_country_code1.setText("+" + user.getUserCountryCode());
        txt_country_name.setText(user.getUserCountry());
        txt_mobile_no1.setText(user.getUserMobile());
        txt_email_1.setText(user.getUserBillingEmail());
        countryId = user.getUserCountryId();
        countryCode = user.getUserCountryCode();
    }

    /**
     * Handles three pickers. Request 1 is the country picker and sets the country name and
     * countryId. Request 100 is the salutation picker and sets the title and its id. Request 120
     * is the dialling-code picker and sets countryCode. Only RESULT_OK changes any state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        System.out.println("requestCode" + requestCode);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String countryCode = data.getStringExtra(Constant.KEY_SELECTION_CODE);
                String countryName = data.getStringExtra(Constant.KEY_SELECTION);
                countryId = data.getStringExtra(Constant.KEY_SELECTION_ID);
                txt_country_name.setText(countryName);
            } else if (resultCode == RESULT_CANCELED) {
                System.out.println("requestCode" + resultCode);
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                String selectionTitle = data.getStringExtra(Constant.KEY_SELECTION);
                initial.setText(selectionTitle);
                selectedSaluationId = data.getStringExtra(Constant.KEY_SELECTION_ID);
            }
        } else if (requestCode == 120) {
            if (resultCode == RESULT_OK) {
                countryCode = data.getStringExtra(Constant.KEY_SELECTION_CODE);
                txt_country_code1.setText("+" + data.getStringExtra(Constant.KEY_SELECTION_CODE));
            }

        }

    }

    private void initProfile() {
        User user = new User();
        user = seassion.getProfile();
    }

    /**
     * Shared by the toolbar up arrow and the back key. "Yes" finishes the activity and "No" only
     * closes the dialog. Because the dialog can't be cancelled, the user must pick one of the two.
     */
    public void exitConfirm() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.notification_if_unsaved_information).setTitle(R.string.notification_payment_title)
                .setPositiveButton(R.string.yes, dialogClickListener).setCancelable(false)
                .setNegativeButton(R.string.no, dialogClickListener)
                .show();
    }

    /**
     * Only acts on API 23 and above, where it switches to a white status bar with dark icons.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Adds TotalAmount for carts whose IsChecked is 1, converts the sum with the profile exchange
     * rate and shows it with the currency code. SGD gets one decimal and every other currency
     * none. For example, checked carts of 20.0 and 15.5 give 35.5; a converted 35.5 in SGD shows
     * "SGD 35.5", while a converted 264.6 in another currency shows "265". sum_of_Cart keeps the
     * unconverted 35.5. With no carts, neither the label nor sum_of_Cart changes.
     */
    public void findSumofCart() {
        if (order_hed != null && order_hed.size() > 0) {
            double sum_cart = 0.0;
            for (int i = 0; i < order_hed.size(); i++) {
                Cart temp = order_hed.get(i);
                if (temp.getIsChecked() == 1) {
                    sum_cart = sum_cart + temp.TotalAmount;
                }

            }
            Double converted_price = cc.newPrice(sum_cart, exchanged_double);
            // currCode must be non-null here; it comes from the profile in onCreate.
            if (currCode.equals("SGD")) {
                txt_payable_amount.setText(currCode.concat(" ") + String.format(Locale.ENGLISH, "%.1f", converted_price));
            } else {
                txt_payable_amount.setText(currCode.concat(" ") + String.format(Locale.ENGLISH, "%.0f", converted_price));
            }
            sum_of_Cart = sum_cart;

        }
    } // findSumofCart

    /**
     * Rebuilds the order from the carts DsCart marks as selected. Each cart becomes an
     * OrderDetail, and each of its package options becomes an OrderProductPkg. The static
     * DataController.shoppingcartList is cleared first so it holds only this order's lines. The
     * Gson output is only printed to the log. The same cart list feeds the adapter and
     * findSumofCart.
     */
    private void initDataSet() {

        order_hed = new ArrayList<Cart>();
        details = new ArrayList<>();
        mShoppingCart = new ArrayList<CartOptions>();
        details.clear();
        mShoppingCart.clear();
        DataController.shoppingcartList.clear();
        // Replaces the empty list made above with the database result, which may be null or empty;
        // then no details are built.
        order_hed = dsOrder.getSelectedOrder();
        if (order_hed != null && order_hed.size() > 0) {
            for (int i = 0; i < order_hed.size(); i++) {

                OrderDetail orderDetail = new OrderDetail();

                Cart cart = order_hed.get(i);
                System.out.println("Payment" + cart.CartId);
                mShoppingCart.clear();
                mShoppingCart = dsOrder.getOrderDetail(cart.CartId);
                // The ordered lines, which UploadData removes from the cart once the order is paid
                DataController.shoppingcartList.addAll(mShoppingCart);
                orderDetail.ProductId = cart.ProductId;
                orderDetail.TotalAmount = cart.TotalAmount;
                orderDetail.TicketDate = cart.TicketDate;
                orderDetail.TotalTickets = cart.TotalTickets;
                orderProductPkgs = new ArrayList<>();
                for (CartOptions carts : mShoppingCart) {

                    OrderProductPkg orderProductPkg = new OrderProductPkg();

                    orderProductPkg.ProductPackageOptionsId = carts.ProductPackageOptionsId;
                    orderProductPkg.OriginalPrice = carts.OriginalPrice;
                    orderProductPkg.SellingPrice = carts.SellingPrice;
                    orderProductPkg.TotalAmount = carts.Subttoal;
                    orderProductPkg.TotalTickets = carts.TotalTickets;
                    // The option's cart id goes into VoucherId.
                    orderProductPkg.VoucherId = carts.cartId;
                    orderProductPkg.PackageName = carts.Description;
                    // Overwritten for every option, so booking_date ends up as the ticket date of
                    // the last cart that has options.
                    booking_date = cart.TicketDate;

                    orderProductPkgs.add(orderProductPkg);

                }
                orderDetail.orderProductPkgs = orderProductPkgs;
                details.add(orderDetail);

            }
        }

        Gson gson = new GsonBuilder().create();
        String message = gson.toJson(details);
        System.out.println("OrderDetail" + message);
        mShoppingCartAdapter = new ShoppingPaymentAdapter(context, order_hed, this);
        mCartRecyclerView.setNestedScrollingEnabled(false);
        mCartRecyclerView.setAdapter(mShoppingCartAdapter);
        findSumofCart();

    } // initDataSet

    /**
     * Shows the progress dialog and requests the saved cards for the profile email. The result
     * arrives as "stripe_card_list", which dismisses the dialog and binds the cards.
     */
    public void displayCards() {
        User user;
        dialog.show();
        user = seassion.getProfile();
        downloadData.getCardDetails(user.getUserEmail());

    }

    @OnClick(R.id.edt_initial)
    public void showInittials() {
        actionChangeSalutation();
    }

    /**
     * Records the card option and opens PaymentMethodActivity; on return, onResume rebinds the
     * list from DataController.myCards.
     */
    @OnClick(R.id.txt_new_card)
    public void addCardDetails() {
        paymentMethod = 300;
        startActivity(new Intent(context, PaymentMethodActivity.class));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Needs valid personal details and at least one saved card, else it shows a hint and posts
     * nothing. The order total is the unconverted sum_of_Cart. The payment token comes from the
     * first card in list order whose Selected flag is set, which bindPrimaryCardData arranges. If
     * no card is selected, Payment is sent without a token. The server outcome comes back as
     * "save_order" or "save_order_fail".
     */
    @OnClick(R.id.txt_product_book)
    public void payNow() {
        if (validatePersonalInfo()) {
            // DataController.myCards must be non-null here, since size() is called before any null
            // check.
            if (DataController.myCards.size() > 0) {
                dialog.show();
                User user = new User();
                user = seassion.getProfile();
                Order orders = new Order();
                orders.Email = txt_email_1.getText().toString();
                orders.CountryId = countryId;
                orders.TotalAmount = sum_of_Cart;
                orders.CustomerName = txt_firstname_1.getText().toString();

                orders.PhoneNo = txt_mobile_no1.getText().toString();
                orders.SalutationId = selectedSaluationId;
                orders.BillingEmail = txt_email_1.getText().toString();


                Payment payment = new Payment();

                if (DataController.myCards != null && DataController.myCards.size() > 0) {

                    for (MyCard temp : DataController.myCards) {
                        if (temp.Selected) {
                            payment.PaymentToken = temp.PaymentToken;
                            payment.TotalBillAmount = sum_of_Cart;
                            break;
                        }
                    }

                }
                // Puts the order header, the cart details from initDataSet and the payment into
                // one PostOrder for UploadData.
                PostOrder orderPost = new PostOrder();
                orderPost.setOrder(orders);
                orderPost.setOrderDetail(details);
                orderPost.setPayment(payment);
                UploadData uploadData = new UploadData(context, this);
                uploadData.postOrder(orderPost);

            } else {
                alerts.showInfo(pay_Parent, getString(R.string.notification_please_select_paymnet_option));
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, setting an error only on
     * that field. The email is checked first for emptiness and then against isEmailValid. It
     * returns true only when every check passes.
     */
    public boolean validatePersonalInfo() {
        boolean status = false;
        if (initial.getText().toString().length() == 0) {
            initial.requestFocus();
            initial.setError(getString(R.string.notification_enter_initials));
        } else if (txt_firstname_1.getText().toString().length() == 0) {
            txt_firstname_1.setError(getString(R.string.notification_enter_full_name));
            txt_firstname_1.requestFocus();
        } else if (txt_last_name.getText().toString().length() == 0) {
            txt_last_name.setError(getString(R.string.notification_enter_last_name));
            txt_last_name.requestFocus();
        } else if (txt_country_code1.getText().toString().length() == 0) {
            txt_country_code1.setError(getString(R.string.notification_enter_country_code));
            txt_country_code1.requestFocus();
        } else if (txt_country_name.getText().toString().length() == 0) {
            txt_country_name.setError(getString(R.string.notification_enter_country_name));
            txt_country_name.requestFocus();
        } else if (txt_mobile_no1.getText().toString().length() == 0) {
            txt_mobile_no1.setError(getString(R.string.notification_enter_mobile_no));
            txt_mobile_no1.requestFocus();
        } else if (txt_email_1.getText().toString().length() == 0) {
            txt_email_1.setError(getString(R.string.notification_enter_valid_ticket_no));
            txt_email_1.requestFocus();
        } else if (!isEmailValid(txt_email_1.getText().toString())) {
            txt_email_1.setError(getString(R.string.notification_email_address));
            txt_email_1.requestFocus();
        } else {
            status = true;
        }
        return status;
    }

    /**
     * Dismisses the progress dialog for every result, then branches on the key, ignoring case.
     * "Salutation_data" leads to getUserDetails, whose "profile" result leads to setupProfile.
     * Both order outcomes first run actionUpdate to save the edited profile if asked, then show
     * their dialog. Unknown keys only close the dialog.
     */
    @Override
    public void onTaskCompleted(String response) {
        dialog.dismiss();
        if (response.equalsIgnoreCase("Remove_Card_Item")) {
            findSumofCart();
        } else if (response.equalsIgnoreCase("save_order")) {
            actionUpdate();
            paymentConfirmation();
        } else if (response.equalsIgnoreCase("save_order_fail")) {
            actionUpdate();
            orderFail();
        } else if (response.equalsIgnoreCase("stripe_card_list")) {
            bindPrimaryCardData();
        }else if(response.equalsIgnoreCase("profile")){
            setupProfile();
        }else if(response.equalsIgnoreCase("Salutation_data")){
            getUserDetails(seassion.getoldToken());
        }
    }


    /**
     * Marks each default card as "Primary" and selected, and clears Selected on the rest. If no
     * card is default, the first card is selected. For example, cards [A, B] with only B default
     * leave B selected and A not. If several cards are default, all are selected, and payNow takes
     * the first. With no cards the list is hidden.
     */
    private void bindPrimaryCardData() {
        if (DataController.myCards != null && DataController.myCards.size() > 0) {
            boolean defaultSelected = false;
            recyclerPayments.setVisibility(View.VISIBLE);
            for (int i = 0; i < DataController.myCards.size(); i++) {


                if (DataController.myCards.get(i).IsDefault) {
                    DataController.myCards.get(i).Primary = "Primary";
                    defaultSelected = true;
                    DataController.myCards.get(i).Selected = true;
                } else {
                    DataController.myCards.get(i).Selected = false;
                }
            }
            if (!defaultSelected) {
                DataController.myCards.get(0).Selected = true;
            }
            PaymentActCardsAdapter mycardsAdapater = new PaymentActCardsAdapter(context,
                    DataController.myCards, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(PaymentActivity.this);
            recyclerPayments.setLayoutManager(layoutManager);
            recyclerPayments.setAdapter(mycardsAdapater);
        } else {
            recyclerPayments.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the server message from DataController.mOrderfailMessage when it is not empty, else a
     * generic error. The dialog can't be cancelled; OK clears DataController.process_payment and
     * closes this screen.
     */
    public void orderFail() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        DataController.process_payment.clear();
                        finish();
                        break;
                }
            }
        };
        String message = "";
        // mOrderfailMessage must be non-null, because equals is called on it.
        if (!DataController.mOrderfailMessage.equals("")) {
            message = DataController.mOrderfailMessage;
        } else {
            message = getResources().getString(R.string.notification_payment_error);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false).setMessage(message)
                .setTitle(R.string.notification_payment_error_title)
                .setPositiveButton(R.string.ok, dialogClickListener).show();
    }

    /**
     * On OK, clears DataController.process_payment, opens MyOrderActivity as a new task and
     * finishes this screen.
     */
    public void paymentConfirmation() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        DataController.process_payment.clear();
                        Intent intent = new Intent().setClass(context, MyOrderActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false).setMessage(R.string.notification_booking_success).setTitle("Thank you for your bookings!")
                .setPositiveButton("OK", dialogClickListener).show();
    }

    /**
     * Sends the back key to exitConfirm and returns true to consume it, so the default back
     * handling never closes the screen directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitConfirm();
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    public static boolean isEmailValid(String email) {
        boolean isValid = false;

        String expression = "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{1,9}$";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.find()) {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void OnClickRecyclerItem(int position, String value) {

    }

    // Get Salution
    private void actionChangeSalutation() {
        Intent intent = new Intent(PaymentActivity.this, SelectSalutationActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * Uses the active network only; no active network counts as offline.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Rebinds the cards from DataController.myCards each time the screen returns, so cards added
     * in PaymentMethodActivity appear. On first start this runs before the card download finishes,
     * so it shows whatever cards are already held or hides the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bindPrimaryCardData();
    }

    /**
     * Only saves the profile when online and the "update profile" box is checked. The country id
     * picked on this screen wins over the profile's. Language, currency, birthday and purpose of
     * visit are copied from the stored profile.
     */
    public void actionUpdate() {
        String user_token = seassion.getoldToken();
        if (isInternetAvailable() && chUpdateProfile.isChecked()) {
            String user_country_id = seassion.getProfile().userCountryId;
            if (countryId != null) {
                user_country_id = countryId;
            }
            updateUserDetails(user_token,
                    txt_firstname_1.getText().toString(),
                    txt_last_name.getText().toString(),
                    txt_mobile_no1.getText().toString(),
                    seassion.getProfile().getUserLanguageId(),
                    user_country_id,
                    seassion.getProfile().getUserCurrencyId(),
                    selectedSaluationId,
                    txt_email_1.getText().toString(),
                    seassion.getProfile().getUserBirthDay(),
                    seassion.getProfile().getUserPurposeOfVisit());

        }

    }

    /**
     * Sends the edited details along with the countryCode field, which is not a parameter. Only a
     * response with body status 200 writes the new values into the session. The form fields are
     * read when the response arrives, not when the call is made. A non-200 status shows an alert,
     * and a failed HTTP response a warning. A network failure is only printed.
     */
    public void updateUserDetails(String token,
                                  String fname,
                                  String lname,
                                  String phone,
                                  String prefLanguage,
                                  String country,
                                  String currency,
                                  String slutationId,
                                  String email,
                                  String birthDay,
                                  String purposeOfVisit
    ) {
        String user_token = "bearer " + token;
        Call<UserProfileResponse> call = service.updateUserData(user_token, fname, lname, phone, prefLanguage, country, currency,
                slutationId, email, countryCode, birthDay, purposeOfVisit);
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                if (response != null) {
                    if (response.isSuccessful()) {

                        if (response.body().Status == 200) {
                            User user = new User();
                            user.setUserName(txt_firstname_1.getText().toString().trim());
                            user.setUserLName(txt_last_name.getText().toString());
                            user.setUserMobile(txt_mobile_no1.getText().toString().trim());
                            user.setUserSaluationId(slutationId);
                            user.setUserSaluation(initial.getText().toString());
                            user.setUserBillingEmail(txt_email_1.getText().toString());
                            user.setUserBirthDay(birthDay);
                            user.setUserPurposeOfVisit(purposeOfVisit);
                            // Stores the country id, the shown country name and the dialling code,
                            // then the dialling code again, before the other user fields.
                            seassion.setUserCountry(country, txt_country_name.getText().toString(), countryCode);
                            seassion.setUserCountryCode(countryCode, "");
                            seassion.setUserUpdatedData(user);
                        } else {
                            alerts.showAlert(pay_Parent, getResources().getString(R.string.notification_update_Failed));
                        }
                    } else {

                        alerts.showWarning(pay_Parent, getResources().getString(R.string.notification_update_Failed));

                    }

                } else {

                    alerts.showWarning(pay_Parent, getResources().getString(R.string.notification_update_Failed));

                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                System.out.println("e" + t);
            }
        });

    }

    /**
     * Adds the "bearer " prefix; the profile result comes back through onTaskCompleted as
     * "profile".
     */
    public void getUserDetails(String token) {
        String user_token = "bearer " + token;
        downloadData.getUserDetails(user_token);
    }

    /**
     * Opens the dialling-code picker under request 120 with the current code. It does nothing if
     * the session has no profile.
     */
    private void actionChangeCountryCode() {

        this.user = this.seassion.getProfile();
        if (this.user != null) {
            Intent cntry = new Intent(this, SelectCountryCode.class);

            cntry.putExtra(Constant.KEY_COUNTRY, this.user.getUserCountryCode());
            cntry.putExtra(Constant.KEY_IS_LOGGED, true);
            startActivityForResult(cntry, 120);
        }

    }

}
