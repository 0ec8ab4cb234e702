/*
 * Lets a user sign in with email and password inside LoginActivity. The sign-in button is enabled
 * only while both fields are non-empty. Pressing it, or the keyboard action on the password field,
 * checks the email format, then shows a progress dialog and hands the credentials to DownloadData,
 * which reports back through onTaskCompleted. On a "login" response the profile's language becomes
 * the app locale, LoginActivity is notified and the activity finishes, opening MyOrderActivity
 * first when the "from" argument is "200"; any other response shows a mismatch toast.
 */
package com.mirarex.travel.hotspot.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.LoginActivity;
import com.mirarex.travel.hotspot.activity.MyOrderActivity;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.Locale;

public class SignInFragment extends Fragment implements OnTaskCompleted {

    private UserSeassion userSeassion;
    Alerts alerts;
    LoginActivity mLoginActivity;
    @BindView(R.id.btn_sign_in)
    Button mBtnSignIn;
    @BindView(R.id.login_parent)
    FrameLayout login_parent;
    @BindView(R.id.txt_email)
    EditText mTxtEmail;
    @BindView(R.id.txt_password)
    EditText mTxtPassword;

    private User user;
    private Service service;
    /**
     * Progress dialog shown by getNewToken and dismissed in onTaskCompleted; it is built in
     * onCreateView, so neither may run before the view exists.
     */
    private Dialog dialog;
    private Locale locale;
    /**
     * Value of the "from" argument, read in onCreateView; it decides where onTaskCompleted sends
     * the user after a successful login.
     */
    private String fromact=null;


    public SignInFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle=getArguments();
        fromact= bundle.getString("from");
        System.out.println("from--"+fromact);

        mLoginActivity = (LoginActivity) getActivity();
        userSeassion = new UserSeassion(getActivity());
        service = Api.getAPIService(getActivity());

        dialog = new Dialog(getActivity());
        // requestFeature has to come before setContentView on a window, which is why the title is
        // removed first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);

        // Focusing the email field and forcing the soft keyboard open lets the user start typing
        // at once.
        mTxtEmail.requestFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // The keyboard action key on the password field runs the same email check and login as
        // actionLogin, without hiding the keyboard first; returning false leaves the event
        // unconsumed.
        mTxtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (isValidEmail(mTxtEmail.getText().toString())) {
                    getNewToken(mTxtEmail.getText().toString(), mTxtPassword.getText().toString(), "password");
                } else {
                    Toast.makeText(getActivity(), R.string.notification_use_valid_email, Toast.LENGTH_LONG).show();
                }
                return false;
            }
        });

        return view;
    }

    @OnClick(R.id.forgotPassword)
    public void resetPassword() {
        fragmentTransaction(new ForgotPasswordFragment());
    }

    /**
     * Puts the given fragment into main_content and adds the transaction to the back stack, so
     * Back returns to this screen; a null fragment does nothing.
     */
    private void fragmentTransaction(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.main_content, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }


    /**
     * Both text listeners recompute the button state on every edit; for example, clearing the
     * password after typing an email disables the button again.
     */
    @OnTextChanged(R.id.txt_email)
    public void textChangeEmail() {
        setButtonDisable();
    }

    @OnTextChanged(R.id.txt_password)
    public void textChangePassword() {
        setButtonDisable();
    }

    //Enable the sign-in button only when both email and password are filled in
    private void setButtonDisable() {
        if (mTxtEmail.getText().toString().isEmpty() || mTxtPassword.getText().toString().isEmpty()) {
            mBtnSignIn.setEnabled(false);
            mBtnSignIn.setTextColor(getResources().getColor(R.color.gray_c));
            mBtnSignIn.setBackground(getResources().getDrawable(R.drawable.btn_border));
        } else {
            mBtnSignIn.setEnabled(true);
            mBtnSignIn.setTextColor(getResources().getColor(R.color.white));
            mBtnSignIn.setBackgroundColor(getResources().getColor(R.color.light_green));
        }
    }

    @OnClick(R.id.btn_sign_in)
    public void actionLogin() {
        hideKeyboard(getContext());
        if (isValidEmail(mTxtEmail.getText().toString())) {
            getNewToken(mTxtEmail.getText().toString(), mTxtPassword.getText().toString(), "password");
        } else {
            Toast.makeText(getActivity(), R.string.notification_use_valid_email, Toast.LENGTH_LONG).show();
        }

    }

    private boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Shows the blocking dialog and starts the login through DownloadData with this fragment as
     * the callback; grantType passes through unchanged, and both callers send "password".
     */
    public void getNewToken(String username, String password, String grantType) {

        dialog.show();

        DownloadData downloadData = new DownloadData(getActivity(), this);
        downloadData.userLogin(username,password,grantType);
    }

    @Override
    public void onResume() {
        // Each resume, including a return from the back stack, asks LoginActivity to enable its
        // navigation icon.
        super.onResume();
        ((LoginActivity) getActivity()).enableNavigationIcon();
    }

    @Override
    public void onTaskCompleted(String response) {
        dialog.dismiss();

        // Only the word "login", in any letter case, counts as success; any other string is
        // reported as a username and password mismatch.
        if(response.equalsIgnoreCase("login")){
            setAppLocale(userSeassion.getProfile().getUserLanguage(), userSeassion.getProfile().getUserLanguageId());
            ((LoginActivity) getActivity()).actionLogin();
            // With "from" equal to "200" the order list is started before the activity finishes;
            // for "profile" or any other value the activity just finishes.
            if(fromact.equalsIgnoreCase("200")){
                Intent in=new Intent(getActivity(), MyOrderActivity.class);
                startActivity(in);
                getActivity().finish();

            }else if(fromact.equalsIgnoreCase("profile")){
                getActivity().finish();
            }
            getActivity().finish();
        }else{
            Toast.makeText(getActivity(), R.string.notification_username_password_not_match, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps the profile's language name to a locale code, applies it through LocaleHelper and saves
     * the code, id and name in the session; a name outside the three listed cases changes nothing
     * before the closing getAppLanaguage call.
     */
    public void setAppLocale(String userLanguage, String userLanguageId) {

        switch (userLanguage) {
            case "English":
                locale = new Locale("en");
                LocaleHelper.setLocale(getActivity(), "en");
                userSeassion.setAppLocale("en", userLanguageId, userLanguage);

                break;
            case "\u4e2d\u6587(\u7b80\u4f53)":
                locale = new Locale("zh");
                LocaleHelper.setLocale(getActivity(), "zh");
                userSeassion.setAppLocale("zh", userLanguageId, userLanguage);
                break;
            case "Bahasa Indonesia":
                locale = new Locale("in");
                LocaleHelper.setLocale(getActivity(), "in");
                userSeassion.setAppLocale("in", userLanguageId, userLanguage);
                break;
        }


        userSeassion.getAppLanaguage();
    }

    /**
     * Sets the window's soft input state to always hidden, then hides the keyboard from the
     * focused view's window token if there is one; ctx must be an Activity, and any exception is
     * printed and swallowed.
     */
    public static void hideKeyboard(Context ctx) {
        try {
            ((Activity) ctx).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (((Activity) ctx).getCurrentFocus() != null
                    && ((Activity) ctx).getCurrentFocus().getWindowToken() != null) {
                ((InputMethodManager) ctx
                        .getSystemService(Activity.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                ((Activity) ctx).getCurrentFocus()
                                        .getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
