/*
 * Lets the user pick the app language from a list fetched from the server, then applies it and
 * returns to ProfileActivity. onCreate sets up the toolbar and a progress dialog, starts
 * getLanguageList with the stored token, and records whether a Facebook access token is still
 * valid. A successful response replaces languagesList, and loadList shows it with the current
 * language ID passed to the adapter. A tapped row goes through OnClickRecyclerItem: guests, and
 * users signed in neither by session nor by Facebook, have the choice saved locally at once, while
 * signed-in users first send it to the server through updateUserDetails. Both paths end in
 * setAppLocale, which stores the locale and reopens ProfileActivity.
 */
package com.mirarex.travel.hotspot.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.LanguageAdapter;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login.UserProfileResponse;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.Languages;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.LanguagesResponse;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SelectLanguageActivity extends AppCompatActivity implements RecyclerItemClick {
    /**
     * Created first in attachBaseContext so the stored language is known before onCreate runs;
     * onCreate then replaces it with a session built on the activity itself.
     */
    UserSeassion userSeassion;
    /**
     * Prefix for the log line written when the language list request fails.
     */
    public static String SELECT_LANGUAGE= "Select language";
    public Service service;
    /**
     * True only when a Facebook access token exists and has not expired; set at the end of
     * onCreate and read on each row tap.
     */
    private boolean isLoggedIn;

    /**
     * Progress dialog shown while the profile update is in flight; every callback path of that
     * request dismisses it.
     */
    private Dialog dialog;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    private LanguageAdapter languageAdapter;
    /**
     * Starts empty and is replaced wholesale by the server list; adapter positions index straight
     * into it.
     */
    private List<Languages> languagesList;

    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        // LocaleHelper.onAttach wraps the base context with the saved language, so this screen's
        // resources load in the user's chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        // Binding must come before any toolbar or view use, as the @BindView fields stay null
        // until then.
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_activity_language);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        // The up arrow opens ProfileActivity and finishes this screen, the same as onBackPressed,
        // rather than only finishing.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectLanguageActivity.this, ProfileActivity.class));
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                finish();
            }
        });

        service = Api.getAPIService(this);
        userSeassion = new UserSeassion(this);

        languagesList = new ArrayList<>();
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        // The request is asynchronous; the list appears only when a successful response arrives,
        // and rows can be tapped only after that.
        getLanguageList(userSeassion.getoldToken());

        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        isLoggedIn = accessToken != null && !accessToken.isExpired();
    }

    /**
     * Prefixes the stored token with "bearer ". A missing body or a non-success code leaves the
     * list empty; a network failure is only logged.
     */
    public void getLanguageList(String token) {
        service.getLanguageList("bearer " + token).enqueue(new retrofit2.Callback<LanguagesResponse>() {
            @Override
            public void onResponse(Call<LanguagesResponse> call, Response<LanguagesResponse> response) {
                // Retrofit gives a null body for error responses, so those return here before
                // isSuccessful is tested and nothing is shown.
                if (response == null || response.body() == null)
                    return;
                if (response.isSuccessful()) {
                    languagesList = response.body().languageListData;
                    loadList();
                }
            }

            @Override
            public void onFailure(Call<LanguagesResponse> call, Throwable t) {
                System.out.println(SELECT_LANGUAGE + t.toString());
            }
        });
    }

    @Override
    public void OnClickRecyclerItem(int position, String var) {
        if (userSeassion.checkGuestLogin() || (!userSeassion.checkLogin() && !isLoggedIn)) {
            userSeassion.setUserLanguage(languagesList.get(position).id,languagesList.get(position).name);
            // Marks that the language was changed locally without a server update; the server path
            // in updateUserDetails sets it back to false.
            userSeassion.setUserIfChangeLangueAs(true);
            setAppLocale(languagesList.get(position).name, languagesList.get(position).id);
        } else if (userSeassion.checkLogin() || isLoggedIn) {
            dialog.show();
            updateUserDetails("bearer " + userSeassion.getoldToken(), languagesList.get(position).id, languagesList.get(position).name);
        }
    }

    /**
     * oldToken already carries the "bearer " prefix. Resends every stored profile field with only
     * the language code replaced, because the update call takes the whole profile. The local
     * language changes only when the server answers with Status 200; otherwise the screen stays
     * open and nothing is saved.
     */
    public void updateUserDetails(String oldToken, final String code, final String language_name) {

        User profileData = userSeassion.getProfile();

        service.updateUserData(oldToken, profileData.userName,
                profileData.userLName,
                profileData.userMobile,
                code,
                profileData.userCountryId,
                profileData.userCurrencyId,
                profileData.userSaluationId,
                profileData.userBillingEmail,
                profileData.userCountryCode,
                profileData.getUserBirthDay(),
                profileData.getUserPurposeOfVisit()).enqueue(new retrofit2.Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {

                // An error HTTP code ends the call here with the dialog closed and the old
                // language kept.
                if (response == null || !response.isSuccessful()) {
                    dialog.dismiss();
                    return;
                }

                // Status is a code inside the response body, separate from the HTTP status checked
                // above.
                int loginStatus = response.body().Status;

                // Only 200 applies the choice; any other status keeps the current language.
                if (loginStatus == 200) {
                    dialog.dismiss();
                    userSeassion.setUserIfChangeLangueAs(false);
                    userSeassion.setUserLanguage(code, language_name);
                    setAppLocale(language_name, code);
                }


                // Closes the dialog for non-200 statuses as well; after a 200 it is already
                // closed.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                dialog.dismiss();
                System.out.println("data retrieve failed");
            }
        });

    }

    /**
     * Matches language_name exactly against three display names and maps them to "en", "in"
     * (Java's older code for Indonesian) or "zh", storing the server id beside the locale code. A
     * name matching none of them stores nothing, yet ProfileActivity is still reopened.
     */
    public void setAppLocale(String language_name, String language_code) {
        switch (language_name) {
            case "English":
                LocaleHelper.setLocale(SelectLanguageActivity.this, "en");
                userSeassion.setAppLocale("en", language_code, language_name);
                break;
            case "Bahasa Indonesia":
                LocaleHelper.setLocale(SelectLanguageActivity.this, "in");
                userSeassion.setAppLocale("in", language_code, language_name);
                break;

            // The third name is written with Unicode escapes and must match the server's name
            // character for character.
            case "\u4e2d\u6587(\u7b80\u4f53)":
                LocaleHelper.setLocale(SelectLanguageActivity.this, "zh");
                userSeassion.setAppLocale("zh", language_code, language_name);
                break;
        }
        // Opening a new ProfileActivity and finishing this screen returns the user to the profile
        // once the language is set.
        startActivity(new Intent(SelectLanguageActivity.this, ProfileActivity.class));
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        finish();
    }

    /**
     * Builds a new adapter on each call and passes the current app language ID, or an empty string
     * when there is no session.
     */
    private void loadList() {
        String code = "";
        if (userSeassion != null) {
            code = userSeassion.getAppLanguageID();
        }
        languageAdapter = new LanguageAdapter(this, languagesList, code);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(languageAdapter);
        // Registering this activity as the listener sends row taps to OnClickRecyclerItem.
        languageAdapter.setRecyclerItemClick(this);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(SelectLanguageActivity.this, ProfileActivity.class));
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        finish();
    }
}
