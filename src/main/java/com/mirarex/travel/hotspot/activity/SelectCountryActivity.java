/*
 * Shows a country picker. It fetches the country list with the session token, sorts it by name,
 * and fills an alphabetical ListView and a side strip of index letters taken from each name's
 * first character. Typing in the search field swaps the full list for a second ListView of names
 * that start with the typed text. Tapping a row in either list resolves the name against the
 * fetched countries and finishes with RESULT_OK, returning that country's id and name.
 */
package com.mirarex.travel.hotspot.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.AlphabetListAdapter;
import com.mirarex.travel.hotspot.adapter.CountryListAdapter;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.Country;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.CountryResponse;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCountryActivity extends AppCompatActivity implements RecyclerItemClick {
    /**
     * Retrofit client from Api; getCountryList(String) is its one user here.
     */
    public Service service;
    /**
     * Created first in attachBaseContext, which runs before onCreate, so the language can be read
     * there; onCreate then creates it again.
     */
    UserSeassion userSeassion;
    /**
     * Progress dialog shown while the country request runs and while a tapped row is resolved.
     */
    private Dialog dialog;
    private Activity activity;
    /**
     * The KEY_COUNTRY extra, passed unchanged to both list adapters.
     */
    private String mLocationName;
    /**
     * Countries from the last successful response, sorted in place by name; row clicks resolve
     * names against it.
     */
    private List<Country> countryList;
    /**
     * Names appended in sorted order as rows are built; the search scans this list.
     */
    private List<String> filterCountryList;
    /**
     * Current search hits; a position from the search list indexes into it.
     */
    List<String> countryListFilterd;
    private boolean isLoggedIn;
    private CountryListAdapter countryListAdapter;
    List<AlphabetListAdapter.Row> rows;
    private AlphabetListAdapter adapter;

    @BindView(android.R.id.list)
    ListView listView;
    @BindView(R.id.list_of_search)
    ListView listViewSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.txt_no_result)
    TextView mTxtNoResult;

    /**
     * One entry per index letter as {upper-case letter, first row, last row}, in row order.
     */
    private List<Object[]> alphabet = new ArrayList<>();
    private HashMap<String, Integer> sections = new HashMap<String, Integer>();

    private int indexListSize;

    @BindView(R.id.sideIndex)
    LinearLayout sideIndex;

    private int sideIndexHeight;


    private static float sideIndexX;
    private static float sideIndexY;

    private GestureDetector mGestureDetector;

    /**
     * Wraps the base context with the language stored in the session, so resources resolve in that
     * language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        // Binding has to come before mToolBar and mToolbarTitle are used, and it also attaches
        // searchCountry to the search field.
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.lbl_country);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        // Up hides the keyboard and closes without a result; activity is assigned during onCreate,
        // before any tap can arrive.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(activity);
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });
        activity = this;
        this.service = Api.getAPIService(this);
        this.userSeassion = new UserSeassion(this);
        this.dialog = new Dialog(this);
        // requestFeature has to run before the dialog gets its content view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.hotspot_progress_dialog);
        filterCountryList = new ArrayList<>();
        countryListFilterd = new ArrayList<>();
        // Without an intent nothing is fetched and no list adapter exists.
        if(getIntent() != null){
            mLocationName = getIntent().getStringExtra(Constant.KEY_COUNTRY);
            isLoggedIn = getIntent().getBooleanExtra(Constant.KEY_IS_LOGGED,false);
            this.countryList = new ArrayList<>();
            this.adapter = new AlphabetListAdapter(mLocationName,this);
            this.adapter.setRecyclerItemClick(this);
            this.dialog.show();
            this.getCountryList();
        }
        hideKeyboard(activity);
    }

    /**
     * Rebuilds the side strip from alphabet at one label per 20 pixels of strip height, halving
     * the letter count until it fits and then showing every delta-th letter. Example: 26 letters
     * and a 300-pixel strip give a limit of 15; 26 halves to 13, delta is 26 / 13 = 2, and i runs
     * 1, 3, …, 25, so 13 labels show entries 0, 2, …, 24.
     */
    public void updateList(){
        LinearLayout sideIndex = findViewById(R.id.sideIndex);
        sideIndex.removeAllViews();
        indexListSize = alphabet.size();
        if (indexListSize < 1) {
            return;
        }

        // A strip not yet laid out has height 0, so the limit is 0, the halving runs down to 0 and
        // delta falls back to 1, showing every letter.
        int indexMaxSize = (int) Math.floor(sideIndex.getHeight() / 20);
        int tmpIndexListSize = indexListSize;
        while (tmpIndexListSize > indexMaxSize) {
            tmpIndexListSize = tmpIndexListSize / 2;
        }
        double delta;
        if (tmpIndexListSize > 0) {
            // Integer division keeps delta whole: 26 letters cut to 6 give 4, not 4.33.
            delta = indexListSize / tmpIndexListSize;
        } else {
            delta = 1;
        }

        TextView tmpTV;
        for (double i = 1; i <= indexListSize; i = i + delta) {
            Object[] tmpIndexItem = alphabet.get((int) i - 1);
            String tmpLetter = tmpIndexItem[0].toString();
            tmpTV = new TextView(this);
            tmpTV.setText(tmpLetter);
            tmpTV.setGravity(Gravity.CENTER);
            tmpTV.setTextSize(15);
            tmpTV.setTextColor(getResources().getColor(R.color.black));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            tmpTV.setLayoutParams(params);
            sideIndex.addView(tmpTV);
        }
    }

    /**
     * Runs on every change of the search text and builds the search adapter on the first call. A
     * non-empty query keeps names whose lower-cased form starts with the lower-cased query, so
     * "in" keeps India and Indonesia but not Finland. An empty query hides the search list and the
     * no-result text and brings back the full list.
     */
    @OnTextChanged(R.id.txt_search)
    public void searchCountry(CharSequence charSequence) {
        countryListFilterd.clear();
        if (countryListAdapter == null){
            countryListAdapter = new CountryListAdapter(this,mLocationName,1);
            countryListAdapter.setRecyclerItemClick(this);
            countryListAdapter.setRows(countryListFilterd);
            listViewSearch.setAdapter(countryListAdapter);
        }
        if(charSequence.toString().length() > 0){
            listView.setVisibility(View.GONE);
            listViewSearch.setVisibility(View.VISIBLE);
            for (String country : filterCountryList){
                if (country.toLowerCase().startsWith(charSequence.toString().toLowerCase())){
                    countryListFilterd.add(country);
                }
            }
            if(countryListFilterd.size() == 0){
                mTxtNoResult.setVisibility(View.VISIBLE);
            }else{
                mTxtNoResult.setVisibility(View.GONE);
            }
            countryListAdapter.setRows(countryListFilterd);
            countryListAdapter.notifyDataSetChanged();
        }else{
            mTxtNoResult.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listViewSearch.setVisibility(View.GONE);
        }
    }
    /**
     * Hides the soft keyboard; with nothing focused it passes the window token of a new View
     * created for the call.
     */
    public static void hideKeyboard(Activity activity){
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        View view1 = view == null ? new View(activity) : view;
        inputMethodManager.hideSoftInputFromWindow(view1.getWindowToken(),0);
    }

    private void getCountryList() {
        this.getCountryList(userSeassion.getoldToken());
    }


    public void getCountryList(String token) {
        // The session token is sent with the prefix "bearer ".
        service.getCountryList("bearer " + token).enqueue(new Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                dialog.dismiss();
                // An error status or empty body leaves both lists empty, though the dialog is
                // still dismissed.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    countryList = response.body().countryListData;
                    loadCountryListIntoRecycle();
                }
            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sorts the countries, then in one pass adds each name to the search source and to the rows
     * while grouping neighbouring rows by first character. Example: Albania, Algeria and Brazil
     * become rows 0 to 2; reaching Brazil closes {"A", 0, 1} and moves startIndex to 2, and after
     * the loop {"B", 2, 2} is added. Every name needs at least one character for substring(0, 1).
     */
    private void loadCountryListIntoRecycle(){
        String prevLetter = null;
        countryListShort(countryList);
        rows = new ArrayList<>();
        int startIndex = 0;
        int endIndex;
        Pattern numberPattern = Pattern.compile("[0-9]");
        for (Country country : countryList){
            filterCountryList.add(country.name);
            String letter = country.name.substring(0, 1);
            // Group numbers together in the scroller
            if (numberPattern.matcher(letter).matches()) {
                letter = "#";
            }

            // If we've changed to a new letter, add the previous letter to the alphabet scroller
            if (prevLetter != null && !letter.equals(prevLetter)) {
                // The current country is not in rows yet, so the last row index ends the previous
                // group.
                endIndex = rows.size() - 1;
                Object[] indexItem = new Object[3];
                indexItem[0] = prevLetter.toUpperCase(Locale.UK);
                indexItem[1] = startIndex;
                indexItem[2] = endIndex;
                alphabet.add(indexItem);
                startIndex = endIndex + 1;
            }

            // Add the country to the list
            rows.add(new AlphabetListAdapter.Item(country.name));
            prevLetter = letter;
        }

        // Add the last letter to the alphabet scroller
        if (prevLetter != null) {
            Object[] indexItem = new Object[3];
            indexItem[0] = prevLetter.toUpperCase(Locale.UK);
            indexItem[1] = startIndex;
            indexItem[2] = rows.size() - 1;
            alphabet.add(indexItem);
        }
        adapter.setRows(rows);
        listView.setAdapter(adapter);
        // Must run after alphabet is complete, because updateList reads it.
        updateList();
    }

    /**
     * Sorts in place with String.compareTo, which is case-sensitive and orders by UTF-16 code
     * units, so "Zambia" sorts before "aland".
     */
    private void countryListShort(List<Country> countryList) {
        Collections.sort(countryList,new Comparator<Country>(){
            @Override
            public int compare(Country country1, Country country2) {
                return country1.name.compareTo(country2.name);
            }
        });
    }

    /**
     * Type "country1" takes the position from the search hits; any other type takes it as a row of
     * the alphabetical adapter and uses that Item's text.
     */
    @Override
    public void OnClickRecyclerItem(int position,String type) {
        dialog.show();
        if (type.equals("country1")) {
            returnProfileIntent(countryListFilterd.get(position));
        } else {
            returnProfileIntent(((AlphabetListAdapter.Item) adapter.getItem(position)).text);
        }
    }

    /**
     * Resolves the tapped name to the first country whose name is exactly equal. With no match, id
     * and name stay empty strings and the result is still RESULT_OK. The extras carry the id, the
     * name and the fixed type "country".
     */
    private void returnProfileIntent(String name){
        String id = "",countryName = "",countryCode = "";
        for (Country country : countryList){
            if(country.name.equals(name)){
                id = country.id;
                countryName = country.name;
                countryCode = country.countryCode;
                break;
            }
        }
        dialog.dismiss();
        Intent returnIntent = new Intent();
        returnIntent.putExtra(Constant.KEY_SELECTION_ID,id);
        returnIntent.putExtra(Constant.KEY_SELECTION,countryName);
        returnIntent.putExtra(Constant.KEY_SELECTION_TYPE,"country");
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
        hideKeyboard(this);
    }
}
