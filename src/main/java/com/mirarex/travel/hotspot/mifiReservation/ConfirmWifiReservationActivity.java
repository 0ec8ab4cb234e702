/*
 * Runs the screen where a user confirms a Wi‑Fi device reservation. onCreate reads the product and
 * promo-code details from the launching intent, fills the shared DataController lists (plans and
 * purposes of visit), and sets up the collection, return and birth-date pickers. It then starts
 * downloads of salutations or the profile, and of saved cards. Results from DownloadData and
 * UploadData come back through onTaskCompleted as string targets, and picker screens report back
 * through onActivityResult by request code. Pressing confirm validates the form, requires a
 * default card, builds a PostWifiReservation and posts it. On either outcome, actionUpdate may
 * push the edited profile fields back to the server.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.AddCard;
import com.mirarex.travel.hotspot.activity.PaymentMethodActivity;
import com.mirarex.travel.hotspot.activity.SelectCountryActivity;
import com.mirarex.travel.hotspot.activity.SelectCountryCode;
import com.mirarex.travel.hotspot.activity.SelectPurposeVisitActivity;
import com.mirarex.travel.hotspot.activity.SelectSalutationActivity;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.mifiReservation.adapter.WifiPlanAdapter;
import com.mirarex.travel.hotspot.model.Kioskless.FlightDetail;
import com.mirarex.travel.hotspot.model.Kioskless.GetPromoCodeDetailResponse;
import com.mirarex.travel.hotspot.model.Kioskless.PackageVoucher;
import com.mirarex.travel.hotspot.model.Kioskless.PostWifiReservation;
import com.mirarex.travel.hotspot.model.Kioskless.WifCustomer;
import com.mirarex.travel.hotspot.model.Kioskless.WifiPlan;
import com.mirarex.travel.hotspot.model.Kioskless.WifiPlanOption;
import com.mirarex.travel.hotspot.model.MyCard;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.PurposeOfVisit;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnTaskCompleted to receive the string targets that DownloadData and UploadData report
 * when their requests finish. Implements RecyclerItemClick so WifiPlanAdapter can call back when a
 * plan row is tapped.
 */
public class ConfirmWifiReservationActivity extends AppCompatActivity implements OnTaskCompleted, RecyclerItemClick {
    @BindView(R.id.main_content)
    CoordinatorLayout mContainer;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * The launching intent is kept because setupProfile, which runs after the profile download,
     * reads the optional name and email extras from it.
     */
    private Intent intentData;

    @BindView(R.id.txt_date_of_birth)
    TextView txtDateOfBirth;
    @BindView(R.id.initial)
    TextView initial;
    /**
     * Opens the salutation chooser under request code 100; onActivityResult writes the chosen text
     * into this view and the id into selectedSaluationId.
     */
    @OnClick(R.id.initial)
    public void showInittials() {
        actionChangeSalutation();
    }
    @BindView(R.id.txt_firstname_1)
    EditText txtFirstname;
    @BindView(R.id.txt_last_name)
    EditText txtLastname;
    @BindView(R.id.txt_country_name)
    TextView txtCountryName;
    @BindView(R.id.txt_email_1)
    TextView txtEmail;
    @BindView(R.id.txt_purpose)
    TextView txtPurpose;
    /**
     * Opens the purpose chooser under request code 130; the chosen text replaces txtPurpose.
     */
    @OnClick(R.id.txt_purpose)
    public void showPurposeList() {
        actionChangePurpose();
    }
    private DatePickerDialog datePickerDialog;
    /**
     * myCalendar holds the birth date being edited. myCalendar2 is set to now minus 16 years and
     * myCalendar3 to now minus 120 years; they become the birth picker's max and min dates and the
     * year range setupProfile accepts.
     */
    private Calendar myCalendar, myCalendar2, myCalendar3;
    @BindView(R.id.txt_departure_flight_no)
    TextView txtDepartureFlightNo;
    @BindView(R.id.txt_arrival_flight_no)
    TextView txtArrivalFlightNo;
    @BindView(R.id.et_arrival_flight_no)
    EditText etArrivalFlightNo;
    @BindView(R.id.et_departure_flight_no)
    EditText etDepartureFlightNo;
    @BindView(R.id.txt_collection_date)
    TextView txtCollectionDate;
    @BindView(R.id.txt_return_date)
    TextView txtReturnDate;
    @BindView(R.id.view_payment_bottom)
    View viewPaymentBottom;
    @BindView(R.id.card_row)
    LinearLayout cardRow;

    @BindView(R.id.card_icon)
    ImageView card_icon;

    @BindView(R.id.txt_last_four_digit)
    public
    TextView txt_last_four_digit;
    @BindView(R.id.txt_default)
    public
    TextView txt_default;
    @BindView(R.id.button_favorite)
    CheckBox button_favorite;

    @BindView(R.id.rv_wifi_plan)
    RecyclerView rvWifiPlan;

    /**
     * Shown only when getDateCount finds the rental spans four or more days, counting both ends.
     */
    @BindView(R.id.free_plan_note)
    TextView txtfreePlanNote;

    private Dialog dialog;
    //Updated User Data
    private String selectedSaluationId = null;
    /**
     * Replaced by the profile's country code in setupProfile. It is written back to the session
     * only after a successful profile update.
     */
    private String countryCode = "65";
    /**
     * Stays null until the profile or the country chooser sets it; actionUpdate falls back to the
     * stored profile's country id while it is null.
     */
    private String countryId = null;
    private String LanguageID;
    private GetPromoCodeDetailResponse promoCodeDetail;
    private Calendar collectionDateCalendar, returnDateCalendar;
    private DatePickerDialog collectionDatePickerDialog, returnDatePickerDialog;
    private UserSeassion userSeassion;
    private DownloadData downloadData;
    private User user;
    private Context context;
    public Service service;
    private UserSeassion session;
    private Alerts alerts;
    /**
     * Index of the chosen arrival flight, held as a string and handed back to
     * SelectCollectionDateActivity so it can mark the current pick. It stays empty until the user
     * picks one.
     */
    private String selectedCollectionDateID = "";
    private Double freePrice = 0.0;
    private Product product;

    private Double RetailPrice = 49.0;
    private Double SellingPrice = 12.0;
    private CurrencyConveter cc;
    /**
     * Exchange rate from the user's profile. Prices are converted with it only when it is above
     * 0.0; otherwise the displayed amount stays 0.
     */
    private Double exchanged_double;
    /**
     * The user's currency code. "SGD" amounts are shown with one decimal, all others rounded to a
     * whole number.
     */
    private String currCode = null;
    private String auth_token;
    @BindView(R.id.ch_update_profile)
    CheckBox chUpdateProfile;

