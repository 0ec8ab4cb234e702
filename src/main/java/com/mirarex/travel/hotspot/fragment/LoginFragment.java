/*
 * Runs the app's login screen, which offers Facebook, Google and WeChat sign-in plus links to the
 * email sign-in and sign-up fragments and to the terms and privacy pages. Each provider first
 * yields a token, which is sent to the backend through Service. On success the shared User is
 * filled and stored in UserSeassion, and DownloadData fetches the user details. DownloadData
 * reports back through onTaskCompleted, which sets the locale and closes the activity. WeChat
 * differs: its auth code arrives in the static WXEntryActivity.token and is picked up in onResume,
 * verified, and then either logged in or routed to email entry.
 */
package com.mirarex.travel.hotspot.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.LoginActivity;
import com.mirarex.travel.hotspot.activity.SelectBookingDateActivity;
import com.mirarex.travel.hotspot.activity.UrlBrowserActivity;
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
import com.mirarex.travel.hotspot.util.UploadData;
import com.mirarex.travel.hotspot.util.UserSeassion;
import com.mirarex.travel.hotspot.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnTaskCompleted so that the UploadData and DownloadData helpers can report back
 * through onTaskCompleted with a string key once their requests end.
 */
public class LoginFragment extends Fragment implements OnTaskCompleted {
    private String TAG = "LoginFragment";
    /**
     * Receives Facebook login results; onActivityResult forwards every request code except
     * RC_SIGN_IN to it.
     */
    private CallbackManager callbackManager;
    private LoginButton loginButton;
    private static final String EMAIL = "email";
    private static final String PROFILE = "public_profile";
    private Service service;
    /**
     * One User instance shared by all three login flows; profile image, tokens and names are
     * written into it step by step before it is saved in the session.
     */
    private User user;
    UserSeassion userSeassion;
    /**
     * A single progress dialog shown around each backend call; it is dismissed on failure, in
     * onTaskCompleted and at the start of onResume.
     */
    private android.app.Dialog progressBar;
    private UploadData uploadData;
    DownloadData downloadData;

    @BindView(R.id.btn_login_wechat)
    RelativeLayout btn_login_wechat;

    @BindView(R.id.login_parent)
    FrameLayout login_parent;
    @BindView(R.id.fb)
    RelativeLayout fb;

    Alerts alerts;
    @BindView(R.id.txt_fb)
    TextView txtFb;
    private Locale locale;
    /**
     * Request code that onActivityResult uses to tell the Google sign-in result apart from the
     * Facebook one.
     */
    private int RC_SIGN_IN = 113;
    private GoogleSignInClient mGoogleSignInClient;

    // wechat section
    private IWXAPI wxAPI;

    public LoginFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must come before any @BindView field is touched, because btn_login_wechat and
        // txtFb are used a few lines below.
        ButterKnife.bind(this, view);
        userSeassion = new UserSeassion(getActivity());
        alerts = new Alerts();
        progressBar = new android.app.Dialog(getActivity());
        progressBar.setContentView(R.layout.hotspot_progress_dialog);
        // Both helpers get this fragment as their listener, so their results come back to
        // onTaskCompleted.
        uploadData = new UploadData(getActivity(), LoginFragment.this);
        downloadData = new DownloadData(getActivity(), LoginFragment.this);
        // wechat section
        wxAPI = WXAPIFactory.createWXAPI(getContext(), Constant.WECHAT_APPID, true);
        // The app id must be registered with the WeChat API before weChatLogin can send an auth
        // request through it.
        wxAPI.registerApp(Constant.WECHAT_APPID);

        // The WeChat button is hidden when the WeChat app is missing, since the SendAuth request
        // is handled by that app.
        if (!wxAPI.isWXAppInstalled()) {
            btn_login_wechat.setVisibility(View.GONE);
        }
        boolean isLoggedIn = false;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A present, unexpired Facebook token skips the login screen and opens the booking date
        // screen. The rest of this method still runs, so the view is fully built before it
        // returns.
        isLoggedIn = accessToken != null && !accessToken.isExpired();
        if (isLoggedIn) {
            txtFb.setText(getResources().getString(R.string.lbl_logout));
            startActivity(new Intent(getActivity(), SelectBookingDateActivity.class));
            getActivity().finish();

        }
        user = new User();
        callbackManager = CallbackManager.Factory.create();
        loginButton = view.findViewById(R.id.login_button);
        // Only the email read permission is requested from Facebook; the Graph request below
        // relies on it to read the email field.
        loginButton.setReadPermissions(Arrays.asList(EMAIL));
        // Makes Facebook deliver the login activity result to this fragment's onActivityResult
        // rather than only to the activity.
        loginButton.setFragment(this);

