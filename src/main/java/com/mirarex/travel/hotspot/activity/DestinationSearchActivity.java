/*
 * Shows a search box that sends a destination search on each edit and lists the returned cities as
 * suggestions. The TextWatcher calls doSearch with the full text, which cancels the previous
 * request and stores the new results in DataController.citySearchList before rebuilding the
 * adapter. Tapping a suggestion comes back through OnClickRecyclerItem, which returns the chosen
 * CitySearchList to the caller with RESULT_OK; the close button returns RESULT_CANCELED instead.
 * The UI language is applied in attachBaseContext from the session's saved setting.
 */
package com.mirarex.travel.hotspot.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.Responses.ResCitySearch;
import com.mirarex.travel.hotspot.adapter.DestinationSearchSuggestionsAdapter;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.CitySearchList;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Response;

public class DestinationSearchActivity extends AppCompatActivity implements OnTaskCompleted, RecyclerItemClick {


    @BindView(R.id.no_result_text)
    TextView noResultText;
    @BindView(R.id.rv_filters_list)
    RecyclerView mRvSearchSuggetions;
    @BindView(R.id.li_suggestions)
    LinearLayout mLiSuggestions;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.progress_search)
    AVLoadingIndicatorView progress_search;


    @BindView(R.id.btn_clear_txt)
    Button mBtnClearText;


    private Context context = this;
    private Service service;
    private UserSeassion userSeassion;

    private DestinationSearchSuggestionsAdapter searchSuggestionsAdapter;
    private DownloadData downloadData;
    private Dialog dialog;
    private String auth_token;
    private String LanguageID;
    /**
     * Holds the most recent search request so the next keystroke can cancel it before sending its
     * own.
     */
    private Call<ResCitySearch> searchCall;


    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_destination_search);
        ButterKnife.bind(this);

        service = Api.getAPIService(this.context);
        userSeassion = new UserSeassion(this.context);
        downloadData = new DownloadData(this.context, this);
        // Kept in a field, though doSearch builds its own token from the session on each call.
        auth_token = "bearer " + userSeassion.getoldToken();
        LanguageID = userSeassion.getAppLanguageID();
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this.context);
        mRvSearchSuggetions.setLayoutManager(mLinearLayoutManager);
        mBtnClearText.setVisibility(View.GONE);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The suggestions and clear button are hidden only when the field is empty; any
                // edit that leaves text starts a search.
                if (s.length() == 0) {
                    mLiSuggestions.setVisibility(View.GONE);
                    mBtnClearText.setVisibility(View.GONE);
                } else {
                    mLiSuggestions.setVisibility(View.VISIBLE);
                    mBtnClearText.setVisibility(View.VISIBLE);

                    //do search everytim users type
                    doSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        changeStatusBarColor();
    }


    /**
     * Dark status bar icons on a white bar, applied only on Marshmallow and later.
     */
    private void changeStatusBarColor() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    @OnClick(R.id.btn_clear_txt)
    protected void clearText() {
        mEtSearch.getText().clear();
        mLiSuggestions.setVisibility(View.GONE);
    }


    /**
     * Shows the spinner, clears the previous hotspot searches and sends a new request; typing
     * "Par" sends three requests, and the first two are cancelled by the later ones.
     */
    public void doSearch(String text) {

        progress_search.setVisibility(View.VISIBLE);
        progress_search.show();

        User user = new User();
        user = userSeassion.getProfile();

        // Re-read on each search so a token refreshed elsewhere is used.
        String token = "bearer " + userSeassion.getoldToken();
        //empty previous searches
        DataController.hotspotSearches.clear();
        Call<ResCitySearch> call = null;
        // One request is sent per edit, each carrying the full current text; the previous one is cancelled.
        call = service.destinationSearch(token,
                text);
        if (searchCall != null) {
            searchCall.cancel();
        }
        searchCall = call;

        // Request for showing search results
        // on search view as suggestion

        call.enqueue(new retrofit2.Callback<ResCitySearch>() {
            @Override
            public void onResponse(Call<ResCitySearch> call,
                                   Response<ResCitySearch> response) {

                if (response.isSuccessful()) {
                    progress_search.hide();
                    progress_search.setVisibility(View.GONE);
                    // The response list replaces the shared list outright, and a new adapter is
                    // built for every response instead of updating the old one.
                    DataController.citySearchList = response.body().citySearchListData;

                    if (DataController.citySearchList != null && DataController.citySearchList.size() > 0) {
                        mRvSearchSuggetions.setVisibility(View.VISIBLE);
                        searchSuggestionsAdapter = new DestinationSearchSuggestionsAdapter(context, DataController.citySearchList);
                        searchSuggestionsAdapter.setRecyclerItemClick(DestinationSearchActivity.this);
                        mRvSearchSuggetions.setAdapter(searchSuggestionsAdapter);
                        noResultText.setVisibility(View.GONE);
                    } else {
                        mRvSearchSuggetions.setVisibility(View.GONE);
                        noResultText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An unsuccessful HTTP status is shown the same way as a network failure.
                    showSearchError();
                }
            }

            // Failures are printed; the spinner is hidden and the no-result text is shown.
            @Override
            public void onFailure(Call<ResCitySearch> call, Throwable e) {
                // A cancelled call was superseded by a newer search, so it returns early and
                // leaves the spinner and results to that newer request.
                if (call.isCanceled()) {
                    return;
                }
                System.out.println("TokenManager" + e.toString());
                showSearchError();

            }
        });

    }


    /**
     * Hides the spinner and the suggestion list and shows the no-result text, for both failed and
     * unsuccessful responses.
     */
    private void showSearchError() {
        progress_search.hide();
        progress_search.setVisibility(View.GONE);
        mRvSearchSuggetions.setVisibility(View.GONE);
        noResultText.setVisibility(View.VISIBLE);
    }


    /*
     * Close the search screen without a result
     */
    @OnClick(R.id.btn_close_search)
    public void actionCloseSearch() {
        // The keyboard is hidden before finishing; the slide-down transition is set after finish
        // so it applies to this screen's exit.
        hideKeyboard(this);
        setResult(RESULT_CANCELED, new Intent());
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);

    }


    @Override
    public void onTaskCompleted(String taskName) {

        // No task results are handled here.
        switch (taskName) {
            default:
                break;
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 asks for the keyboard to be hidden with no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void OnClickRecyclerItem(int pos, String callback) {

        hideKeyboard(this);

        switch (callback) {
            case "suggestions":
                if (DataController.citySearchList != null && DataController.citySearchList.size() > 0) {
                    showSearchResult(DataController.citySearchList.get(pos));
                }
                break;
        }
    }

    /**
     * The selected city travels under KEY_RES_CITY with RESULT_OK, for the caller's
     * onActivityResult to read.
     */
    private void showSearchResult(CitySearchList citySearchList) {

        Intent intent = new Intent();
        intent.putExtra(Constant.KEY_RES_CITY, citySearchList);
        setResult(RESULT_OK, intent);
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on resume so a language changed on another screen is picked up.
        userSeassion = new UserSeassion(this.context);
        LanguageID = userSeassion.getAppLanguageID();
    }

    protected String getScreenOrientation() {
        // Stays "undefined" when the configuration is neither landscape nor portrait.
        String orientation = "undefined";
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            orientation = "landscape";
        else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            orientation = "portrait";

        return orientation;

    }
}