    @BindView(R.id.txt_payable_amount)
    TextView txtPayableAmount;
    /**
     * Kept so the anonymous listeners and onTaskCompleted can reach the activity for hideKeyboard
     * and startActivity.
     */
    private Activity activity = this;
    /**
     * Both flight lists start empty and are replaced only by non-null, non-empty lists in
     * onCreate, so the size() checks elsewhere never run on null.
     */
    private ArrayList<FlightDetail> arrivalToRequestedAirportList = new ArrayList<>();
    private ArrayList<FlightDetail> departureFromAirportList = new ArrayList<>();
    private PackageVoucher packageVoucher;
    /**
     * Stays 0 unless the promo detail supplies a type. When it is 1 and arrival flights exist,
     * onCreate prefills the collection date and both flight numbers.
     */
    private int promoCodeType = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_wifi_reservation);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must follow setContentView so every @BindView field resolves; all view access below
        // depends on it.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.title_wifi_reservation);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        // The toolbar's up arrow acts as back and plays the slide-out animation.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        alerts = new Alerts();
        context = ConfirmWifiReservationActivity.this;
        collectionDateCalendar = Calendar.getInstance();
        returnDateCalendar = Calendar.getInstance();
        myCalendar = Calendar.getInstance();
        myCalendar2 = Calendar.getInstance();
        myCalendar2.add(Calendar.YEAR, -16);
        myCalendar3 = Calendar.getInstance();
        myCalendar3.add(Calendar.YEAR, -120);
        // Built here with myCalendar still at today. setupProfile rebuilds it after loading the
        // stored birth date so the picker opens on that date.
        setBirthDayDatePicker();
        session = new UserSeassion(context);
        downloadData = new DownloadData(context, this);
        // Prefixed token used for the salutation and wifi product downloads. getUserDetails and
        // updateUserDetails take the raw token and add the prefix themselves.
        auth_token = "bearer " + session.getoldToken();
        session = new UserSeassion(context);
        user = session.getProfile();
        LanguageID = userSeassion.getAppLanguageID();
        service = Api.getAPIService(context);
        // parseDouble throws if the profile's rate string is null or not numeric, so a valid rate
        // must be stored before this screen opens.
        exchanged_double = Double.parseDouble(user.getUserCurrencyEx());
        cc = new CurrencyConveter();
        currCode = user.getUserCurrency();
        // Non-cancelable, untitled progress dialog shown before network calls. onTaskCompleted
        // dismisses it first, whatever target arrives.
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        dialog.setCancelable(false);
        intentData = getIntent();
        // Resets the shared plan list, so a list left by an earlier screen is not reused when the
        // promo detail has no plans. It also means a non-empty list here always came from
        // promoCodeDetail.
        DataController.mWifiPlanList = new ArrayList<>();
        if (intentData != null) {
            product = intentData.getParcelableExtra(Constant.KEY_PRODUCT);
            promoCodeDetail = intentData.getParcelableExtra(Constant.KEY_PROMO_CODE_DETAIL);
            // The flight list is taken only when every link of the chain is non-null and the list
            // is non-empty; the departure list below follows the same rule.
            if (promoCodeDetail != null && promoCodeDetail.sIAResponse != null && promoCodeDetail.sIAResponse.data != null && promoCodeDetail.sIAResponse.data.arrivalToRequestedAirportList != null && promoCodeDetail.sIAResponse.data.arrivalToRequestedAirportList.size() > 0) {
                arrivalToRequestedAirportList = promoCodeDetail.sIAResponse.data.arrivalToRequestedAirportList;
            }
            if (promoCodeDetail != null && promoCodeDetail.sIAResponse != null && promoCodeDetail.sIAResponse.data != null && promoCodeDetail.sIAResponse.data.departureFromAirportList != null && promoCodeDetail.sIAResponse.data.departureFromAirportList.size() > 0) {
                departureFromAirportList = promoCodeDetail.sIAResponse.data.departureFromAirportList;
            }
            if (promoCodeDetail != null && promoCodeDetail.wifiPlans != null) {
                DataController.mWifiPlanList = promoCodeDetail.wifiPlans;
            }
            if (promoCodeDetail != null && promoCodeDetail.packageVoucher != null) {
                packageVoucher = promoCodeDetail.packageVoucher;
            }
            // When promoCodeDetail is null, the field access throws and the catch leaves
            // promoCodeType at 0.
            try {
                promoCodeType = promoCodeDetail.promoCodeType;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With salutations already cached, the profile is fetched directly. Otherwise the
        // salutation list is downloaded first, and its "Salutation_data" result triggers
        // getUserDetails, so the form is filled only once salutations exist.
        if (DataController.SalutationList != null && DataController.SalutationList.size() > 0) {
            getUserDetails(session.getoldToken());
        } else {
            downloadData.GetSalutationList(auth_token, "7e8d05db-65cd-4e60-bc6e-b5852f92");
        }

        // Fetches saved cards for the profile's email; the "stripe_card_list" result calls
        // bindPrimaryCardData.
        displayCards();
        // The list is cleared before the three localized entries (ids "1", "2", "3") are added, so
        // recreating the activity does not duplicate them.
        if (DataController.purposeOfVisitList != null && DataController.purposeOfVisitList.size() > 0) {
            DataController.purposeOfVisitList.clear();
        }
        DataController.purposeOfVisitList.add(new PurposeOfVisit("1", getResources().getString(R.string.txt_holiday)));
        DataController.purposeOfVisitList.add(new PurposeOfVisit("2", getResources().getString(R.string.txt_business)));
        DataController.purposeOfVisitList.add(new PurposeOfVisit("3", getResources().getString(R.string.txt_other)));
        cc = new CurrencyConveter();
        // Writes the picked day into collectionDateCalendar before checking it. The date is shown
        // only if it is not after the current return date; otherwise the field gets an error and
        // keeps its old text. The calendar keeps the rejected date either way, and the return
        // picker takes its minimum from it.
        DatePickerDialog.OnDateSetListener collectionDate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                collectionDateCalendar.set(Calendar.YEAR, year);
                collectionDateCalendar.set(Calendar.MONTH, monthOfYear);
                collectionDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                String eDate = sdf.format(collectionDateCalendar.getTime());
                if (checkCollectionEarlierReturnDate(eDate)) {
                    updateLabel(txtCollectionDate, collectionDateCalendar);
                } else {
                    txtCollectionDate.requestFocus();
                    txtCollectionDate.setError(getString(R.string.notification_earlier_collection_date));
                }
            }

        };
        collectionDatePickerDialog = new DatePickerDialog(this, collectionDate, collectionDateCalendar
                .get(Calendar.YEAR), collectionDateCalendar.get(Calendar.MONTH),
                collectionDateCalendar.get(Calendar.DAY_OF_MONTH));
        // The collection date cannot be earlier than today.
        collectionDatePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());

        // Mirror of the collection listener. The picked return date is shown only if the current
        // collection date is not after it.
        DatePickerDialog.OnDateSetListener returnDate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                returnDateCalendar.set(Calendar.YEAR, year);
                returnDateCalendar.set(Calendar.MONTH, monthOfYear);
                returnDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                String eDate = sdf.format(returnDateCalendar.getTime());
                if (checkCollectionLaterReturnDate(eDate)) {
                    updateLabel(txtReturnDate, returnDateCalendar);
                } else {
                    txtReturnDate.requestFocus();
                    txtReturnDate.setError(getString(R.string.notification_later_collection_date));
                }
            }

        };
        returnDatePickerDialog = new DatePickerDialog(this, returnDate, returnDateCalendar
                .get(Calendar.YEAR), returnDateCalendar.get(Calendar.MONTH),
                returnDateCalendar.get(Calendar.DAY_OF_MONTH));
        // Initial minimum of today. Each time the return picker opens, it is reset to
        // collectionDateCalendar.
        returnDatePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        // Runs after mWifiPlanList has been set from the intent, so the adapter and the payable
        // amount see the promo plans.
        initWifiPlan();


        // Prefills from the first arrival flight: the date in "dd MMM yyyy" form and the flight
        // number as carrier code, a space, then the number, e.g. "XX" and "12" give "XX 12".
        // getNearestDate then picks the return flight.
        if (promoCodeType == 1 && arrivalToRequestedAirportList != null && arrivalToRequestedAirportList.size() > 0) {
            txtCollectionDate.setText(cahngeDateformat(arrivalToRequestedAirportList.get(0).dateTime));
            etArrivalFlightNo.setText(arrivalToRequestedAirportList.get(0).carrierCode.concat(" ").concat(arrivalToRequestedAirportList.get(0).flightNumber));
            getNearestDate(departureFromAirportList, arrivalToRequestedAirportList.get(0).dateTime);
        }

        // The editable flight-number fields are shown and the read-only text views hidden.
        etArrivalFlightNo.setVisibility(View.VISIBLE);
        etDepartureFlightNo.setVisibility(View.VISIBLE);
        txtArrivalFlightNo.setVisibility(View.GONE);
        txtDepartureFlightNo.setVisibility(View.GONE);

        // setCompoundDrawables uses the drawable's own bounds, so they are set to 30x30 pixels
        // here. The same instance is reused for the return-date field.
        Drawable img = getResources().getDrawable(R.drawable.arrow_down);
        img.setBounds(0, 0, 30, 30);
        txtCollectionDate.setCompoundDrawables(null, null, img, null);
        // With arrival flights present, the collection date is chosen from them (request 140);
        // otherwise a free date picker opens.
        txtCollectionDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A booking's collection date is one of its arriving flights, chosen from their list.
                if (arrivalToRequestedAirportList.size() > 0) {
                    actionCollectionDate();
                } else {
                    collectionDatePickerDialog.show();
                }
                hideKeyboard(activity);
            }
        });
        // Gaining focus opens the same chooser as a click. The keyboard is hidden on every focus
        // change, including focus loss.
        txtCollectionDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && arrivalToRequestedAirportList.size() > 0) {
                    actionCollectionDate();
                } else if (hasFocus) {
                    collectionDatePickerDialog.show();
                }
                hideKeyboard(activity);
            }

        });

        txtReturnDate.setCompoundDrawables(null, null, img, null);
        // A return date can be picked only after a collection date exists. The picker's minimum is
        // reset to collectionDateCalendar each time. That calendar changes only through the
        // collection picker, so after a flight-list choice it still holds its earlier value.
        txtReturnDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (txtCollectionDate.getText().toString().length() == 0) {
                    txtCollectionDate.requestFocus();
                    txtCollectionDate.setError(getString(R.string.notification_enter_collection_date));
                } else {
                    returnDatePickerDialog.getDatePicker().setMinDate(collectionDateCalendar.getTimeInMillis());
                    returnDatePickerDialog.show();
                    hideKeyboard(activity);
                }
            }
        });
        // Same rule as the click listener, applied when the field gains focus.
        txtReturnDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (txtCollectionDate.getText().toString().length() == 0) {
                        txtCollectionDate.requestFocus();
                        txtCollectionDate.setError(getString(R.string.notification_enter_collection_date));
                    } else {
                        returnDatePickerDialog.getDatePicker().setMinDate(collectionDateCalendar.getTimeInMillis());
                        returnDatePickerDialog.show();
                        hideKeyboard(activity);
                    }
                }

            }
        });
        // When datePickerDialog is null, the catch builds it; that tap shows nothing and the next
        // one opens the picker.
        txtDateOfBirth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                try {
                    datePickerDialog.show();
                } catch (NullPointerException npe) {
                    setBirthDayDatePicker();
                }


            }
        });
        txtDateOfBirth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    try {
                        datePickerDialog.show();
                    } catch (NullPointerException npe) {
                        setBirthDayDatePicker();
                    }
                }
            }

        });

        // Each watcher here clears the field's validation error as soon as it holds non-blank
        // text, so an error set by validatePersonalInfo disappears once the user fills the field.
        txtDateOfBirth.addTextChangedListener(new TextWatcher() {
            boolean editing = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (txtDateOfBirth.getText().toString().trim().length() > 0) {

                    txtDateOfBirth.setError(null);
                }
            }
        });
        txtPurpose.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (txtPurpose.getText().toString().trim().length() > 0) {

                    txtPurpose.setError(null);
                }
            }
        });
        txtCollectionDate.clearFocus();
        txtCollectionDate.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (txtCollectionDate.getText().toString().trim().length() > 0) {

                    txtCollectionDate.setError(null);
                }
            }
        });

        txtReturnDate.clearFocus();
        txtReturnDate.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (txtReturnDate.getText().toString().trim().length() > 0) {

                    txtReturnDate.setError(null);
                }
            }
        });
        initial.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (initial.getText().toString().trim().length() > 0) {

                    initial.setError(null);
                }
            }
        });

        txtCountryName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (txtCountryName.getText().toString().trim().length() > 0) {

                    txtCountryName.setError(null);
                }
            }
        });

        txtArrivalFlightNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (txtArrivalFlightNo.getText().toString().trim().length() > 0) {

                    txtArrivalFlightNo.setError(null);
                }
            }
        });

        // Focusing these read-only fields opens their chooser screens, the same as tapping them.
        initial.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    actionChangeSalutation();
                }
            }
        });
        txtCountryName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    actionChangeCountry();
                }
            }
        });
        txtPurpose.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    actionChangePurpose();
                }
            }
        });

    }

    /**
     * Orders plans by ascending sequence, e.g. sequences 2 and 5 give -3, so the plan with 2 comes
     * first.
     */
    public static Comparator<WifiPlan> SortWifiPlan = new Comparator<WifiPlan>() {
        public int compare(WifiPlan p1, WifiPlan p2) {
            return p1.sequence - p2.sequence;
        }
    };

    /**
     * Sorts the shared list in place. The opening payable amount comes from the first plan's
     * selling price alone, converted when the rate is positive and left at 0.0 when it is not.
     */
    private void initWifiPlan() {
        Collections.sort(DataController.mWifiPlanList, SortWifiPlan);
        //Convert To User Current Currency
        if (DataController.mWifiPlanList.size() > 0) {
            double userCurrencySellingPrice = 0.0;
            if (exchanged_double > 0.0) {
                userCurrencySellingPrice = cc.newPrice(DataController.mWifiPlanList.get(0).sellingPrice, exchanged_double);
            }

            // When the promo's campaign type equals this fixed id, the shown amount is forced to
            // 0.0; OnClickRecyclerItem applies the same rule.
            if(promoCodeDetail.campaignType.equals("3c18d157-e83d-44c4-9b9d-211ba6fa"))
            {
                userCurrencySellingPrice=0.0;
            }

            if (currCode.equals("SGD")) {
                // Java formatting rounds half up, so a converted 42.5 shows as "USD 43" for a
                // non-SGD currency, while SGD 12.0 shows as "SGD 12.0".
                txtPayableAmount.setText(currCode.concat(" ") + String.format(Locale.ENGLISH, "%.1f", userCurrencySellingPrice));
            } else {
                txtPayableAmount.setText(currCode.concat(" ") + String.format(Locale.ENGLISH, "%.0f", userCurrencySellingPrice));
            }
        }
        // The adapter gets the shared list itself, so the isSelected flags that confirmReservation
        // and OnClickRecyclerItem read belong to the same plan objects.
        WifiPlanAdapter adapter = new WifiPlanAdapter(this, DataController.mWifiPlanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvWifiPlan.setLayoutManager(layoutManager);
        rvWifiPlan.setAdapter(adapter);
        adapter.setRecyclerItemClick(this);
    }

    /**
     * Shows the date, then recomputes the day count once both collection and return text are
     * present, which toggles the free-plan note.
     */
    private void updateLabel(TextView txt, Calendar date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        String eDate = sdf.format(date.getTime());
        txt.setText(eDate);
        if (txtCollectionDate.getText().toString().length() > 0 && txtReturnDate.getText().toString().length() > 0) {
            getDateCount(txtCollectionDate.getText().toString(), txtReturnDate.getText().toString());
        }
    }

    /**
     * Shows myCalendar in the same "dd MMM yyyy" US form that getAge and formatDate parse back.
     */
    private void updateDob() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        txtDateOfBirth.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Proceeds only when validation passes. Without saved cards, or without a card marked default,
     * it sends the user to add or choose one with a prompt instead of posting.
     */
    @OnClick(R.id.btn_confirm)
    public void confirmReservation() {
        if (validatePersonalInfo()) {
            if (DataController.myCards != null && DataController.myCards.size() > 0) {
                boolean flag = false;
                MyCard myCard = new MyCard();
                // The first card flagged IsDefault supplies the payment token and last four digits
                // sent with the reservation.
                for (MyCard card : DataController.myCards) {
                    if (card.IsDefault) {
                        myCard = card;
                        flag = true;
                        break;
                    }
                }

                if (!flag) {
                    addCardDetails(true);
                } else {
                    // Sends the package and kiosk option ids of every selected plan; the list is
                    // sent even when no plan is selected.
                    ArrayList<WifiPlanOption> plnOptionList = new ArrayList<>();
                    for (WifiPlan plan : DataController.mWifiPlanList) {
                        if (plan.isSelected) {
                            WifiPlanOption wifiPlanOption = new WifiPlanOption(plan.packageId, plan.kioskOptionId);
                            plnOptionList.add(wifiPlanOption);
                        }
                    }
                    // The dialog stays up until UploadData reports "save_reservation" or
                    // "fail_reservation" to onTaskCompleted.
                    dialog.show();

                    WifCustomer cust = new WifCustomer();
                    cust.setFirstName(txtFirstname.getText().toString());
                    cust.setLastName(txtLastname.getText().toString());
                    cust.setCountry(txtCountryName.getText().toString());
                    // The birth date goes to the customer as shown text in "dd MMM yyyy" form,
                    // while the collection and return dates below go through formatDate to
                    // "yyyy-MM-dd".
                    cust.setdOB(txtDateOfBirth.getText().toString());
                    cust.setPurposeOfVisit(txtPurpose.getText().toString());
                    cust.setEmail(txtEmail.getText().toString());
                    cust.setSalutation(selectedSaluationId);
                    cust.setCountryId(countryId);

                    PostWifiReservation plnOptions = new PostWifiReservation();
                    plnOptions.setPromoCode(promoCodeDetail.promoCode);
                    plnOptions.setCollectionDate(formatDate(txtCollectionDate.getText().toString()));
                    plnOptions.setReturndate(formatDate(txtReturnDate.getText().toString()));
                    plnOptions.setPaymentToken(myCard.PaymentToken);
                    plnOptions.setUserId(user.getUserId());
                    plnOptions.setLast4Digits(myCard.Last4Digits);
                    plnOptions.setArrivalFlightNo(etArrivalFlightNo.getText().toString());
                    plnOptions.setDepartureFlightNo(etDepartureFlightNo.getText().toString());
                    plnOptions.setCampaignType(promoCodeDetail.campaignType);
                    plnOptions.setCustomer(cust);
                    plnOptions.setWifiPlanOptions(plnOptionList);
                    UploadData uploadData = new UploadData(context, this);
                    uploadData.postReservation(plnOptions);
                }
            } else {
                addCardDetails(true);
            }
        }
    }

    /**
     * Works only when the promo carried a package voucher. It downloads that product in the app
     * language, and the "wifi_product_detail" result opens WifiDetailActivity.
     */
    @OnClick(R.id.btn_sea_detail)
    public void SeaDetail() {
        if (packageVoucher != null) {
            dialog.show();
            downloadData.getWifiProduct(auth_token, packageVoucher.Id, LanguageID);
        }
    }

    /**
     * Takes the raw token and adds the prefix. The download reports "profile", which runs
     * setupProfile.
     */
    public void getUserDetails(String Token) {
        downloadData.getUserDetails("bearer " + Token);
    }

    /**
     * Dismisses the progress dialog for every target. The switch matches reservation and product
     * targets case-sensitively, and the later if-chain matches card, profile and salutation
     * targets ignoring case; each string matches at most one branch.
     */
    @Override
    public void onTaskCompleted(String target) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        switch (target) {
            case "wifi_product_detail":
                Intent intent = new Intent(context, WifiDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Constant.KEY_PRODUCT, DataController.mWifiProduct);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case "wifi_product_detail_fail":
                break;
            // Still tries the profile update when the reservation fails, then shows the server's
            // failure message stored in DataController.
            case "fail_reservation":
                actionUpdate();
                alerts.showAlert(mContainer, DataController.mWifiReservationfailMessage);
                break;
            // Starts the optional profile update, returns RESULT_OK to the caller, closes this
            // screen and opens the reservation list with a success message.
            case "save_reservation":
                actionUpdate();
                Intent intent1 = new Intent();
                intent1.putExtra("result", Activity.RESULT_OK);
                setResult(Activity.RESULT_OK, intent1);
                finish();
                Intent intent2 = new Intent(ConfirmWifiReservationActivity.this, WifiReservationListActivity.class);
                intent2.putExtra("wifi_reservation_successful", getResources().getString(R.string.reservation_success));
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
        }
        if (target.equalsIgnoreCase("stripe_card_list")) {
            bindPrimaryCardData();
        } else if (target.equalsIgnoreCase("profile")) {
            setupProfile();
        } else if (target.equalsIgnoreCase("Salutation_data")) {
            getUserDetails(session.getoldToken());
        }
    }

    @Override
    protected void onResume() {
        // Rebinds the card row from the cached card list each time the screen returns, since
        // PaymentMethodActivity is started without a result.
        super.onResume();
        bindPrimaryCardData();
    }

    /**
     * Reloads the profile from the session. Name and email extras in the launching intent take
     * precedence over profile values. For email, a non-empty billing email overrides the account
     * email because it is written second.
     */
    public void setupProfile() {
        session = new UserSeassion(context);
        user = session.getProfile();
        selectedSaluationId = user.getUserSaluationId();
        initial.setText(user.getUserSaluation());
        if (intentData.hasExtra(Constant.KEY_RES_F_NAME)) {
            txtFirstname.setText(intentData.getStringExtra(Constant.KEY_RES_F_NAME));
        } else {
            txtFirstname.setText(user.getUserName());
        }

        if (intentData.hasExtra(Constant.KEY_RES_L_NAME)) {
            txtLastname.setText(intentData.getStringExtra(Constant.KEY_RES_L_NAME));
        } else {
            txtLastname.setText(user.getUserLName());
        }

        if (intentData.hasExtra(Constant.KEY_RES_EMAIL)) {
            txtEmail.setText(intentData.getStringExtra(Constant.KEY_RES_EMAIL));
        } else {
            if (user.getUserEmail() != null && !user.getUserEmail().equals(""))
                txtEmail.setText(user.getUserEmail());
            if (user.getUserBillingEmail() != null && !user.getUserBillingEmail().equals(""))
                txtEmail.setText(user.getUserBillingEmail());
        }
        txtCountryName.setText(user.getUserCountry());
        countryId = user.getUserCountryId();
        countryCode = user.getUserCountryCode();

        // A birth date of "0001-01-01T00:00:00" or empty counts as unset. Otherwise the part
        // before "T" is split on "-" into year, month and day.
        if (user.getUserBirthDay() != null && !user.getUserBirthDay().equals("0001-01-01T00:00:00") && !user.getUserBirthDay().equals("")) {
            try {
                String[] birthDate = user.getUserBirthDay().split("T");
                birthDate = birthDate[0].split("-");
                int year = Integer.parseInt(birthDate[0]);
                int month = Integer.parseInt(birthDate[1]);
                // Calendar months are zero-based
                month = month - 1;
                int day = Integer.parseInt(birthDate[2]);
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, day);
            } catch (Exception e) {
                Date birthDate = ConvertStringToDate(user.getUserBirthDay());
                myCalendar.setTime(birthDate);
            }

            // Shows the stored birth date only when its year lies between now minus 120 and now
            // minus 16. The check uses the year alone, so a birth late in the boundary year passes
            // here, and getAge checks the full date on confirm.
            int year = myCalendar.get(Calendar.YEAR);
            int year2 = myCalendar3.get(Calendar.YEAR);
            int year3 = myCalendar2.get(Calendar.YEAR);
            if (year >= year2 && year <= year3) {
                updateDob();
            }

        }
        // Rebuilt so the picker opens on the loaded birth date rather than today.
        setBirthDayDatePicker();

        if (user.getUserPurposeOfVisit() != null && !user.getUserPurposeOfVisit().equals("")) {
            txtPurpose.setText(user.getUserPurposeOfVisit());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("requestCode" + requestCode);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                data.getStringExtra(Constant.KEY_SELECTION_CODE);
                String selection = data.getStringExtra(Constant.KEY_SELECTION);
                // The country id kept here overrides the stored profile's country in actionUpdate.
                countryId = data.getStringExtra(Constant.KEY_SELECTION_ID);
                txtCountryName.setText(selection);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                System.out.println("requestCode" + resultCode);
            }
        } else if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                initial.setText(data.getStringExtra(Constant.KEY_SELECTION));
                selectedSaluationId = data.getStringExtra(Constant.KEY_SELECTION_ID);
            }

        } else if (requestCode == 120) {
            // country code selection result is not used here
        } else if (requestCode == 130) {
            if (resultCode == Activity.RESULT_OK) {
                txtPurpose.setText(data.getStringExtra(Constant.KEY_SELECTION));
            }

        } else if (requestCode == 112) {
            // no action
        } else if (requestCode == 140) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // With no extra, the id defaults to 0 and picks the first flight. An index
                    // outside the list throws, and the catch clears both the date and the flight
                    // number.
                    int id = data.getIntExtra(Constant.KEY_SELECTION_ID, 0);
                    selectedCollectionDateID = String.valueOf(id);
                    txtCollectionDate.setText(cahngeDateformat(arrivalToRequestedAirportList.get(id).dateTime));
                    etArrivalFlightNo.setText(arrivalToRequestedAirportList.get(id).carrierCode.concat(" ").concat(arrivalToRequestedAirportList.get(id).flightNumber));
                    getNearestDate(departureFromAirportList, arrivalToRequestedAirportList.get(id).dateTime);
                } catch (Exception e) {
                    txtCollectionDate.setText("");
                    etArrivalFlightNo.setText("");
                }

            }
        } else if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("result", Activity.RESULT_OK);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (requestCode == 2) {
            // Returning from AddCard fetches the card list again so a new card shows up.
            displayCards();
        }
    }

    // Picks the departure flight closest after the given arrival date.
    public void getNearestDate(List<FlightDetail> listItems, String departureDate) {
        try {
            Date origianlDate = ConvertStringToDate(departureDate);
            long result = 0;
            long oldResult = -1;
            int iposition = -1;
            for (int i = 0; i < listItems.size(); i++) {
                Date countryClassObj = ConvertStringToDate(listItems.get(i).dateTime);
                result = countryClassObj.getTime() - origianlDate.getTime();
                if (result > 0 && (oldResult == -1 || result < oldResult)) {
                    oldResult = result;
                    iposition = i;
                }
            }
            // When no departure is later, iposition stays -1, get(-1) throws, and the catch clears
            // the return date and departure flight fields.
            String enddate = cahngeDateformat(departureFromAirportList.get(iposition).dateTime);
            txtReturnDate.setText(enddate);
            etDepartureFlightNo.setText(departureFromAirportList.get(iposition).carrierCode.concat(" ").concat(departureFromAirportList.get(iposition).flightNumber));
            if (enddate != null) {
                // Refreshes the free-plan note for the arrival and chosen departure dates.
                getDateCount(cahngeDateformat(departureDate), enddate);
            }
        } catch (Exception e) {
            e.printStackTrace();
            txtReturnDate.setText("");
            etDepartureFlightNo.setText("");
        }
    }

    @OnClick(R.id.card_row)
    public void addCardDetail() {
        addCardDetails(false);
    }


    /**
     * When any saved card exists, isCardAvailable is true and PaymentMethodActivity opens, with a
     * prompt when showMessage is set. Otherwise AddCard opens under request 2, and its return
     * refetches the cards.
     */
    public void addCardDetails(boolean showMessage) {
        if (isCardAvailable) {
            Intent intent = new Intent(context, PaymentMethodActivity.class);
            if (showMessage) {
                intent.putExtra(Constant.KEY_PAYMENT_ADD_MSG, getString(R.string.notification_please_select_paymnet_option));
            }
            startActivity(intent);
            this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            Intent intent = new Intent(context, AddCard.class);
            intent.putExtra(Constant.KEY_ADD_CARD_RESERVATION, "add_card");
            startActivityForResult(intent, 2);
        }

    }

    @OnClick(R.id.txt_country_code)
    public void editCountryCode() {
        actionChangeCountryCode();
    }

    @OnClick(R.id.txt_country_name)
    public void editCountry() {
        actionChangeCountry();
    }

    private void actionChangeSalutation() {
        Intent intent = new Intent(ConfirmWifiReservationActivity.this, SelectSalutationActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * Passes the current purpose text to the chooser under the visit-purpose id key.
     */
    private void actionChangePurpose() {
        Intent intent = new Intent(ConfirmWifiReservationActivity.this, SelectPurposeVisitActivity.class);
        intent.putExtra(Constant.KEY_VISIT_PURPOSE_ID, txtPurpose.getText().toString());
        startActivityForResult(intent, 130);
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    /**
     * Passes the arrival flight list and the current choice; the chosen index comes back under
     * request 140.
     */
    private void actionCollectionDate() {
        Intent intent = new Intent(ConfirmWifiReservationActivity.this, SelectCollectionDateActivity.class);
        intent.putExtra(Constant.KEY_COLLECTION_DATE_ID, selectedCollectionDateID);
        intent.putParcelableArrayListExtra("dateList", arrivalToRequestedAirportList);
        startActivityForResult(intent, 140);
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    /**
     * Opens the country-code chooser only when a profile exists; its request-120 result is
     * ignored.
     */
    private void actionChangeCountryCode() {
        user = session.getProfile();
        if (user != null) {
            Intent intent = new Intent(ConfirmWifiReservationActivity.this, SelectCountryCode.class);
            intent.putExtra(Constant.KEY_COUNTRY, user.getUserCountryCode());
            intent.putExtra(Constant.KEY_IS_LOGGED, true);
            startActivityForResult(intent, 120);
        }
    }

    /**
     * The logged-in flag handed to the country chooser is true only while the Facebook SDK holds a
     * current, unexpired access token.
     */
    private void actionChangeCountry() {
        user = session.getProfile();
        if (user != null) {
            boolean isLoggedIn;
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            isLoggedIn = accessToken != null && !accessToken.isExpired();
            User user = session.getProfile();
            Intent intent = new Intent(ConfirmWifiReservationActivity.this, SelectCountryActivity.class);
            intent.putExtra(Constant.KEY_COUNTRY, user.getUserCountry());
            intent.putExtra(Constant.KEY_IS_LOGGED, isLoggedIn);
            startActivityForResult(intent, 1);
        }
    }


    /**
     * False until bindPrimaryCardData sees a non-empty card list. It then decides whether
     * addCardDetails opens the payment methods or the add-card screen.
     */
    boolean isCardAvailable = false;

    /**
     * Shows the progress dialog and asks for the cards of the profile's email; the result arrives
     * as "stripe_card_list".
     */
    public void displayCards() {
        dialog.show();
        User user = session.getProfile();
        downloadData.getCardDetails(user.getUserEmail());
    }

    /**
     * Scans every card without stopping, so when several are marked default the last one fills the
     * row. Brands match ignoring case, and an unlisted brand leaves the icon unchanged. The row is
     * shown only when a default card exists.
     */
    private void bindPrimaryCardData() {

        boolean isPrimary = false;

        if (DataController.myCards != null && DataController.myCards.size() > 0) {
            for (int i = 0; i < DataController.myCards.size(); i++
                    ) {
                MyCard myCard = DataController.myCards.get(i);
                if (myCard.IsDefault) {
                    isPrimary = true;
                    txt_last_four_digit.setText(myCard.Last4Digits);
                    txt_default.setText(getResources().getString(R.string.txt_primary));
                    if (myCard.Brand.equalsIgnoreCase("Visa")) {
                        card_icon.setBackgroundResource(R.drawable.ic_visalogo);
                    } else if (myCard.Brand.equalsIgnoreCase("Master")) {
                        card_icon.setBackgroundResource(R.drawable.ic_mastercardlogo);
                    } else if (myCard.Brand.equalsIgnoreCase("Amex")) {
                        card_icon.setBackgroundResource(R.drawable.ic_amex);
                    } else if (myCard.Brand.equalsIgnoreCase("Discover")) {
                        card_icon.setBackgroundResource(R.drawable.ic_discover);
                    } else if (myCard.Brand.equalsIgnoreCase("Diners Club")) {
                        card_icon.setBackgroundResource(R.drawable.ic_dcc);
                    } else if (myCard.Brand.equalsIgnoreCase("JCB")) {
                        card_icon.setBackgroundResource(R.drawable.ic_jcb);
                    } else if (myCard.Brand.equalsIgnoreCase("UnionPay")) {
                        card_icon.setBackgroundResource(R.drawable.ic_unionpay);
                    }
                }
            }

            if (isPrimary) {
                cardRow.setVisibility(View.VISIBLE);
                viewPaymentBottom.setVisibility(View.VISIBLE);
                isCardAvailable = true;

            } else {
                cardRow.setVisibility(View.GONE);
                viewPaymentBottom.setVisibility(View.GONE);
                isCardAvailable = true;
            }
        } else {
            isCardAvailable = false;
            cardRow.setVisibility(View.GONE);
            viewPaymentBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the fields in order: collection date, salutation, first name, country, birth date,
     * email, purpose, age, then date order. It stops at the first failure, marking that field with
     * an error and focus. Last name and an empty return date are not checked.
     */
    public boolean validatePersonalInfo() {

        if (txtCollectionDate.getText().toString().length() == 0) {
            txtCollectionDate.requestFocus();
            txtCollectionDate.setError(getString(R.string.notification_enter_collection_date));
            return false;
        } else if (initial.getText().toString().length() == 0) {
            initial.requestFocus();
            initial.setError(getString(R.string.notification_enter_initials));
            return false;
        } else if (txtFirstname.getText().toString().length() == 0) {
            txtFirstname.setError(getString(R.string.notification_enter_full_name));
            txtFirstname.requestFocus();
            return false;
        } else {
            if (txtCountryName.getText().toString().length() == 0) {
                txtCountryName.setError(getString(R.string.notification_enter_country_name));
                txtCountryName.requestFocus();
                return false;
            }

            if (txtDateOfBirth.getText().toString().length() == 0) {
                txtDateOfBirth.setError(getString(R.string.notification_please_enter_birth_day));
                txtDateOfBirth.requestFocus();
                return false;
            } else if (!isEmailValid(txtEmail.getText().toString())) {
                txtEmail.setError(getString(R.string.notification_email_address));

                txtEmail.requestFocus();

                return false;
            } else if (txtPurpose.getText().toString().length() == 0) {
                txtPurpose.setError(getString(R.string.txt_notification_select_purpose_of_visit));
                txtPurpose.requestFocus();
                return false;
            } else if (!getAge(txtDateOfBirth.getText().toString())) {
                txtDateOfBirth.setError(getString(R.string.txt_notification_over_age));
                txtDateOfBirth.requestFocus();
                return false;
            } else if (checkCollectionReturnDate()) {
                return true;
            } else {
                txtReturnDate.requestFocus();
                txtReturnDate.setError(getString(R.string.notification_later_collection_date));
                return false;
            }
        }
    }

    /**
     * Returns false only when both dates are non-empty, differ, and the collection date is
     * strictly after the return date. Equal text short-circuits before parsing, and unparsable
     * text logs the error and returns true.
     */
    private boolean checkCollectionReturnDate() {
        DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        try {
            if (txtReturnDate.getText().toString().length() != 0 && txtCollectionDate.getText().toString().length() != 0 && !txtReturnDate.getText().toString().equals(txtCollectionDate.getText().toString()) && format.parse(txtCollectionDate.getText().toString()).after(format.parse(txtReturnDate.getText().toString())))
                return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Same test as checkCollectionReturnDate, with a proposed return date in place of the field's
     * text.
     */
    private boolean checkCollectionLaterReturnDate(String returnDate) {
        DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        try {
            if (returnDate.length() != 0 && txtCollectionDate.getText().toString().length() != 0 && !returnDate.equals(txtCollectionDate.getText().toString()) && format.parse(txtCollectionDate.getText().toString()).after(format.parse(returnDate)))
                return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Same test with a proposed collection date against the current return date.
     */
    private boolean checkCollectionEarlierReturnDate(String startDate) {
        DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        try {
            if (txtReturnDate.getText().toString().length() != 0 && startDate.length() != 0 && !txtReturnDate.getText().toString().equals(startDate) && format.parse(startDate).after(format.parse(txtReturnDate.getText().toString())))
                return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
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

    /**
     * Hides the soft keyboard for the activity's window, using a temporary view's token when
     * nothing is focused.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Keeps the part before "T" and turns "yyyy-MM-dd" into "dd MMM yyyy" with English month
     * abbreviations. It returns "" when parsing fails.
     */
    private String cahngeDateformat(String date) {
        String[] sDate = date.split("T");
        String format = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date _Date;
        try {
            _Date = sdf.parse(sDate[0]);
            SimpleDateFormat sdfnewformat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            format = sdfnewformat.format(_Date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * Parses only the date part, giving midnight in the default time zone; it returns null when
     * parsing fails.
     */
    private Date ConvertStringToDate(String date) {
        String[] sDate = date.split("T");
        Date _Date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        try {
            _Date = sdf.parse(sDate[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return _Date;
    }

    /**
     * Reverse of cahngeDateformat, turning "dd MMM yyyy" into "yyyy-MM-dd". Empty or unparsable
     * text gives "", which actionUpdate still joins with "T00:00:00".
     */
    private String formatDate(String date) {
        String format = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        Date _Date;
        try {
            _Date = sdf.parse(date);
            SimpleDateFormat sdfnewformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format = sdfnewformat.format(_Date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * Counts days with both ends included by stepping one day at a time. For example, collection
     * on day 1 and return on day 4 gives 4 and shows the free-plan note, while day 1 to day 3
     * gives 3 and hides it. A return before collection gives 0.
     */
    private void getDateCount(String star_date, String end_date) {
        try {
            DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            Date startDate;
            try {
                startDate = format.parse(star_date);
                Date endDate = format.parse(end_date);
                Calendar start = Calendar.getInstance();
                start.setTime(startDate);
                Calendar end = Calendar.getInstance();
                end.setTime(endDate);
                int totalDays = 0;
                while (!start.after(end)) {
                    totalDays++;
                    start.add(Calendar.DATE, 1);
                }
                if (totalDays < 4) {
                    txtfreePlanNote.setVisibility(View.GONE);
                } else {
                    txtfreePlanNote.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private Calendar MaxDate() {
        Calendar _c = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        _c.set(c.get(Calendar.YEAR) - 16,
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        return _c;
    }

    /**
     * True when the person is at least 16 today: more than 16 calendar years apart, or exactly 16
     * with the birth month earlier, or the same month with the birth day on or before today's day.
     * With today at month 6 day 10, a birth 16 years ago at month 6 day 10 passes, and day 11
     * fails. Unparsable text returns false.
     */
    private boolean getAge(String born_date) {
        try {
            DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            Date bodu = format.parse(born_date);
            Calendar dob = Calendar.getInstance();
            Calendar today = Calendar.getInstance();

            dob.setTime(bodu);
            int iActualMonth = today.get(Calendar.MONTH) + 1;
            int iBirthMonth = dob.get(Calendar.MONTH) + 1;
            int iYearDiff = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

            if (iYearDiff > 16)
                return true;
            else if (iYearDiff == 16) {
                if (iBirthMonth < iActualMonth)
                    return true;
                else if (iBirthMonth == iActualMonth) {
                    int iActualDay = today.get(Calendar.DAY_OF_MONTH);
                    int iBirthDay = dob.get(Calendar.DAY_OF_MONTH);
                    if (iBirthDay <= iActualDay) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On a plan tap, sums the selling prices of all selected plans (e.g. 10 and 15 give 25 before
     * conversion), converts when the rate is positive, and applies the same campaign override and
     * formatting as initWifiPlan. No selection shows 0.
     */
    @Override
    public void OnClickRecyclerItem(int position, String targate) {
        switch (targate) {
            case "wifi_plan":
                double sPrice = 0.0;
                for (WifiPlan p : DataController.mWifiPlanList) {
                    if (p.isSelected) {
                        sPrice = sPrice + p.sellingPrice;
                    }
                }
                //Convert To User Current Currency
                if (exchanged_double > 0.0) {
                    sPrice = cc.newPrice(sPrice, exchanged_double);
                }

                if(promoCodeDetail.campaignType.equals("3c18d157-e83d-44c4-9b9d-211ba6fa"))
                {
                    sPrice=0;
                }

                if (currCode.equals("SGD")) {
                    txtPayableAmount.setText(currCode.concat(" ") + String.format(Locale.ENGLISH, "%.1f", sPrice));
                } else {
                    txtPayableAmount.setText(currCode.concat(" ") + String.format(Locale.ENGLISH, "%.0f", sPrice));
                }
                break;
        }
    }

    /**
     * Updates the server profile only when a network is active and the update checkbox is ticked.
     * It uses the chooser's country id when set, otherwise the stored one. The birth date is sent
     * as "yyyy-MM-dd" followed by "T00:00:00".
     */
    public void actionUpdate() {
        String accessToken = session.getoldToken();
        if (isInternetAvailable() && chUpdateProfile.isChecked()) {
            String userCountryId = session.getProfile().userCountryId;
            if (countryId != null) {
                userCountryId = countryId;
            }
            updateUserDetails(accessToken, txtFirstname.getText().toString(), txtLastname.getText().toString(), user.getUserMobile(),
                    session.getProfile().getUserLanguageId(), userCountryId, session.getProfile().getUserCurrencyId(), selectedSaluationId, txtEmail.getText().toString(), formatDate(txtDateOfBirth.getText().toString()).concat("T00:00:00"), txtPurpose.getText().toString().trim());
        }
    }

    /**
     * Enqueues the update asynchronously; a failure is only printed. The country code sent is the
     * stored user's code, not the countryCode field.
     */
    public void updateUserDetails(String Token, String first_name, String last_name, String phone, String lan_id, String country_id, String curr_id, String saluation_id, String email, String dOB, String purposeOfVisit) {
        Call<UserProfileResponse> callData = service.updateUserData("bearer " + Token, first_name, last_name, phone, lan_id, country_id, curr_id, saluation_id, email, user.getUserCountryCode(), dOB, purposeOfVisit);
        callData.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                if (response != null) {
                    if (response.isSuccessful()) {
                        // Saves the new values to the session only on HTTP success with a body
                        // Status of 200.
                        if (response.body().Status == 200) {
                            //Save data in local...
                            User user = new User();
                            user.setUserName(txtFirstname.getText().toString().trim());
                            user.setUserLName(txtLastname.getText().toString());
                            user.setUserMobile(phone);
                            user.setUserSaluationId(saluation_id);
                            user.setUserSaluation(initial.getText().toString());
                            user.setUserBillingEmail(txtEmail.getText().toString());
                            user.setUserBirthDay(dOB);
                            user.setUserPurposeOfVisit(purposeOfVisit);
                            session.setUserCountry(country_id, txtCountryName.getText().toString(), countryCode);
                            session.setUserCountryCode(countryCode, "");

                            session.setUserUpdatedData(user);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                System.out.println("e" + t);
            }
        });
    }

    /**
     * True only when an active network exists and is connected or connecting.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }


    /**
     * Builds the birth-date picker to open on myCalendar. It is limited to dates from 120 years
     * ago up to 16 years ago, and a pick writes myCalendar and shows it through updateDob. Calling
     * it again replaces the earlier dialog.
     */
    private void setBirthDayDatePicker() {
        DatePickerDialog.OnDateSetListener dateb = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateDob();
            }

        };

        datePickerDialog = new DatePickerDialog(this, dateb, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(myCalendar2.getTimeInMillis());
        datePickerDialog.getDatePicker().setMinDate(myCalendar3.getTimeInMillis());
    }

}
