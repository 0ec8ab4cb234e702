/*
 * Collects an email, a password and a terms checkbox, checks them, registers the account through
 * the Retrofit service and then logs the user in. Typing in either field re-evaluates whether the
 * sign-up button is enabled, and both the button and the password field's editor action run the
 * same checks before calling createUser. createUser shows a modal spinner and sends the form
 * together with the stored push registration id. On a "200" status it asks DownloadData for a
 * token with the same credentials. When DownloadData reports "token_request" through
 * onTaskCompleted, the host LoginActivity logs in and is finished.
 */
package com.mirarex.travel.hotspot.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import android.widget.CheckBox;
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
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login.LoginResponse;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is the OnTaskCompleted listener given to DownloadData, so token results come back
 * to onTaskCompleted here.
 */
public class SignUpFragment extends Fragment implements OnTaskCompleted {

    private User user;
    @BindView(R.id.btn_sign_up)
    Button mBtnSignUp;
    @BindView(R.id.txt_email)
    EditText mTxtEmail;
    @BindView(R.id.txt_password)
    EditText mTxtPassword;
    @BindView(R.id.signup_parent)
    FrameLayout signup_parent;
    @BindView(R.id.ch_terms_accept)
    CheckBox chTermsAccept;
    private Service service;
    Alerts alerts;
    private UserSeassion userSeassion;
    /**
     * The no-title spinner is built in onCreateView, shown by createUser, and dismissed by the
     * call's callbacks or by onDestroyView.
     */
    private Dialog mdialog;
    private ProgressDialog progressBar;
    LoginActivity loginActivity;
    /**
     * Built with this fragment as its listener, so getUserToken reports its outcome through
     * onTaskCompleted.
     */
    private DownloadData downloadData;


    //////////////locale
    private String languageChinese = "中文";
    private String languageGerman = "germnan";
    private Locale locale;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Must run before any bound field is used below; it also attaches the button's click
        // listener and both fields' text watchers.
        ButterKnife.bind(this, view);

        loginActivity = new LoginActivity();
        userSeassion = new UserSeassion(getActivity());
        service = Api.getAPIService(getActivity());
        alerts = new Alerts();
        mdialog = new Dialog(getActivity());
        // Android requires requestFeature before setContentView adds content, so these two calls
        // cannot swap order.
        mdialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mdialog.setContentView(R.layout.hotspot_progress_dialog);
        // Not cancelable, so the spinner stays up while a sign-up call is in flight; only the
        // call's callbacks, or leaving the screen, dismiss it.
        mdialog.setCancelable(false);