        service = Api.getAPIService(getActivity());

        // Requesting an ID token with this client id makes account.getIdToken non-null after
        // sign-in; that token is what createGmailUser sends to the backend.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(Constant.PRDFireBaseClientID)
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(),gso);
        return view;
    }

    /**
     * Fetches the Facebook "me" object with the fields set below, then hands the names, email and
     * Facebook access token to createUser. The callback runs after executeAsync returns.
     */
    private void setFacebookData(final LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            System.out.println("GraphResponse--" + response);
                            System.out.println("JSONObject--" + object);
                            // getString throws JSONException when a field is absent. For example,
                            // if an account shares no email, the outer catch is taken and
                            // createUser never runs, so no dialog or alert appears.
                            String email = response.getJSONObject().getString("email");
                            String fname = response.getJSONObject().getString("first_name");
                            String lname = response.getJSONObject().getString("last_name");

                            String uId = "";
                            // If the current Profile is null, getId throws and the exception is
                            // caught here. uId then stays "" and no profile image is set, but
                            // createUser still runs below.
                            try {
                                Profile profile = Profile.getCurrentProfile();
                                String id = profile.getId();
                                uId = id;
                                String link = profile.getLinkUri().toString();
                                Log.i("Link", link);
                                System.out.println("Link" + link);
                                if (Profile.getCurrentProfile() != null) {
                                    user.setProfile_image(Profile.getCurrentProfile().getProfilePictureUri(200, 200) + "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The email is passed both as the email and as the name argument, and
                            // "fb" is the session type stored by createLoginSession.
                            createUser(email, loginResult.getAccessToken().getToken(), email, "fb", fname, lname, uId);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,email,first_name,last_name,gender,location");
        request.setParameters(parameters);
        request.executeAsync();
    }
    // user creates account via facebook
    public void createUser(String email, String facebook_token, final String facebook_name,
                           final String type, final String fname, final String lname, final String id) {
        progressBar.show();
        service.FacebookLogin(facebook_token, email, facebook_name).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    // The body is read without a null check, so a successful response is expected
                    // to always carry a LoginResponse.
                    user.setToken(response.body().access_token);
                    user.setToken_type(response.body().token_type);
                    user.setExpires_in(response.body().expires_in);
                    user.setUserName(fname);
                    user.setUserEmail(email);
                    user.setUserLName(lname);
                    user.setUserId(id);
                    userSeassion.createLoginSession(user, type);
                    userSeassion.saveToken(response.body().access_token,response.body().refresh_token);
                    // The backend token gets the "bearer " prefix before it is handed to
                    // DownloadData, which answers later with the "login" or "login_faield" key.
                    downloadData.getUserDetailsAfterFbLogin("bearer "+response.body().access_token,fname,lname,email);
                } else {
                    progressBar.dismiss();
                    try {
                        // Logging out of Facebook matters here: otherwise the token check in
                        // onCreateView would find a valid Facebook token next time and skip this
                        // screen even though the backend login failed.
                        LoginManager.getInstance().logOut();
                        userSeassion.setUserLoginFalse();
                        // getString throws when the fragment is no longer attached by the time the
                        // callback arrives, so this block is wrapped in try/catch.
                        alerts.showAlert(login_parent, getString(R.string.txt_error_fb_login));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.e(TAG, "Unable to submit post to API.");
                progressBar.dismiss();
                try {
                    LoginManager.getInstance().logOut();
                    userSeassion.setUserLoginFalse();
                    alerts.showAlert(login_parent, getString(R.string.txt_error_fb_login));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as createUser but uses Service.GoogleLogin, with the Google ID token in the
     * facebook_token parameter and no name argument. The failure handling is shared as well,
     * including the Facebook logout and the same error text.
     */
    public void createGmailUser(String email, String facebook_token,
                           final String type, final String fname, final String lname, final String id) {
        progressBar.show();
        service.GoogleLogin(facebook_token, email).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    user.setToken(response.body().access_token);
                    user.setToken_type(response.body().token_type);
                    user.setExpires_in(response.body().expires_in);
                    user.setUserName(fname);
                    user.setUserEmail(email);
                    user.setUserLName(lname);
                    user.setUserId(id);
                    userSeassion.createLoginSession(user, type);
                    userSeassion.saveToken(response.body().access_token,response.body().refresh_token);
                    // Google logins use the same user-details request as Facebook, so the same
                    // "login" key completes them in onTaskCompleted.
                    downloadData.getUserDetailsAfterFbLogin("bearer "+response.body().access_token,fname,lname,email);
                } else {
                    progressBar.dismiss();
                    try {
                        LoginManager.getInstance().logOut();
                        userSeassion.setUserLoginFalse();
                        alerts.showAlert(login_parent, getString(R.string.txt_error_fb_login));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.e(TAG, "Unable to submit post to API.");
                progressBar.dismiss();
                try {
                    LoginManager.getInstance().logOut();
                    userSeassion.setUserLoginFalse();
                    alerts.showAlert(login_parent, getString(R.string.txt_error_fb_login));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a short toast; used for Facebook cancel and error feedback.
     */
    public void Msg(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Routes results by request code: RC_SIGN_IN goes to the Google handler, and every other code
     * goes to the Facebook CallbackManager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Clicking the SDK LoginButton starts the Facebook login. The outcome only comes back later
     * through onActivityResult and the CallbackManager, so registering the callback after
     * performClick still catches it. Each tap registers a new callback.
     */
    @OnClick(R.id.fb)
    public void actionFacebookLogin() {
        loginButton.performClick();
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                setFacebookData(loginResult);
            }

            @Override
            public void onCancel() {
                // A cancelled Facebook login only shows a toast; no session or dialog state is
                // touched.
                Msg("Cancelled");

            }

            @Override
            public void onError(FacebookException error) {
                Msg(error.toString());
            }

        });
    }

    @OnClick(R.id.btn_login_wechat)
    public void actionWeChatLoginAction() {
        weChatLogin();
    }

    /**
     * Starts the Google account picker; the result comes back to onActivityResult under
     * RC_SIGN_IN.
     */
    @OnClick(R.id.btn_sign_in_google)
    public void actionGoogleLogin() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);

    }


    /**
     * LoginActivity swaps fragments by this key; the cast means the host must be a LoginActivity.
     */
    @OnClick(R.id.btn_create_account)
    public void actionSignUp() {
        ((LoginActivity) getActivity()).loadFragment("signUp");

    }

    @OnClick(R.id.btn_sign_in)
    public void actionSignIn() {
        ((LoginActivity) getActivity()).loadFragment("signIn");

    }

    /**
     * Asks the WeChat app for user-info authorization. The answer does not return here:
     * WXEntryActivity receives it and sets its static token, which onResume picks up when this
     * screen comes back.
     */
    public void weChatLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        wxAPI.sendReq(req);
    }

    /**
     * Dismisses any leftover dialog first, so a login that was still pending does not keep the
     * screen blocked. It then starts WeChat verification if a code was left in
     * WXEntryActivity.token.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (progressBar.isShowing()) {
                progressBar.dismiss();
            }
        } catch (Exception e) {

        }
        if (WXEntryActivity.token != null) {
            progressBar.show();
            // The code is exchanged with the "authorization_code" grant type; DownloadData answers
            // with "we_chat_user_verify" or "we_chat_user_verify_fail".
            downloadData.getWeChatVerifyUser(WXEntryActivity.token, "authorization_code");
        }
        try {
            // Clearing the static token stops the next onResume from verifying the same code a
            // second time.
            WXEntryActivity.token = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((LoginActivity) getActivity()).enableNavigationIconFinish();

    }

    @OnClick(R.id.txt_agree_terms)
    public void showTerms() {

        // UrlBrowserActivity reads the page address from the "url" extra and the screen title from
        // the "title" extra.
        Intent intent = new Intent(getContext(), UrlBrowserActivity.class);
        intent.putExtra("url", "https://app.example/terms-of-use-mobile.php");
        intent.putExtra("title", getResources().getString(R.string.title_terms_of_use));
        startActivity(intent);

    }

    @OnClick(R.id.txt_priv)
    public void showPolicy() {
        Intent intent = new Intent(getContext(), UrlBrowserActivity.class);
        intent.putExtra("url", "https://app.example/privacy-policy-mobile.php");
        intent.putExtra("title", getResources().getString(R.string.title_privacy_policy));
        startActivity(intent);

    }


    /**
     * Dispatches helper results by key: "login" completes any provider login, "login_faield" shows
     * a failure toast, and the two WeChat keys handle the verification step. The WeChat checks are
     * separate ifs after the login if/else-if.
     */
    @Override
    public void onTaskCompleted(String responseKey) {
        if (progressBar.isShowing()) {
            progressBar.dismiss();
        }
        if (responseKey.equalsIgnoreCase("login")) {
            // The locale comes from the profile that DownloadData just stored, so it must be
            // applied before actionLogin opens the next screen and this activity finishes.
            setAppLocale(userSeassion.getProfile().getUserLanguage(), userSeassion.getProfile().getUserLanguageId());
            ((LoginActivity) getActivity()).actionLogin();
            getActivity().finish();
        } else if (responseKey.equalsIgnoreCase("login_faield")) {
            Toast.makeText(getActivity(), "Login Fail", Toast.LENGTH_LONG).show();
        }
        if (responseKey.equalsIgnoreCase("we_chat_user_verify")) {
            if (DataController.mResWeChatVerify != null) {
                // On status 200, the openid and access token are stored in LoginActivity's static
                // fields before branching. A known WeChat user logs in directly with the returned
                // email; a new one is sent to the "enterEmailUp" fragment.
                if (DataController.mResWeChatVerify.baseResult.Status == 200) {
                    LoginActivity.openId = DataController.mResWeChatVerify.openid;
                    LoginActivity.access_token = DataController.mResWeChatVerify.accessToken;
                    if (DataController.mResWeChatVerify.isExistingWeChatUser) {
                        // user is already present -- lets login
                        callWeChatLogin(DataController.mResWeChatVerify.openid, DataController.mResWeChatVerify.accessToken, DataController.mResWeChatVerify.userInfo.email);
                    } else {
                        // user needs to be created for that lets take the user to email and phone login and create
                        ((LoginActivity) getActivity()).loadFragment("enterEmailUp");
                    }
                } else {
                    // A non-200 result shows the backend's own message; a missing verify result
                    // shows the generic failure text below.
                    alerts.showInfo(login_parent, DataController.mResWeChatVerify.baseResult.Message);
                }

            } else {
                alerts.showInfo(login_parent, getString(R.string.txt_weChat_login_verification_fail));
            }
        }
        if (responseKey.equalsIgnoreCase("we_chat_user_verify_fail")) {
            alerts.showInfo(login_parent, getString(R.string.txt_weChat_login_verification_fail));
        }
    }

    /**
     * Maps one of three language display names to a locale code and applies it to both
     * LocaleHelper and the session. For example, "English" gives Locale("en"),
     * LocaleHelper.setLocale(activity, "en") and userSeassion.setAppLocale("en", id, "English").
     * Any other name matches no case and changes nothing, while a null name makes the switch
     * throw.
     */
    public void setAppLocale(String lang, String id) {
        switch (lang) {
            case "English":
                locale = new Locale("en");
                LocaleHelper.setLocale(getActivity(), "en");
                userSeassion.setAppLocale("en",id,lang);
                break;
            case "\u4e2d\u6587(\u7b80\u4f53)":
                locale = new Locale("zh");
                LocaleHelper.setLocale(getActivity(), "zh");
                userSeassion.setAppLocale("zh",id,lang);
                break;
            case "Bahasa Indonesia":
                // "in" is the code Java's Locale uses for Indonesian.
                locale = new Locale("in");
                LocaleHelper.setLocale(getActivity(), "in");
                userSeassion.setAppLocale("in",id,lang);
                break;

        }
        userSeassion.getAppLanaguage();
    }

    /**
     * getResult throws ApiException when Google sign-in fails or is cancelled, which shows the
     * failure alert. On success an info banner is shown and the account and its ID token go to
     * setGoogleData.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            String idToken = account.getIdToken();

            alerts.showInfo(login_parent,"Google SignIn Success");

            // Signed in successfully, show authenticated UI.
            setGoogleData(account,idToken);
        } catch (ApiException e) {
            Log.w(TAG, "signInResult:failed code=" + e.getMessage());
            alerts.showAlert(login_parent,"Google SignIn fail please try again");

        }
    }

    /**
     * Copies the photo URL into the shared User, then sends the given name, family name, email,
     * account id and ID token to createGmailUser with type "gmail". A null account does nothing.
     */
    private void setGoogleData( GoogleSignInAccount account,String socialIdToken) {
        if (account != null) {
            try {
                account.getDisplayName();
                String personGivenName = account.getGivenName();
                String personFamilyName = account.getFamilyName();
                String personEmail = account.getEmail();

                String idToken = socialIdToken;
                String personId = account.getId();
                Uri personPhoto = account.getPhotoUrl();
                user.setProfile_image(personPhoto+"");
                createGmailUser(personEmail, idToken, "gmail", personGivenName, personFamilyName, personId);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Logs an already known WeChat user in with the openid and access token from verification. An
     * HTTP success whose body Status is "500" counts as a rejection: it shows the backend message,
     * unregisters the WeChat API and marks the session logged out. Otherwise it sets up the
     * session like the other providers.
     */
    public void callWeChatLogin(String openId, String accessToken, final String email) {
        progressBar.show();
        service.getWeChatLogin(openId, accessToken, email).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        // Status is compared as a string. If it is null, equals throws, and
                        // control passes to the catch block below.
                        if (response.body().Status.equals("500")) {
                            progressBar.dismiss();
                            logoutFromWeChat();
                            userSeassion.setUserLoginFalse();
                            alerts.showWarning(login_parent, response.body().Message);
                        } else {
                            user.setToken(response.body().access_token);
                            user.setToken_type(response.body().token_type);
                            user.setExpires_in(response.body().expires_in);
                            // WeChat login yields only the email here, so names and user id are
                            // stored as empty strings and passed empty to the user-details
                            // request.
                            user.setUserName("");
                            user.setUserEmail(email);
                            user.setUserLName("");
                            user.setUserId("");
                            userSeassion.createLoginSession(user, "weChat");
                            userSeassion.saveToken(response.body().access_token, response.body().refresh_token);
                            downloadData.getUserDetailsAfterFbLogin("bearer " + response.body().access_token, "", "", email);
                        }
                    } catch (Exception e) {
                        // A "500" rejection never falls back to the session setup.
                        if ("500".equals(response.body().Status)) {
                            e.printStackTrace();
                            progressBar.dismiss();
                            userSeassion.setUserLoginFalse();
                            return;
                        }
                        // Any exception in the try block whose Status is not "500" ends up here
                        // and runs the same session setup as the success branch.
                        user.setToken(response.body().access_token);
                        user.setToken_type(response.body().token_type);
                        user.setExpires_in(response.body().expires_in);
                        user.setUserName("");
                        user.setUserEmail(email);
                        user.setUserLName("");
                        user.setUserId("");
                        userSeassion.createLoginSession(user, "weChat");
                        userSeassion.saveToken(response.body().access_token, response.body().refresh_token);
                        downloadData.getUserDetailsAfterFbLogin("bearer " + response.body().access_token, "", "", email);
                    }
                } else {
                    progressBar.dismiss();
                    try {
                        logoutFromWeChat();
                        userSeassion.setUserLoginFalse();
                        alerts.showAlert(login_parent, getString(R.string.txt_error_fb_login));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progressBar.dismiss();
                try {
                    logoutFromWeChat();
                    userSeassion.setUserLoginFalse();
                    alerts.showAlert(login_parent, getString(R.string.txt_error_fb_login));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void logoutFromWeChat(){

        // Undoes the registerApp call made in onCreateView.
        wxAPI.unregisterApp();
    }

}
