/*
 * Shows a dialling-code picker built like the country picker. It fetches countries with the
 * session token, sorts them by name, and lists each as "name  (+code)" beside a side strip of
 * index characters. Search matches the typed text against the start of either the name or the
 * code. The code passed in by the caller is turned into the text of its first matching row and
 * handed to a fresh list adapter. A tap resolves the row to a country and finishes with RESULT_OK,
 * returning that country's id and code.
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

public class SelectCountryCode extends AppCompatActivity implements RecyclerItemClick {

    public Service service;
    UserSeassion userSeassion;
    private Dialog dialog;
    private Activity activity;
    /**
     * Arrives as the KEY_COUNTRY extra holding a code; loading replaces it with the text of the
     * matching row.
     */
    private String mLocationName;
    /**
     * Countries from the last successful response, sorted in place by name, so list positions line
     * up with rows.
     */
    private List<Country> countryList;
    /**
     * Whole Country objects in sorted order, so search can test both name and code.
     */
    private List<Country> filterCountryList;
    /**
     * Search hits as "name  (+code)" text; a search-row position indexes into it.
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
     * One entry per index character as {upper-case character, first row, last row}, in row order.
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
     * Applies the stored app language to the base context; userSeassion is created here because
     * onCreate has not run yet.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country_code);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.lbl_country_code);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        // Up only hides the keyboard and finishes, with no result and no custom animation.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(activity);
                finish();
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
        if(getIntent() != null){
            mLocationName = getIntent().getStringExtra(Constant.KEY_COUNTRY);
            isLoggedIn = getIntent().getBooleanExtra(Constant.KEY_IS_LOGGED,false);
            this.countryList = new ArrayList<>();
            // This adapter lasts only until loading replaces it when a code matches.
            this.adapter = new AlphabetListAdapter(mLocationName,this);
            this.adapter.setRecyclerItemClick(this);
            this.dialog.show();
            this.getCountryList();
        }
    }

    /**
     * Rebuilds the side strip at one label per 20 pixels of strip height. Example: 40 entries and
     * a 200-pixel strip give a limit of 10; 40 halves to 20 and then 10, delta is 4, and i runs 1,
     * 5, …, 37, so 10 labels show entries 0, 4, …, 36.
     */
    public void updateList(){
        LinearLayout sideIndex = findViewById(R.id.sideIndex);
        sideIndex.removeAllViews();
        indexListSize = alphabet.size();
        if (indexListSize < 1) {
            return;
        }

        // A zero height makes the limit 0; the halving then ends at 0 and delta falls back to 1.
        int indexMaxSize = (int) Math.floor(sideIndex.getHeight() / 20);
        int tmpIndexListSize = indexListSize;
        while (tmpIndexListSize > indexMaxSize) {
            tmpIndexListSize = tmpIndexListSize / 2;
        }
        double delta;
        if (tmpIndexListSize > 0) {
            // Integer division keeps delta whole.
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
     * Runs on every change of the search text and builds the search adapter on the first call. An
     * empty query restores the full list and hides the no-result text.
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
            for (Country country : filterCountryList){
                // The code is tested only when the name fails, so each country is added at most
                // once. "9" keeps countries whose code starts with 9, and "in" keeps names
                // starting with "In". Hits come in name order.
                if (country.name.toLowerCase().startsWith(charSequence.toString().toLowerCase())){
                    countryListFilterd.add(country.name+"  (+"+country.countryCode+")");
                }else if (country.countryCode.toLowerCase().startsWith(charSequence.toString().toLowerCase())){
                    countryListFilterd.add(country.name+"  (+"+country.countryCode+")");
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
        service.getCountryList("bearer " + token).enqueue(new Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                dialog.dismiss();
                // An error status or empty body leaves the list empty, though the dialog is still
                // dismissed.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    countryList = response.body().countryListData;
                    loadCountryListIntoRecycle();
                }
            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                dialog.dismiss();
                // The failure is printed to standard output, and the list stays empty.
                System.out.println("profile" + t.toString());
            }
        });
    }

    /**
     * Makes the same single pass as the country picker, but the index character comes from the
     * code while rows stay in name order. A new index entry therefore starts wherever neighbouring
     * rows' codes begin with different characters. If every code starts with a digit, all map to
     * "#" and one entry spans every row. Each code must be non-empty for substring(0, 1).
     */
    private void loadCountryListIntoRecycle(){
        String prevLetter = null;
        countryListShort(countryList);
        rows = new ArrayList<>();
        int startIndex = 0;
        int endIndex;
        Pattern numberPattern = Pattern.compile("[0-9]");
        for (Country country : countryList){
            filterCountryList.add(country);
            String letter = country.countryCode.substring(0, 1);
            // Group numbers together in the scroller
            if (numberPattern.matcher(letter).matches()) {
                letter = "#";
            }

            // If we've changed to a new letter, add the previous letter to the alphabet scroller
            if (prevLetter != null && !letter.equals(prevLetter)) {
                endIndex = rows.size() - 1;
                Object[] indexItem = new Object[3];
                indexItem[0] = prevLetter.toUpperCase(Locale.UK);
                indexItem[1] = startIndex;
                indexItem[2] = endIndex;
                alphabet.add(indexItem);
                startIndex = endIndex + 1;
            }

            // Add the country to the list
            String countryName = country.name+"  (+"+country.countryCode+")";
            rows.add(new AlphabetListAdapter.Item(countryName));
            // The caller sends the dialling code alone: the first row with that code is the one
            // marked, here and in the search rows.
            if (country.countryCode.equals(mLocationName)) {
                mLocationName = countryName;
                // The onCreate adapter is dropped and the click listener set again on the new one;
                // rows are set and the ListView bound only after the loop, so this replacement is
                // the one shown.
                adapter = new AlphabetListAdapter(mLocationName, this);
                adapter.setRecyclerItemClick(this);
            }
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
        // Must run after alphabet is complete, because updateList reads it.
        adapter.setRows(rows);
        listView.setAdapter(adapter);
        updateList();
    }

    /**
     * Sorts in place with case-sensitive String.compareTo on names.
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
     * Type "country" uses the position directly in countryList, which matches the row order
     * because rows were built from that sorted list. Type "country1" cuts the search text back to
     * the name.
     */
    @Override
    public void OnClickRecyclerItem(int position,String type) {
        dialog.show();
        switch (type){
            case "country":
                returnProfileIntent(this.countryList.get(position).name);
                break;
            case "country1":
                String cuntryName = countryListFilterd.get(position);
                // lastIndexOf finds the last separator, so "Chile  (+56)" gives "Chile"; text
                // without a separator throws inside substring and the catch ends the click.
                try {
                    // Search rows read "name  (+code)"; keep only the name part
                    returnProfileIntent(cuntryName.substring(0, cuntryName.lastIndexOf("  (+")).trim());
                }catch (Exception e){ }
                break;
        }
    }

    /**
     * Matches the name exactly against countryList and returns only the id and the dialling code;
     * with no match both are empty strings, still under RESULT_OK.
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
        returnIntent.putExtra(Constant.KEY_SELECTION_CODE,countryCode);
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
        hideKeyboard(this);
    }
}