        downloadData = new DownloadData(getActivity(), this);
        // Puts the cursor in the email field and forces the soft keyboard open as soon as the
        // screen appears.
        mTxtEmail.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        mTxtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
                // Repeats actionSignUp's checks without hiding the keyboard. Because isValidEmail
                // rejects empty text, the empty test below can only catch an empty password.
                if (isValidEmail(mTxtEmail.getText().toString())) {
                    if (mTxtEmail.getText().toString().isEmpty() || mTxtPassword.getText().toString().isEmpty()) {
                        alerts.showWarning(signup_parent, getResources().getString(R.string.notification_enter_login_details));
                    } else {
                        createUser(mTxtEmail.getText().toString(), mTxtPassword.getText().toString(), chTermsAccept.isChecked());
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.notification_use_valid_email, Toast.LENGTH_LONG).show();
                }
                // Returning false leaves the editor's default handling of the action in place
                // after this listener runs.
                return false;
            }
        });

        return view;
    }


    ///set locale
    private void initLanguage() {
        if (Locale.getDefault().getDisplayLanguage().equals(languageChinese)) {
            locale = new Locale("zh");
        } else if (Locale.getDefault().getDisplayLanguage().equals(languageGerman)) {
            locale = new Locale("chinese");
        } else {
            locale = new Locale(Locale.getDefault().getDisplayLanguage());
        }
        Locale.setDefault(locale);
        Configuration config = getActivity().getResources().getConfiguration();
        config.locale = locale;
        getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());
    }

    public void createUser(String email, String password, boolean termsAccepted) {
        mdialog.show();
        // Reads the push registration id from the "HS_firebase" preferences (mode 0 is private).
        // It is null when nothing was stored and is passed on unchanged.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("HS_firebase", 0);
        String refreshedToken = sharedPreferences.getString("regId", null);
        Call<LoginResponse> call = service.userSingup(email, password, termsAccepted, refreshedToken);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // A screen left before the answer came has dismissed its dialog in onDestroyView.
                if (!isAdded()) {
                    return;
                }
                // Inside a successful HTTP reply, status "200" moves on to token login and "500"
                // shows the server's message. Any other status shows nothing, but the dialog is
                // still dismissed.
                if (response.isSuccessful()) {
                    if (response.body().Status.equalsIgnoreCase("200")) {
                        alerts.showInfo(signup_parent, getString(R.string.notification_account_success));
                        // Takes the credentials from the fields' current text, not from
                        // createUser's parameters.
                        getNewToken(mTxtEmail.getText().toString(), mTxtPassword.getText().toString(), "password");
                    } else if (response.body().Status.equalsIgnoreCase("500")) {
                        alerts.showInfo(signup_parent, response.body().Message);
                    }

                } else {
                    alerts.showInfo(signup_parent, getString(R.string.notification_error_sign_up));
                }
                mdialog.dismiss();
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // Reached on a network or conversion failure, where no HTTP response exists at
                // all.
                mdialog.dismiss();
                alerts.showInfo(signup_parent, getString(R.string.notification_error_sign_up));
                System.out.println("Login" + t.toString());
            }
        });

    }


    /**
     * Only starts the request; the result arrives asynchronously as the "token_request" case of
     * onTaskCompleted.
     */
    public void getNewToken(String email, String password, String grantType) {
        downloadData.getUserToken(email, password, grantType);
    }

    @OnTextChanged(R.id.txt_email)
    public void textChangeEmail() {
        // Both text watchers call setButtonDisable, so the button tracks the combined state of the
        // two fields.
        setButtonDisable();
    }

    @OnTextChanged(R.id.txt_password)
    public void textChangePassword() {
        setButtonDisable();
    }

    @OnClick(R.id.btn_sign_up)
    public void actionSignUp() {
        // The keyboard is hidden before validation, so it is out of the way of the toast or
        // snackbar that follows.
        hideKeyboard(getContext());

        if (isValidEmail(mTxtEmail.getText().toString())) {
            if (mTxtEmail.getText().toString().isEmpty() || mTxtPassword.getText().toString().isEmpty()) {
                alerts.showWarning(signup_parent, getResources().getString(R.string.notification_enter_login_details));
            } else {
                createUser(mTxtEmail.getText().toString(), mTxtPassword.getText().toString(), chTermsAccept.isChecked());

            }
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
     * The button is enabled only when both fields are non-empty. Email format is checked later, on
     * click. When disabled it shows gray text on a bordered drawable; when enabled it shows white
     * text on a light-green background.
     */
    private void setButtonDisable() {
        if ((mTxtEmail.getText().toString().isEmpty() || mTxtPassword.getText().toString().isEmpty())) {
            mBtnSignUp.setEnabled(false);
            mBtnSignUp.setTextColor(getResources().getColor(R.color.gray_c));
            mBtnSignUp.setBackground(getResources().getDrawable(R.drawable.btn_border));
        } else {
            mBtnSignUp.setEnabled(true);
            mBtnSignUp.setTextColor(getResources().getColor(R.color.white));
            mBtnSignUp.setBackgroundColor(getResources().getColor(R.color.light_green));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host is a LoginActivity; any other host throws ClassCastException
        // here.
        LoginActivity loginActivity = (LoginActivity) getActivity();
        loginActivity.enableNavigationIcon();
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the activity's window, which a rotation destroys with this view.
        mdialog.dismiss();
        // The dismissal comes before super so the dialog is closed while the fragment's view still
        // exists.
        super.onDestroyView();
    }

    @Override
    public void onTaskCompleted(String result) {
        // Only "token_request" is handled, and other results are ignored. The login flow runs
        // first, then the host activity finishes. A screen already left has no activity to run it.
        if (!isAdded()) {
            return;
        }
        // Switching on a null result would throw NullPointerException, so DownloadData is expected
        // to pass a non-null string.
        switch (result) {
            case "token_request":
                ((LoginActivity) getActivity()).actionLogin();
                getActivity().finish();
                break;
        }
    }

    /**
     * The context must be an Activity. A failed cast or any other exception is caught and printed.
     * Forcing the soft input mode to always-hidden also keeps the keyboard down afterwards, and
     * the explicit hide is attempted only when a focused view with a window token exists.
     */
    public static void hideKeyboard(Context activity) {
        try {
            ((Activity) activity).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            if (((Activity) activity).getCurrentFocus() != null
                    && ((Activity) activity).getCurrentFocus().getWindowToken() != null) {
                InputMethodManager inputManager = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(((Activity) activity)
                                .getCurrentFocus().getWindowToken(),
                        0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
