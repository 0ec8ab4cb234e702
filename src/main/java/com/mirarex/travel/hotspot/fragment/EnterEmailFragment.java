/*
 * Collects an email address to finish a WeChat sign-in. The sign-up button turns on once the field
 * holds any text. A click checks the address against Patterns.EMAIL_ADDRESS, then callWeChatLogin
 * sends it with the openId and access_token kept on LoginActivity. A successful response is saved
 * into UserSeassion, and DownloadData then fetches the user details. DownloadData reports back
 * through onTaskCompleted: "login" applies the profile language and ends the activity. A
 * rejection, an HTTP error or a network failure unregisters the WeChat app and marks the session
 * as logged out.
 */
package com.mirarex.travel.hotspot.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.LoginActivity;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login.LoginResponse;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterEmailFragment extends Fragment implements OnTaskCompleted {

    @BindView(R.id.btn_sign_up)
    Button mBtnSignUp;

    @BindView(R.id.txt_email)
    EditText mTxtEmail;

    @BindView(R.id.enter_email_parent)
    FrameLayout EnterEmailParent;

    private Dialog progressBar,mdialog;
    private Service service;
    Alerts alerts;
    private DownloadData downloadData;
    private UserSeassion userSeassion;
    private User user;
    LoginActivity loginActivity;
    private Locale locale;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_enter_email, container, false);
        ButterKnife.bind(this, v);

        loginActivity = new LoginActivity();
        userSeassion = new UserSeassion(getActivity());
        user = new User();
        // The progress dialog cannot be cancelled, so it stays up from the request until a
        // callback or onTaskCompleted dismisses it.
        progressBar = new Dialog(getActivity());
        progressBar.setContentView(R.layout.hotspot_progress_dialog);
        progressBar.setCancelable(false);
        service = Api.getAPIService(getActivity());
        alerts = new Alerts();
        mdialog = new Dialog(getActivity());
        mdialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mdialog.setContentView(R.layout.hotspot_progress_dialog);
        mdialog.setCancelable(false);
        // Passing this as the OnTaskCompleted listener routes DownloadData's results into
        // onTaskCompleted below.
        downloadData = new DownloadData(getActivity(), this);

        // The email field takes focus and the soft keyboard is forced open, so typing can start at
        // once.
        mTxtEmail.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

        return v;
    }

    @OnTextChanged(R.id.txt_email)
    public void textChangeEmail() {
        // Runs on every text change through the binding, so the button state always follows the
        // current field contents.
        setButtonDisable();
    }

    @OnClick(R.id.btn_sign_up)
    public void actionSignUp() {
        hideKeyboard(getContext());

        // Validation runs on the untrimmed text, so trim() only changes an address that already
        // passed the full-pattern match.
        if (isValidEmail(mTxtEmail.getText().toString()) != false) {
            callWeChatLogin(LoginActivity.openId, LoginActivity.access_token, mTxtEmail.getText().toString().trim());
        } else {
            alerts.showWarning(EnterEmailParent, getString(R.string.notification_use_valid_email));
        }
    }

    private boolean isValidEmail(CharSequence target) {
        // An empty or null value returns false without running the pattern. Otherwise the whole
        // text must match, not just a part of it.
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    private void setButtonDisable() {
        // Only emptiness is checked here; a single space still enables the button, and the address
        // format is checked on click.
        if (!mTxtEmail.getText().toString().isEmpty() ) {
            mBtnSignUp.setEnabled(true);
            mBtnSignUp.setTextColor(getResources().getColor(R.color.white));
            mBtnSignUp.setBackgroundColor(getResources().getColor(R.color.light_green));
        } else {
            mBtnSignUp.setEnabled(false);
            mBtnSignUp.setTextColor(getResources().getColor(R.color.gray_c));
            mBtnSignUp.setBackground(getResources().getDrawable(R.drawable.btn_border));
        }
    }

    @Override
    public void onResume() {
        // The cast requires the host to be LoginActivity; any other host throws
        // ClassCastException.
        super.onResume();
        ((LoginActivity)getActivity()).enableNavigationIcon();
    }

    @Override
    public void onTaskCompleted(String result) {
        // The dialog is dismissed before branching, so it closes for any result string, including
        // ones neither case handles.
        if (progressBar.isShowing()) {
            progressBar.dismiss();
        }
        switch (result) {
            case "login":
                // The language name and id come from the profile saved by createLoginSession
                // during callWeChatLogin.
                setAppLocale(userSeassion.getProfile().getUserLanguage(),userSeassion.getProfile().getUserLanguageId());
                ((LoginActivity) getActivity()).actionLogin();
                getActivity().finish();
                break;
            case "login_faield":
                Toast.makeText(getActivity(), "Login Fail", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Hides the soft keyboard for the currently focused view.
     */

    public static void hideKeyboard(Context context) {
        // A Context that is not an Activity throws ClassCastException here, which the catch prints
        // and ignores. Soft input is set to always hidden first, and the keyboard is then closed
        // through the focused view's window token only when one exists.
        try {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Only hide when a view has focus:
            if (((Activity) context).getCurrentFocus() != null && ((Activity) context).getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callWeChatLogin(String wechatID, String accessToken, final String emailAddress) {

        // Retrofit delivers these callbacks on the main thread, so they can touch the dialog and
        // views directly. There are three outcomes: HTTP success with Status "500", HTTP success
        // with any other Status, and HTTP error or network failure.
        progressBar.show();
        service.getWeChatLogin(wechatID, accessToken, emailAddress).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        // Status is compared as a string. A null Status throws
                        // NullPointerException here and lands in the catch below.
                        if (response.body().Status.equals("500")) {
                            progressBar.dismiss();
                            logoutFromWeChat();
                            userSeassion.setUserLoginFalse();
                            alerts.showWarning(EnterEmailParent, response.body().Message);
                        } else {
                            // The user is built from the response tokens and the WeChat nickname
                            // in DataController.mResWeChatVerify. Last name and id are left blank.
                            user.setToken(response.body().access_token);
                            user.setToken_type(response.body().token_type);
                            user.setExpires_in(response.body().expires_in);
                            user.setUserName(DataController.mResWeChatVerify.userInfo.nickname);
                            user.setUserEmail(emailAddress);
                            user.setUserLName("");
                            user.setUserId("");
                            // The session is created and the tokens saved before the details
                            // request, which sends the token with a "bearer " prefix. The dialog
                            // stays up until onTaskCompleted dismisses it.
                            userSeassion.createLoginSession(user, "weChat");
                            userSeassion.saveToken(response.body().access_token, response.body().refresh_token);
                            downloadData.getUserDetailsAfterWeChatLogin("bearer " + response.body().access_token, DataController.mResWeChatVerify.userInfo.nickname, "", emailAddress);
                        }

                    } catch (Exception e) {
                        // A "500" rejection never falls back to the session setup.
                        if ("500".equals(response.body().Status)) {
                            // Unlike the try path, this branch shows no warning and does not
                            // unregister the WeChat app.
                            e.printStackTrace();
                            progressBar.dismiss();
                            userSeassion.setUserLoginFalse();
                            return;
                        }
                        // Any other exception in the block above, such as a null Status, falls
                        // back to the same session setup.
                        user.setToken(response.body().access_token);
                        user.setToken_type(response.body().token_type);
                        user.setExpires_in(response.body().expires_in);
                        user.setUserName(DataController.mResWeChatVerify.userInfo.nickname);
                        user.setUserEmail(emailAddress);
                        user.setUserLName("");
                        user.setUserId("");
                        userSeassion.createLoginSession(user, "weChat");
                        userSeassion.saveToken(response.body().access_token, response.body().refresh_token);
                        downloadData.getUserDetailsAfterWeChatLogin("bearer " + response.body().access_token, DataController.mResWeChatVerify.userInfo.nickname, "", emailAddress);
                    }
                } else {
                    // The cleanup is wrapped because getString throws IllegalStateException once
                    // the fragment is detached from its activity. Only the stack trace is printed
                    // then.
                    progressBar.dismiss();
                    try {
                        logoutFromWeChat();
                        userSeassion.setUserLoginFalse();
                        alerts.showAlert(EnterEmailParent, getString(R.string.txt_error_fb_login));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A network failure takes the same cleanup and alert as an unsuccessful HTTP
                // response.
                progressBar.dismiss();
                try {
                    logoutFromWeChat();
                    userSeassion.setUserLoginFalse();
                    alerts.showAlert(EnterEmailParent, getString(R.string.txt_error_fb_login));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void logoutFromWeChat() {
        // Builds a WeChat API client for the app id in Constant and unregisters the app from
        // WeChat.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), Constant.WECHAT_APPID, true);
        msgApi.unregisterApp();
    }

    /**
     * Maps the profile's display language name to a locale code: for example "Bahasa Indonesia"
     * gives "in". It applies the code through LocaleHelper and stores it with the id and name. A
     * name matching no case changes nothing, and a null name throws NullPointerException from the
     * switch.
     */
    public void setAppLocale(String langguage,String langId) {

        switch(langguage) {
            case "English":
                locale = new Locale( "en" );
                LocaleHelper.setLocale(getActivity(),"en");
                userSeassion.setAppLocale("en",langId,langguage);
                break;
            case "中文(简体)":
                locale = new Locale( "zh" );
                LocaleHelper.setLocale(getActivity(),"zh");
                userSeassion.setAppLocale("zh",langId,langguage);
                break;
            case "Bahasa Indonesia":
                locale = new Locale( "in" );
                LocaleHelper.setLocale(getActivity(),"in");
                userSeassion.setAppLocale("in",langId,langguage);
                break;
        }
        userSeassion.getAppLanaguage();

    }
}
