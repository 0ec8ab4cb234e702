/*
 * Hosts the login flow as fragments swapped into R.id.main_content and, once a login succeeds,
 * sends the user on to the screen named by the launching intent. Each swap goes through
 * fragmentTransaction, so every screen adds one back stack entry, and the back handlers finish the
 * activity once that stack is used up. actionLogin reads the "previous_activity" value captured in
 * onCreate. It treats the user as logged in if the session says so or a Facebook access token
 * exists and has not expired. Logged in, it opens the matching destination; otherwise it
 * relaunches this activity with the same key.
 */
package com.mirarex.travel.hotspot.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.Explode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.fragment.EnterEmailFragment;
import com.mirarex.travel.hotspot.fragment.LoginFragment;
import com.mirarex.travel.hotspot.fragment.SignInFragment;
import com.mirarex.travel.hotspot.fragment.SignUpFragment;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.mifiReservation.WifiReservationActivity;
import com.mirarex.travel.hotspot.mifiReservation.WifiReservationEnterPromoActivity;
import com.mirarex.travel.hotspot.mifiReservation.WifiReservationListActivity;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.UserSeassion;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.fabric.sdk.android.Fabric;

public class LoginActivity extends AppCompatActivity {

    /**
     * Built in onCreate with default sign-in options plus the email scope.
     */
    private GoogleSignInClient mGoogleSignInClient;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Holds the fragment most recently created by loadFragment; an unrecognised name leaves it
     * unchanged.
     */
    Fragment fragment;
    /**
     * Replaced in onCreate by the "previous_activity" extra, which is null when the extra is
     * absent, so every comparison in actionNextActivity checks for null first.
     */
    private String nextActivityName = "";
    /**
     * Product taken from the launching intent and forwarded to most destinations and relaunches;
     * null if the extra was not sent.
     */
    private Product product;
    private UserSeassion userSeassion;
    /**
     * Initialised to this instance at construction and used as the Context for intents and
     * hideKeyboard.
     */
    private Context context = LoginActivity.this;
    private String fromActivity = null;

