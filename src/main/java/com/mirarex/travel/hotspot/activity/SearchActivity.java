/*
 * Hosts a search screen: while the query field is empty it shows search history and popular areas
 * and activities, and while it holds text it shows live suggestions fetched from the server. Each
 * text change that leaves text starts a mainSearch call, and a reply is dropped unless its keyword
 * still matches the field. Picking a history row or a suggestion saves it to local history when
 * neither its Name nor its SubTitle is already stored. It then posts the name, shows a progress
 * dialog and asks DownloadData for the product; the "Search_data" case of onTaskCompleted then
 * opens the detail screen. The lists come from shared DataController state and are rebuilt in
 * onResume.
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
import android.support.v4.widget.NestedScrollView;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.Responses.ResProductSearchListData;
import com.mirarex.travel.hotspot.adapter.PopularActivitiesAdapter;
import com.mirarex.travel.hotspot.adapter.PopularAreasAdapter;
import com.mirarex.travel.hotspot.adapter.SearchHistoryAdapter;
import com.mirarex.travel.hotspot.adapter.SearchSuggestionsAdapter;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.dbhandler.DsSearchHistory;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.HotspotSearch;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.SubCategory;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UploadData;
import com.mirarex.travel.hotspot.util.UserSeassion;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the OnTaskCompleted listener for DownloadData and UploadData, and as the
 * RecyclerItemClick target for the history and suggestion adapters.
 */
public class SearchActivity extends AppCompatActivity implements OnTaskCompleted, RecyclerItemClick{

    /**
     * The activity itself, kept so inner callbacks and adapters can use it as their Context.
     */
    private Context context=this;

    @BindView(R.id.rv_popular_areas)
    RecyclerView mRvPopularAreas;

    @BindView(R.id.rv_popular_activities)
    RecyclerView mRvPopularActivities;

    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;

