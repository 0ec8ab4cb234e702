/*
 * Lets the user pick a currency and returns the choice to the calling activity as a result.
 * onCreate binds views and starts an authenticated request for the currency list. When the
 * response arrives, the list is sorted by country name and shown in a RecyclerView. Typing in the
 * search field rebuilds the adapter from a case-insensitive prefix match on country name or code,
 * collected in currencyListFiltered. A row click reads the id and code from the filtered list when
 * it holds items, otherwise from the full list, and finishes with RESULT_OK.
 */
package com.mirarex.travel.hotspot.activity;

import android.app.Activity;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.CurrencyAdapter;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.Currency;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.CurrencyResponse;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCurrencyActivity extends AppCompatActivity implements RecyclerItemClick {
    public Service service;
    UserSeassion userSeassion;
    private Context context = this;
    public static String SELECT_COUNTRY = "Select Country";
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    private Dialog dialog;
    private CurrencyAdapter currencyAdapter;
    /**
     * Stays null until a successful response arrives. searchCurrency returns early while it is
     * null, so typing before loading finishes changes nothing.
     */
    private ArrayList<Currency> currencyList;
    /**
     * Cleared at the start of every search. OnClickRecyclerItem treats an empty list as no filter,
     * so click positions then index into currencyList.
     */
    private ArrayList<Currency> currencyListFiltered;

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so the session is built from newBase, and the wrapped context
        // applies the saved app language to the resources this activity loads. onCreate later
        // replaces userSeassion with one built from the activity itself.
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_currency);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_activity_currency);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });
        hideKeyboard(SelectCurrencyActivity.this);
        service = Api.getAPIService(this);
        userSeassion = new UserSeassion(this);
        dialog = new Dialog(this);
        // requestFeature must be called before the dialog gets its content view, otherwise Android
        // throws, so the order of these two lines matters.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        currencyListFiltered = new ArrayList<>();
        // The progress dialog has to exist before this call, because getCurrencyList shows it
        // straight away.
        getCurrencyList(userSeassion.getoldToken());
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // When nothing has focus, a throwaway View stands in so that getWindowToken is not called
        // on null.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    @OnTextChanged(R.id.txt_search)
    public void searchCurrency(CharSequence text) {
        String sign = "";
        if (userSeassion != null) {
            sign = userSeassion.getProfile().getUserCurrency();
        }
        if (currencyListFiltered != null && currencyListFiltered.size() > 0) {
            currencyListFiltered.clear();
        }
        if (currencyAdapter != null) {
            mRecycler.setAdapter(currencyAdapter);
            currencyAdapter.setRecyclerItemClick(this);
        }
        if (currencyList == null) {
            return;
        }
        if (text.toString().length() > 0) {
            for (Currency country : currencyList) {
                // Both sides are lower-cased, so the text "eu" would match a code "EUR" and also a
                // name beginning "Eu".
                if (country.countryName.toLowerCase().startsWith(text.toString().toLowerCase()) || country.code.toLowerCase().startsWith(text.toString().toLowerCase())) {
                    currencyListFiltered.add(country);
                    if (currencyListFiltered != null && currencyListFiltered.size() > 0) {
                        boolean empty = false;
                        for (Currency currency : currencyListFiltered) {
                            if (currency.code.equals(country.code)) {
                                empty = true;
                            }
                        }
                        if (!empty) {
                            currencyListFiltered.add(country);
                        }
                    } else {
                        currencyListFiltered.add(country);
                    }
                }
            }
            // Each keystroke creates a new adapter over the same filtered list instance and
            // re-registers this activity for clicks.
            currencyAdapter = new CurrencyAdapter(this, currencyListFiltered, sign);
            mRecycler.setAdapter(currencyAdapter);
            currencyAdapter.setRecyclerItemClick(this);
        } else {
            // For empty text the full sorted list is shown again. The filtered list was already
            // cleared above, so later clicks resolve against currencyList.
            currencyAdapter = new CurrencyAdapter(this, currencyList, sign);
            mRecycler.setAdapter(currencyAdapter);
            currencyAdapter.setRecyclerItemClick(this);
            mRecycler.setVisibility(View.VISIBLE);
        }
    }


    public void getCurrencyList(String token) {
        dialog.show();
        // The stored token is sent with a "bearer " prefix. enqueue runs the call asynchronously,
        // and on Android Retrofit delivers both callbacks on the main thread, so they can touch
        // the dialog and views directly.
        service.getCurrencyList("bearer " + token).enqueue(new Callback<CurrencyResponse>() {
            @Override
            public void onResponse(Call<CurrencyResponse> call, Response<CurrencyResponse> response) {
                dialog.dismiss();
                // A non-2xx response only dismisses the dialog, which leaves currencyList null and
                // the list empty.
                if (response.isSuccessful()) {
                    currencyList = response.body().currencyListData;
                    loadCurrencyList();
                }
            }

            @Override
            public void onFailure(Call<CurrencyResponse> call, Throwable t) {
                dialog.dismiss();
                System.out.println(SELECT_COUNTRY + t.toString());
            }
        });
    }
    private  void loadCurrencyList(){
        String sign = "";
        if (userSeassion != null) {
            sign = userSeassion.getProfile().getUserCurrency();
        }
        // Sorts the list in place with String.compareTo on country name. That comparison is
        // case-sensitive, so uppercase initials sort before lowercase ones, and later searches
        // keep this order.
        Collections.sort(currencyList, new Comparator<Currency>() {
            @Override
            public int compare(Currency obj1, Currency obj2) {
                return obj1.getCountryName().compareTo(obj2.getCountryName());
            }
        });
        currencyAdapter = new CurrencyAdapter(this, currencyList, sign);
        // This is the only place a layout manager is set. searchCurrency only swaps adapters, and
        // it cannot reach that step before this method has run, because currencyList is null until
        // then.
        LinearLayoutManager layoutManager = new LinearLayoutManager(SelectCurrencyActivity.this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(currencyAdapter);
        currencyAdapter.setRecyclerItemClick(this);
    }
    @Override
    public void OnClickRecyclerItem(int pos, String dword) {
        Intent intent = new Intent();
        if(currencyListFiltered.size()>0) {
            intent.putExtra(Constant.KEY_SELECTION_ID,currencyListFiltered.get(pos).id);
            intent.putExtra(Constant.KEY_SELECTION,currencyListFiltered.get(pos).code);
            intent.putExtra(Constant.KEY_SELECTION_CODE,"");
            intent.putExtra(Constant.KEY_SELECTION_TYPE,"currency");

        }else{
            intent.putExtra(Constant.KEY_SELECTION_ID,currencyList.get(pos).id);
            intent.putExtra(Constant.KEY_SELECTION,currencyList.get(pos).code);
            intent.putExtra(Constant.KEY_SELECTION_CODE,"");
            intent.putExtra(Constant.KEY_SELECTION_TYPE,"currency");
        }
        setResult(RESULT_OK, intent);
        finish();
        // The keyboard is hidden after finish() because the activity still exists until the finish
        // is processed.
        hideKeyboard(SelectCurrencyActivity.this);
    }
}
