/*
 * Collects and checks the contact details for a product booking, prefilling them from the stored
 * profile, then moves on to SaveVoucherActivity. onCreate fetches the salutation list when
 * DataController has none. Only after the "Salutation_data" completion does it ask for the user
 * details, and a later "profile" completion fills the form from the session. Country, country-code
 * and salutation pickers report back through onActivityResult under request codes 1, 120 and 100.
 * On next, a valid form is packed into an Order, a profile update is sent in the background, and
 * the voucher screen starts. When that screen returns (code 111), this activity finishes with
 * RESULT_OK.
 */
package com.mirarex.travel.hotspot.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.OrderPosting.Order;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login.UserProfileResponse;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class SaveToMyBookingsActivity extends AppCompatActivity implements OnTaskCompleted {
    private Context context = this;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.thumbnail)
    ImageView imgThumbnail;
    @BindView(R.id.txt_package_name)
    TextView txtPackageName;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_date_cart_item)
    TextView txtDateCartItem;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.txt_sea_details)
    TextView txtSeaDetails;
    @BindView(R.id.txt_free_voucher)
    TextView txtFreeVoucher;

    @BindView(R.id.txt_firstname_1)
    EditText txt_firstname_1;
    @BindView(R.id.txt_country_code1)
    EditText txt_country_code1;
    @BindView(R.id.txt_country_name)
    EditText txt_country_name;
    @BindView(R.id.txt_mobile_no1)
    EditText txt_mobile_no1;
    @BindView(R.id.txt_email_1)
    EditText txt_email_1;


    @BindView(R.id.initial)
    TextView initial;
    /**
     * Null until setupProfile or the salutation picker (request 100) sets it. It is sent in both
     * the Order and the profile update.
     */
    private String selectedSaluationId = null;
    /**
     * Set from the profile in setupProfile or by the country picker (request 1). It becomes the
     * Order's CountryId and the CountryId of the update.
     */
    private String countryId = null;
    /**
     * Stored without a leading "+", unlike the text in txt_country_code1. It is replaced by
     * setupProfile or the code picker (request 120), and it is sent to updateUserData apart from
     * the field text. The country picker (request 1) changes only the text field, not this value.
     */
    private String countryCode="65";
    private String LanguageID;
    private String auth_token;
    public Service service;

    private Product product;
    private Intent intentData;
    private UserSeassion seassion;
    private Alerts alerts;
    private String display_selected_date;
    /**
     * This activity is passed in as the completion listener, so results of its downloads arrive in
     * onTaskCompleted as status strings.
     */
    private DownloadData downloadData;
    private User user;

    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate, so the session is built on the incoming base context. The
        // stored app language then decides, through LocaleHelper.onAttach, which context becomes
        // the activity's base for resources.
        seassion = new UserSeassion(base);
        String mLang = seassion.getAppLanaguage();
        super.attachBaseContext(LocaleHelper.onAttach(base, mLang));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_to_my_bookings);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mTitle.setText(R.string.save_to_my_bookings);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);

        // Toolbar
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        alerts = new Alerts();
        seassion = new UserSeassion(context);

        downloadData = new DownloadData(context,this);

        // This copy already carries the "bearer " prefix and is used for the salutation request.
        // getUserDetails and updateUserDetails take the raw token and add the prefix themselves.
        auth_token = "bearer "+seassion.getoldToken();
        LanguageID = seassion.getAppLanguageID();
        seassion.getProfile();
        service = Api.getAPIService(SaveToMyBookingsActivity.this);

        // The salutation list is loaded before the profile. If DataController already holds a
        // non-empty list, the user details are requested at once. Otherwise the list is fetched
        // first, and onTaskCompleted asks for the details when "Salutation_data" arrives.
        if (DataController.SalutationList != null && DataController.SalutationList.size() > 0) {
            getUserDetails(seassion.getoldToken());
        } else {
            downloadData.GetSalutationList(auth_token, seassion.getAppLanguageID());
        }


        // Returning true for every touch consumes the events, so the field never takes focus or
        // raises a keyboard. Only ACTION_DOWN launches the country picker, so one tap opens it
        // once.
        txt_country_name.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    boolean isLogged = false;
                    // Get token
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    // Counts as logged in only when a Facebook access token exists and has not
                    // expired. The picker receives this flag.
                    isLogged = accessToken != null && !accessToken.isExpired();

                    // Get country
                    User user = seassion.getProfile();

                    Intent intent = new Intent(context, SelectCountryActivity.class);
                    intent.putExtra(Constant.KEY_COUNTRY, user.getUserCountry());
                    intent.putExtra(Constant.KEY_IS_LOGGED, isLogged);

                    startActivityForResult(intent, 1);

                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    return true;
                }
                return true;
            }

        });


        // Handling intent data
        intentData = getIntent();
        if (intentData != null) {
            product = intentData.getParcelableExtra(Constant.KEY_PRODUCT);
            display_selected_date = (String) (Object) intentData.getParcelableExtra("bookingDate_show");
            if (product != null) {
                txtTitle.setText(product.Name);
                if (product.PackageOptionList != null && product.PackageOptionList.size() > 0) {
                     txtDescription.setText((product.PackageOptionList.get(0).description));
                    if (product.PackageOptionList.get(0).packageOptions != null &&
                            product.PackageOptionList.get(0).packageOptions.size() > 0) {
                        txtPackageName.setText(product.PackageOptionList.get(0).packageOptions.get(0).description);
                    }
                }
                // The date shown is read as a string extra under the same key used just above.
                txtDateCartItem.setText(intentData.getStringExtra("bookingDate_show"));

                // Remarks may hold a literal backslash followed by n. These are turned into real
                // line breaks, so "Free\nEntry" written with a backslash shows as two lines.
                if(product.PriceRemarks.contains("\\n")){
                    String newLineRemarks = product.PriceRemarks.replace("\\n","\n" );
                    txtFreeVoucher.setText(newLineRemarks);
                }else {
                    txtFreeVoucher.setText(product.PriceRemarks);
                }

                // Both the placeholder and the error image are the default banner, so it shows
                // while ImageUrl loads and stays if that load fails.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.default_banner_mobile);
                options.error(R.drawable.default_banner_mobile);

                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(product.ImageUrl)
                        .into(imgThumbnail);
            }
        }
    }

    /**
     * Opens the country-code picker, whose result comes back under request code 120.
     */
    @OnClick(R.id.txt_country_code1)
    public void editCountryCode() {
        actionChangeCountryCode();
    }


    /**
     * Statuses are compared ignoring case, and any status other than these two is ignored.
     */
    @Override
    public void onTaskCompleted(String status) {
        if (status.equalsIgnoreCase("profile")) {
            setupProfile();
        }
        else if (status.equalsIgnoreCase("Salutation_data")) {
            getUserDetails(seassion.getoldToken());
        }
    }


    /**
     * Reloads the session and copies the profile into the form and the id fields. The code field
     * gets a "+" while countryCode keeps the bare value; for a stored code of 65 the field shows
     * "+65" and countryCode is "65".
     */
    public void setupProfile() {
        seassion = new UserSeassion(context);
        User user = seassion.getProfile();

        selectedSaluationId = user.getUserSaluationId();
        initial.setText(user.getUserSaluation());
        txt_firstname_1.setText(user.getUserName());
        txt_country_code1.setText("+"+user.getUserCountryCode());
        txt_country_name.setText(user.getUserCountry());
        txt_mobile_no1.setText(user.getUserMobile());
        txt_email_1.setText(user.getUserBillingEmail());
        countryId = user.getUserCountryId();
        countryCode = user.getUserCountryCode();
    }

    /**
     * Email and BillingEmail both come from the one email field. actionUpdate only queues the
     * update and does not wait for it, so the voucher screen opens whatever the update's outcome.
     */
    @OnClick(R.id.btn_next)
    public void next() {
        if(validatePersonalInfo()) {
            Order order = new Order();
            order.Email = txt_email_1.getText().toString();
            order.CountryId = countryId;
            order.CustomerName = txt_firstname_1.getText().toString();
            order.PhoneNo = txt_mobile_no1.getText().toString();
            order.SalutationId = selectedSaluationId;
            order.BillingEmail = txt_email_1.getText().toString();
            actionUpdate();
            Intent intent = new Intent(SaveToMyBookingsActivity.this, SaveVoucherActivity.class);
            intent.putExtra(Constant.KEY_PRODUCT, product);
            intent.putExtra("bookingDate_show", txtDateCartItem.getText().toString());
            intent.putExtra(Constant.KEY_VOUCHER, order);
            startActivityForResult(intent, 111);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Opens only when the first package group has at least one option. It passes that option's
     * details and selling price, with the group's description as the topic.
     */
    @OnClick(R.id.txt_sea_details)
    public void showDetails() {
        if (product.PackageOptionList != null && product.PackageOptionList.size() > 0) {
            if (product.PackageOptionList.get(0).packageOptions != null &&
                    product.PackageOptionList.get(0).packageOptions.size() > 0) {
                Intent intent = new Intent(context, DetailViewActivity.class);
                intent.putExtra("des", product.PackageOptionList.get(0).packageOptions.get(0).details);
                intent.putExtra("price", product.PackageOptionList.get(0).packageOptions.get(0).sellingPrice);
                intent.putExtra("topic", product.PackageOptionList.get(0).description);
                intent.putExtra(Constant.KEY_PRODUCT, product);
                intent.putExtra("title", getResources().getString(R.string.txt_package_details));
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.initial)
    public void showInittials() {
        actionChangeSalutation();
    }


    private void actionChangeSalutation() {
        Intent intent = new Intent(SaveToMyBookingsActivity.this, SelectSalutationActivity.class);
        startActivityForResult(intent,100);
    }

    /**
     * Fields are checked in a fixed order and checking stops at the first failure, which gets the
     * error text and focus. true is returned only when every field is non-empty and the email
     * matches isEmailValid.
     */
    public boolean validatePersonalInfo() {
        if(initial.getText().toString().length()==0){
            initial.requestFocus();
            initial.setError(getString(R.string.notification_enter_initials));
        }
        else if(txt_firstname_1.getText().toString().length()==0){
            txt_firstname_1.setError(getString(R.string.notification_enter_full_name));
            txt_firstname_1.requestFocus();
        }
        else if(txt_country_code1.getText().toString().length()==0){
            txt_country_code1.setError(getString(R.string.notification_enter_country_code));
            txt_country_code1.requestFocus();
        }
        else if(txt_country_name.getText().toString().length()==0){
            txt_country_name.setError(getString(R.string.notification_enter_country_name));
            txt_country_name.requestFocus();
        }
        else if(txt_mobile_no1.getText().toString().length()==0){
            txt_mobile_no1.setError(getString(R.string.notification_enter_mobile_no));
            txt_mobile_no1.requestFocus();
        }
        else if(txt_email_1.getText().toString().length()==0){
            txt_email_1.setError(getString(R.string.notification_enter_valid_ticket_no));
            txt_email_1.requestFocus();
        }
        else if (!isEmailValid(txt_email_1.getText().toString())) {
            txt_email_1.setError(getString(R.string.notification_email_address));
            txt_email_1.requestFocus();
        }
        else {
            return true;
        }
        return false;
    }

    public static boolean isEmailValid(String email) {

        String expression = "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{1,9}$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if(matcher.find()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Results are routed by request code. Codes 1, 100 and 120 act only on RESULT_OK, while 111
     * acts on any result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("requestCode" + requestCode);
        if (requestCode == 1) {

            if (resultCode == Activity.RESULT_OK) {
                // Unlike request 120, the code is shown exactly as returned, with no "+" added,
                // and countryCode stays unchanged.
                String countryCode = data.getStringExtra(Constant.KEY_SELECTION_CODE);
                String countryName = data.getStringExtra(Constant.KEY_SELECTION);
                countryId = data.getStringExtra(Constant.KEY_SELECTION_ID);

                txt_country_name.setText(countryName);
                txt_country_code1.setText(countryCode);
            }
            else if (resultCode == Activity.RESULT_CANCELED) {
                System.out.println("requestCode" + resultCode);
            }
        }
        else if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                String salutation = data.getStringExtra(Constant.KEY_SELECTION);
                initial.setText(salutation);
                selectedSaluationId = data.getStringExtra(Constant.KEY_SELECTION_ID);
            }
        }
        else if (requestCode == 111) {
            // Whatever the voucher screen returned, this screen reports RESULT_OK, both as its
            // result code and as the "result" extra, and then closes.
            Intent intent = new Intent();
            intent.putExtra("result", Activity.RESULT_OK);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
        else if (requestCode == 120) {
            if (resultCode == Activity.RESULT_OK) {
                countryCode = data.getStringExtra(Constant.KEY_SELECTION_CODE);
                txt_country_code1.setText("+"+data.getStringExtra(Constant.KEY_SELECTION_CODE));
            }
        }
    }

    /**
     * Does nothing when offline. The name, mobile, country, salutation and email come from the
     * form. Last name, language, currency, birthday and purpose of visit come from the stored
     * profile, and the birthday fills the nationality parameter.
     */
    public void actionUpdate(){
        String token = seassion.getoldToken();
        if (isInternetAvailable()) {
            updateUserDetails(token,
                    txt_firstname_1.getText().toString(), seassion.getProfile().getUserLName(), txt_mobile_no1.getText().toString(),
                    seassion.getProfile().getUserLanguageId(), countryId, seassion.getProfile().getUserCurrencyId(),
                    selectedSaluationId, txt_email_1.getText().toString(), seassion.getProfile().getUserBirthDay(),seassion.getProfile().getUserPurposeOfVisit());
        }
    }


    // check network connection
    protected boolean isInternetAvailable() {
        // getActiveNetworkInfo returns null when there is no network. A connection that is still
        // connecting counts as available.
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public void updateUserDetails(String auth_token,String firstName,String LastName,String mobileNo,String LanguageId,
                                  String CountryId,String CurrencyId,String SalutationId,String BillingEmail, String nationality,
                                  String purposeOfVisit) {

        // The raw token gets its "bearer " prefix here. The code sent is the countryCode field,
        // not the text of txt_country_code1.
        Call<UserProfileResponse> call = service.updateUserData("bearer "+auth_token,firstName,LastName,mobileNo,LanguageId,
                CountryId,CurrencyId, SalutationId,BillingEmail,countryCode,nationality,purposeOfVisit);
        // Retrofit runs the call in the background and delivers this callback on Android's main
        // thread, so the views can be read inside it.
        call.enqueue(new retrofit2.Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                if (response != null && response.isSuccessful()) {
                    // The session changes only when the body reports status 200. Other statuses
                    // and failures leave it as it was; a failure is only printed.
                    if (response.body().Status == 200) {
                        User user = new User();
                        user.setUserName(txt_firstname_1.getText().toString().trim());
                        user.setUserLName(seassion.getProfile().getUserLName());
                        user.setUserMobile(txt_mobile_no1.getText().toString().trim());
                        user.setUserSaluationId(SalutationId);
                        user.setUserSaluation(initial.getText().toString());
                        user.setUserBillingEmail(txt_email_1.getText().toString());
                        user.setUserBirthDay(nationality);
                        user.setUserPurposeOfVisit(purposeOfVisit);
                        // The country is saved with the code field's text as it is, so it may
                        // include the "+" that setupProfile added.
                        seassion.setUserCountry(CountryId, txt_country_name.getText().toString(),txt_country_code1.getText().toString());

                        seassion.setUserUpdatedData(user);
                        seassion.setUserCountryCode(countryCode,"");
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable e) {
                System.out.println("e"+e);
            }
        });
    }


    /**
     * The prefix is added here. The result arrives later through onTaskCompleted.
     */
    public void getUserDetails(String auth_token) {
        downloadData.getUserDetails("bearer "+auth_token);
    }

    /**
     * The picker opens only when the session has a profile. The current code is passed in, and the
     * logged flag is always true on this path.
     */
    private void actionChangeCountryCode() {
        user = seassion.getProfile();

        if (user != null) {
            Intent intent = new Intent(this, SelectCountryCode.class);
            intent.putExtra(Constant.KEY_COUNTRY, user.getUserCountryCode());
            intent.putExtra(Constant.KEY_IS_LOGGED, true);
            startActivityForResult(intent, 120);
        }

    }

    /**
     * The session is rebuilt and the language id reread on every resume, including the return from
     * any picker.
     */
    @Override
    protected void onResume() {
        super.onResume();
        seassion = new UserSeassion(context);
        LanguageID = seassion.getAppLanguageID();

    }
}