    @BindView(R.id.rv_filters_list)
    RecyclerView mRvSearchSuggetions;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.li_suggestions)
    LinearLayout mLiSuggestions;

    @BindView(R.id.li_search_history)
    LinearLayout mLiSearchHistory;

    @BindView(R.id.sl_default)
    NestedScrollView mSlDefault;

    @BindView(R.id.btn_clear_txt)
    Button mBtnClearText;

    @BindView(R.id.progress_search)
    AVLoadingIndicatorView progress_search;



    private PopularActivitiesAdapter mPopularActivitiesAdapter;

    /**
     * Holds a subList view of DataController.popularChoiceArrayList, so it reflects that shared
     * list rather than a separate copy.
     */
    private List<Product> productList;

    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchSuggestionsAdapter searchSuggestionsAdapter;
    private Service service;

   private UserSeassion userSeassion;


    /**
     * auth_token is built once in onCreate, while doSearch builds its own copy from the session on
     * each call; LanguageID is reread in onResume.
     */
    private String auth_token,LanguageID;
    /**
     * Rows loaded from DsSearchHistory; positions reported by the history adapter index into this
     * list, so it must be the same list that adapter was built with.
     */
    private ArrayList<HotspotSearch> searchHistory = new ArrayList<>();
    private DsSearchHistory dsSearchHistory;
    /**
     * Title-less progress dialog shown while a selected product is fetched and dismissed in
     * onTaskCompleted.
     */
    private Dialog dialog;
    private DownloadData downloadData;

    @Override
    protected void attachBaseContext(Context newBase) {
        // onCreate has not run yet, so the session is created here from the incoming context to
        // read the stored app language, and the base context is wrapped with that locale before
        // any resources load.
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        service = Api.getAPIService(context);
        // The session is rebuilt from the activity context; the one made in attachBaseContext used
        // the raw base context.
        userSeassion = new UserSeassion(context);
        downloadData = new DownloadData(context,this);
        auth_token = "bearer "+userSeassion.getoldToken();
        LanguageID = userSeassion.getAppLanguageID();
        dialog = new Dialog(this);
        // requestFeature has to run before setContentView on the dialog's window, or Android
        // throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRvSearchSuggetions.setLayoutManager(linearLayoutManager);
        // The clear button starts hidden and is then toggled by the text watcher below.
        mBtnClearText.setVisibility(View.GONE);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The default page returns only when the field is empty.
                if (s.length() == 0){
                    progress_search.hide();
                    progress_search.setVisibility(View.GONE);
                    mLiSuggestions.setVisibility(View.GONE);
                    mSlDefault.setVisibility(View.VISIBLE);
                    mBtnClearText.setVisibility(View.GONE);
                }else{
                    // Suggestions replace the default page; the list itself is filled later by
                    // doSearch's callback.
                    mLiSuggestions.setVisibility(View.VISIBLE);
                    mSlDefault.setVisibility(View.GONE);
                    mBtnClearText.setVisibility(View.VISIBLE);
                    // Every change that leaves text sends a new search request.
                    doSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        changeStatusBarColor();

    }


    private void changeStatusBarColor(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // On API 23 and up, the light-status-bar flag darkens the status icons so they stay
            // visible on the white bar set below.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    @OnClick(R.id.btn_clear_txt)
    protected void clearText(){
        // Clearing fires the text watcher with an empty string, which already hides the spinner
        // and the clear button; the two visibility calls below repeat its layout switch.
        mEtSearch.getText().clear();
        mLiSuggestions.setVisibility(View.GONE);
        mSlDefault.setVisibility(View.VISIBLE);
    }

    /**
     * Starts one asynchronous search for searchkeyword. Example: typing "ab" sends "a" and then
     * "ab"; if the "a" reply arrives last, its keyword no longer equals the field text and it is
     * ignored, so only the "ab" results are shown.
     */
    public void doSearch(final String searchkeyword){

        progress_search.setVisibility(View.VISIBLE);
        progress_search.show();

        User user = new User();
        user = userSeassion.getProfile();
        String auth_token = "bearer " + userSeassion.getoldToken();

        // The shared result list is emptied, and any existing adapter is notified, so old
        // suggestions disappear while the request runs.
        DataController.hotspotSearches.clear();
        if (searchSuggestionsAdapter != null){
            searchSuggestionsAdapter.notifyDataSetChanged();
        }
        service.mainSearch(auth_token , searchkeyword , user.userLanguageId).enqueue(new Callback<ResProductSearchListData>() {
            @Override
            public void onResponse(Call<ResProductSearchListData> call, Response<ResProductSearchListData> response) {
                // Drops a reply for an outdated keyword and leaves the spinner to the newer
                // request.
                if (!searchkeyword.equals(mEtSearch.getText().toString())){
                    return;
                }
                progress_search.hide();
                progress_search.setVisibility(View.GONE);
                // On an unsuccessful status the spinner still hides, but the suggestions stay
                // empty from the clear above.
                if (response.isSuccessful()){
                    // Each successful reply replaces the shared list and builds a new adapter,
                    // with this activity bound as its click target.
                    DataController.hotspotSearches = response.body().hotspotSearches;
                    searchSuggestionsAdapter = new SearchSuggestionsAdapter(context , DataController.hotspotSearches);
                    searchSuggestionsAdapter.setRecyclerItemClick(SearchActivity.this);
                    mRvSearchSuggetions.setAdapter(searchSuggestionsAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResProductSearchListData> call, Throwable t) {
                System.out.println("TokenManager" + t.toString());
                // Only the request for the current text may hide the spinner.
                if (searchkeyword.equals(mEtSearch.getText().toString())){
                    progress_search.hide();
                    progress_search.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.img_close_icon)
    public void actionCloseSearch(){
        hideKeyboard(this);
        // Calling overridePendingTransition right after finish sets the exit animation.
        finish() ;
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @OnClick(R.id.txt_clear)
    public void removeSearch(){
        removeSearchHistory();
    }

    @Override
    public void onTaskCompleted(String taskName) {
        // Unmatched task names do nothing. "Search_data" is handled as the end of the product
        // lookup: the dialog shown by showSearchResult is closed before the detail screen opens.
        switch (taskName){
            case "PopularAreas" :
                initPopularAreas();
                dialog.dismiss();
                break;
            case "PopularActivities":
                initPopularActivities();
                break;
            case "Search_data" :
                dialog.dismiss();
                productDetail();
                break;
        }
    }


    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, a fresh View is used so the call still has a View to take a window
        // token from.
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initPopularAreas() {
        // Uses the shared neighbour list directly; onResume calls this only when that list is
        // non-empty.
        ArrayList<SubCategory> mPopularAreasArrayList = DataController.subCategories_neighbours;

        FlexboxLayoutManager flm = new FlexboxLayoutManager(this);
        // Wrapping rows let the items flow onto further lines instead of staying in one line.
        flm.setFlexWrap(FlexWrap.WRAP);
        flm.setFlexDirection(FlexDirection.ROW);
        flm.setAlignItems(AlignItems.STRETCH);
        mRvPopularAreas.setLayoutManager(flm);
        PopularAreasAdapter mPopularAreasAdapter = new PopularAreasAdapter(this, mPopularAreasArrayList,DataController.mNeighbourhoodsName);
        mRvPopularAreas.setAdapter(mPopularAreasAdapter);


    }

    private void initPopularActivities() {
        // Show at most the first five popular choices
        productList = DataController.popularChoiceArrayList.subList(0,Math.min(5, DataController.popularChoiceArrayList.size()));


        FlexboxLayoutManager flm = new FlexboxLayoutManager(this);
        flm.setFlexWrap(FlexWrap.WRAP);
        flm.setFlexDirection(FlexDirection.ROW);
        flm.setAlignItems(AlignItems.STRETCH);
        mRvPopularActivities.setLayoutManager(flm);
        mPopularActivitiesAdapter = new PopularActivitiesAdapter(this, productList);
        mRvPopularActivities.setAdapter(mPopularActivitiesAdapter);



    }

    @Override
    public void OnClickRecyclerItem(int position, String type) {
        hideKeyboard(this);
        switch (type){
            case "history" :
                // position indexes searchHistory, the list handed to the current history adapter
                // in initSearchHistory.
                HotspotSearch data = searchHistory.get(position);
                showSearchResult(data);
                // After the lookup starts, the stored row with this Id is updated through
                // updateSearchIndex.
                dsSearchHistory.updateSearchIndex(data.Id, data);
                break;
            case "suggestions" :
                // The guard covers a click that arrives after doSearch has cleared the shared
                // list.
                if (DataController.hotspotSearches!= null && DataController.hotspotSearches.size()>0){
                    HotspotSearch mData = DataController.hotspotSearches.get(position);
                    showSearchResult(mData);
                }
                break;
        }
    }

    private void showSearchResult(HotspotSearch data) {

        // Example: a saved row with Name "X" and SubTitle "Y" blocks a new item named "X" or
        // subtitled "Y", even if its other field differs.
        Boolean isAlreadyInsert = false;

        if (searchHistory != null && searchHistory.size() > 0){
            for (HotspotSearch hli : searchHistory){
                if (hli.Name.equals(data.Name)){
                    isAlreadyInsert = true;
                }else if (hli.SubTitle.equals(data.SubTitle)){
                    isAlreadyInsert = true;
                }
            }
        }

        if (!isAlreadyInsert){
            addToSearchHistory(data);
        }
        // The name is posted on every selection, whether or not it was new locally, and then the
        // product lookup begins; its result arrives in onTaskCompleted.
        UploadData uploadData = new UploadData(context , this);
        uploadData.postSearchHistory(data.Name);
        dialog.show();
        downloadData.GetProductByIdList(auth_token , LanguageID , data.Id);

    }

    private void productDetail(){
        // Does nothing when the lookup left DataController.product null, so only the dialog
        // closes.
        if (DataController.product != null){
            Intent i  = new Intent(SearchActivity.this, PlaceDetailActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra(Constant.KEY_PRODUCT, DataController.product);
            startActivity(i);
        }
    }


    public void addToSearchHistory(HotspotSearch hotspotSearch){
        // A return value above zero counts as a successful insert; either way, only a log line
        // results.
        long response = dsSearchHistory.createSearchHistory(hotspotSearch);
        if (response > 0){
            System.out.println("Successfully insert search history");
        }else {
            System.out.println("Fail to insert search history");
        }
    }

    public void removeSearchHistory(){
        // On success the history is reloaded, which hides the history section once it is empty.
        if(dsSearchHistory.removeSearchHistory()){
            initSearchHistory();
        }else {
            System.out.println("Fail to remove search history");
        }
    }


    private void initSearchHistory(){
        searchHistory = new ArrayList<>();
        searchHistory = dsSearchHistory.getAllHistory();
        // A null or empty result hides the whole history section.
        if (searchHistory != null && searchHistory.size() > 0){
            mLiSearchHistory.setVisibility(View.VISIBLE);
            mRvSearch.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            mRvSearch.setLayoutManager(linearLayoutManager);

            searchHistoryAdapter = new SearchHistoryAdapter(context , searchHistory);
            searchHistoryAdapter.setRecyclerItemClick(this);
            mRvSearch.setAdapter(searchHistoryAdapter);
        }else {
            mLiSearchHistory.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

        // The history store is created here, so it exists before initSearchHistory below and
        // before any history click.
        dsSearchHistory = new DsSearchHistory(context);

        // Popular sections are rebuilt only when the shared lists hold data; otherwise the earlier
        // adapters stay.
        if (DataController.popularChoiceArrayList.size()>0){
            initPopularActivities();
        }
        if (DataController.subCategories_neighbours.size()>0){
            initPopularAreas();
        }
        // The session and language are reread on every resume so a changed language is picked up;
        // auth_token is not refreshed here.
        userSeassion = new UserSeassion(context);
        LanguageID = userSeassion.getAppLanguageID();
        initSearchHistory();
    }
    /**
     * Adjusts a base column count by screen size and then by orientation. Example: base 3 on a
     * large screen gives 5; in landscape 5 * 1.5 = 7.5, which the compound assignment truncates to
     * 7. A small screen subtracts one unless the count is exactly 1, and normal or undefined sizes
     * keep it unchanged.
     */
    protected int calculateNumberOfColumns(int columnSize) {
        int numColumns = columnSize;
        String screenSize = getScreenSizeCategory();
        switch (screenSize) {
            case "small":
                numColumns = (numColumns != 1) ? numColumns - 1 : 1;
                break;

            case "normal":
                break;

            case "large":
                numColumns += 2;
                break;

            case "xlarge":
                numColumns += 3;
                break;
        }

        // Adjust number of columns based on orientation
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            numColumns *= 1.5;
        }

        return numColumns;
    }

    protected String getScreenOrientation() {
        // Any orientation other than landscape or portrait yields "undefined".
        String orientation = "undefined";

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            orientation = "landscape";
        else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            orientation = "portrait";

        return orientation;
    }


    protected String getScreenSizeCategory() {
        String sizeCategory = "undefined";

        // The mask keeps only the size bits of screenLayout; a value matching none of the four
        // cases leaves "undefined", which calculateNumberOfColumns treats like normal.
        switch ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                sizeCategory = "small";
                break;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                sizeCategory = "normal";
                break;

            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                sizeCategory = "large";
                break;

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                sizeCategory = "xlarge";
                break;
        }

        return sizeCategory;
    }


}