    private IWXAPI wxAPI;

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so a session is built from the incoming base
        // context here just to read the saved language; onCreate replaces it with one built on the
        // activity.
        this.userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase,this.userSeassion.getAppLanaguage()));
    }

    private static final String TAG = LoginActivity.class.getSimpleName();
    final static String SCOPES[] = {"https://sampletenant.example/web/user_impresonation"};
    final static String MSGRAPH_URL
            = "https://sampleapi.example/web";
    /**
     * Read from the "fav" extra and defaults to 0 when the extra is missing.
     */
    private int back_act; // 100 = only finish after login
    public static String access_token;
    public static String openId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Crashlytics is initialised before any content, so failures during the rest of setup are
        // reported.
        Fabric.with(this, new Crashlytics());
        // A window feature must be requested before setContentView adds content, otherwise the
        // framework throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView so the toolbar view exists when mToolbar is
        // injected.
        ButterKnife.bind(this);
        System.out.println(1);
        userSeassion = new UserSeassion(context);
        final Intent intent = this.getIntent();
        // Missing extras leave product and nextActivityName null and back_act 0, which sends
        // actionNextActivity to its final profile branch.
        if (intent != null) {
            product = intent.getParcelableExtra(Constant.KEY_PRODUCT);
            nextActivityName = intent.getStringExtra("previous_activity");
            back_act = intent.getIntExtra("fav", 0);
        }
        // Because fragmentTransaction adds to the back stack, the stack holds exactly one entry
        // after this call; backstackFragment and onBackPressed rely on that count.
        loadFragment("login");
        // Explode and window enter transitions exist only from API 21, so older devices skip the
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Explode explode = new Explode();
            getWindow().setEnterTransition(explode);
        }

        changeStatusBarColor();

        // Google Login
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }


    /**
     * Throws an unchecked exception unconditionally; the View parameter fits the signature of a
     * layout onClick handler.
     */
    public void forceCrash(View view) {
        throw new RuntimeException("This is a crash");
    }

    /**
     * Matches exact, case-sensitive names; any other string, including a near miss like "signup",
     * creates nothing and commits no transaction. Only the sign-in screen receives arguments, with
     * "from" set to "profile".
     */
    public void loadFragment(String fragmentName) {
        if (fragmentName.equals("login")) {
            fragment = new LoginFragment();
            fragmentTransaction(fragment);
        } else if (fragmentName.equals("signIn")) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "profile");
            fragment = new SignInFragment();
            fragment.setArguments(bundle);
            fragmentTransaction(fragment);
        } else if(fragmentName.equals("signUp")) {
            fragment = new SignUpFragment();
            fragmentTransaction(fragment);
        } else if(fragmentName.equals("enterEmailUp")){
            fragment = new EnterEmailFragment();
            fragmentTransaction(fragment);
        }

    }

    /**
     * replace drops whatever fragment is in main_content, and addToBackStack(null) records the
     * swap so a back press restores the previous fragment. A null fragment is ignored.
     */
    private void fragmentTransaction(Fragment fragment) {
        if (fragment != null) {
            android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
            android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.main_content, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    public void actionLogin () {
        actionNextActivity();
    }

    protected void backstackFragment() {
        // With only the login entry left, popping would empty the container, so the activity
        // finishes. The pop and removal below still run in that case.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1){
            LoginActivity.this.finish();
        }
        getSupportFragmentManager().popBackStack();
        removeCurrentFragment();

    }

    /**
     * Removes whatever fragment sits in main_content. commitAllowingStateLoss avoids an exception
     * when state has already been saved, for example after finish was called above. An empty
     * transaction is still committed when nothing is found.
     */
    private void removeCurrentFragment() {
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.main_content);
        if (currentFragment != null) {
            fragmentTransaction.remove(currentFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard(context);
        // backStackCount duplicates the call on the next line and is not read again.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        // The count is read after super has handled the press. For example, with only the login
        // fragment shown the count goes from 1 to 0, so the activity finishes and slides down
        // instead of leaving a blank container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (back_act == 100) {
                finish();
                overridePendingTransition(R.anim.stay, R.anim.slide_down);
            }else{
                finish();
                overridePendingTransition(R.anim.stay, R.anim.slide_down);
            }

        }
    }

    /**
     * The cast means a non-Activity context throws ClassCastException, which is caught and
     * printed. The soft input mode is set to hidden first so the keyboard stays closed on later
     * focus changes. It is only hidden immediately when a focused view with a window token exists.
     */
    public static void hideKeyboard(Context context) {
        try {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager
                    .LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (((Activity) context).getCurrentFocus() != null && ((Activity) context).getCurrentFocus().getWindowToken() != null) {
                InputMethodManager inputManager =
                        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The close icon hides the keyboard and performs one back step, popping one fragment or
     * finishing when none remain.
     */
    public void  enableNavigationIcon() {
        mToolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(context);
                onBackPressed();
            }
        });
    }

    /**
     * This close icon finishes the whole activity at once, whatever fragments are on the back
     * stack.
     */
    public void  enableNavigationIconFinish() {
        mToolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                LoginActivity.this.overridePendingTransition(R.anim.stay, R.anim.slide_down);
            }
        });
    }

    /**
     * Each named branch repeats the same login test: session login, or a Facebook token that is
     * present and not expired. If either holds, it starts the destination and finishes; if not, it
     * starts a fresh LoginActivity carrying the same "previous_activity" key, so the next login
     * routes to the same place. With back_act 100 none of that runs and the activity only
     * finishes.
     */
    private void actionNextActivity() {
        if (back_act == 100) {
            finish();
        } else {

            // "add_to_cart" leads to booking date selection with the product attached.
            if (nextActivityName != null && nextActivityName.equals("add_to_cart")) {
                boolean facebookLogin = false;
                AccessToken accessToken = AccessToken.getCurrentAccessToken();

                if (accessToken != null && !accessToken.isExpired()) {
                    facebookLogin = true;
                }

                if (userSeassion.checkLogin() || facebookLogin == true) {
                    // Logged in: continue to booking date selection
                    Intent intent = new Intent(context.getApplicationContext(), SelectBookingDateActivity.class);
                    // The intent is started from the application context, which is not an
                    // activity, so FLAG_ACTIVITY_NEW_TASK is required to launch it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra(Constant.KEY_PRODUCT, product);
                    context.startActivity(intent);
                    finish();
                } else {
                    // The relaunch keeps product and key but not "fav", so the new instance has
                    // back_act 0 and will route rather than just finish.
                    Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                    intent.putExtra(Constant.KEY_PRODUCT, product);
                    intent.putExtra("previous_activity", "add_to_cart");
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                    finish();
                }
            } else if (nextActivityName != null && nextActivityName.equals("WishListActivity")) {
                boolean facebookLogin = false;
                AccessToken accessToken = AccessToken.getCurrentAccessToken();

                if (accessToken != null && !accessToken.isExpired()) {
                    facebookLogin = true;
                }

                if (userSeassion.checkLogin() || facebookLogin == true) {
                    // "WishListActivity" follows the same pattern, with the product forwarded to
                    // the wish list screen.
                    Intent intent = new Intent(context.getApplicationContext(), WishListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra(Constant.KEY_PRODUCT, product);
                    context.startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                    intent.putExtra(Constant.KEY_PRODUCT, product);
                    intent.putExtra("previous_activity", "WishListActivity");
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                    finish();
                }
            }else if (nextActivityName != null && nextActivityName.equals("MyOrderActivity")) {
                boolean facebookLogin = false;
                AccessToken accessToken = AccessToken.getCurrentAccessToken();

                if (accessToken != null && !accessToken.isExpired()) {
                    facebookLogin = true;
                }

                if (userSeassion.checkLogin() || facebookLogin == true) {
                    // "MyOrderActivity" opens the orders screen the same way.
                    Intent intent = new Intent(context.getApplicationContext(), MyOrderActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra(Constant.KEY_PRODUCT, product);
                    context.startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                    intent.putExtra(Constant.KEY_PRODUCT, product);
                    intent.putExtra("previous_activity", "MyOrderActivity");
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                    finish();
                }
            }else if (nextActivityName != null && nextActivityName.equals("wifi_reservation")) {
                boolean facebookLogin = false;
                AccessToken accessToken = AccessToken.getCurrentAccessToken();

                if (accessToken != null && !accessToken.isExpired()) {
                    facebookLogin = true;
                }

                if (userSeassion.checkLogin() || facebookLogin == true) {
                    // "wifi_reservation" opens the reservation list without the product and slides
                    // in from the right.
                    startActivity(new Intent(context.getApplicationContext(), WifiReservationListActivity.class));
                    this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    finish();
                } else {
                    Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                    intent.putExtra(Constant.KEY_PRODUCT, product);
                    intent.putExtra("previous_activity", "wifi_reservation");
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                    finish();
                }
            }
            // For Hotspot MiFi Promo
            else if (nextActivityName != null && nextActivityName.equals("wifi_promo_code")) {
                boolean facebookLogin = false;
                AccessToken accessToken = AccessToken.getCurrentAccessToken();

                if (accessToken != null && !accessToken.isExpired()) {
                    facebookLogin = true;
                }

                if (userSeassion.checkLogin() || facebookLogin == true) {
                    // "wifi_promo_code" opens the reservation screen with the product through
                    // startActivityForResult with request code 113, then finishes this activity.
                    Intent intent = new Intent(context.getApplicationContext(), WifiReservationActivity.class);
                    intent.putExtra(Constant.KEY_PRODUCT, product);
                    startActivityForResult(intent,113);
                    this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    finish();
                }else{
                    Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                    intent.putExtra(Constant.KEY_PRODUCT, product);
                    intent.putExtra("previous_activity", "wifi_promo_code");
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                    finish();
                }
            }
            // For Hotspot MiFi Upgrades
            else if (nextActivityName != null && nextActivityName.equals("wifi_upgrade")) {
                boolean facebookLogin = false;
                AccessToken accessToken = AccessToken.getCurrentAccessToken();

                if (accessToken != null && !accessToken.isExpired()) {
                    facebookLogin = true;
                }
                if (userSeassion.checkLogin() || facebookLogin == true) {
                    // "wifi_upgrade" forwards no product, either to the upgrade screen or on the
                    // relaunch below.
                    Intent intent = new Intent(context.getApplicationContext(), WifiUpgradeWithSerialNoActivity.class);
                    startActivityForResult(intent,113);
                    this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    finish();
                } else {
                    Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                    intent.putExtra("previous_activity", "wifi_upgrade");
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                    finish();
                }
            }
            // For Hotspot Reservation Promo code
            else if (nextActivityName != null && nextActivityName.equals("wifi_reservation_promo_code")) {
                boolean facebookLogin = false;
                AccessToken accessToken = AccessToken.getCurrentAccessToken();

                if (accessToken != null && !accessToken.isExpired()) {
                    facebookLogin = true;
                }

                if (userSeassion.checkLogin() || facebookLogin == true) {
                    // "wifi_reservation_promo_code" opens promo code entry, again with request
                    // code 113 and no product.
                    startActivityForResult(new Intent(context.getApplicationContext(), WifiReservationEnterPromoActivity.class),113);
                    this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    finish();
                } else {
                    Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                    intent.putExtra("previous_activity", "wifi_reservation_promo_code");
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                    finish();
                }
            }
            // For notification Promo
            else if (nextActivityName != null && nextActivityName.equals("NotificationActivity")) {
                boolean facebookLogin = false;
                AccessToken accessToken = AccessToken.getCurrentAccessToken();

                if (accessToken != null && !accessToken.isExpired()) {
                    facebookLogin = true;
                }

                if (userSeassion.checkLogin() || facebookLogin == true) {

                    // "NotificationActivity" opens the notification screen with request code 113;
                    // its relaunch path also omits the product.
                    startActivityForResult(new Intent(context.getApplicationContext(), NotificationActivity.class),113);
                    this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    finish();
                } else {
                    Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                    intent.putExtra("previous_activity", "NotificationActivity");
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                    finish();
                }
            }
            else {
                // Reached when nextActivityName is null or matches no branch; profile is opened
                // with "logged" and no login check.
                Intent intent = new Intent(LoginActivity.this, ProfileActivity.class);
                intent.putExtra("previous_activity", "logged");
                startActivity(intent);
                finish();
            }
        }
    }

    private void changeStatusBarColor() {
        // On API 23 and above, the light status bar flag gives dark icons that stay visible on the
        // white bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);

        }
    }

}
