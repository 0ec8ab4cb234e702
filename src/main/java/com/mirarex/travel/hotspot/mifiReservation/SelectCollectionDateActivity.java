/*
 * Shows the collection dates passed in by the caller as a list and returns the tapped one as the
 * activity result. onCreate reads the selected id and the FlightDetail list from the intent, then
 * loadList gives both to CollectionDateAdapter, which reports taps through OnClickRecyclerItem.
 * That method returns the position and the item's dateTime under the selection keys and finishes,
 * with the selection-code key sent as an empty string.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.LanguageAdapter;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.mifiReservation.adapter.CollectionDateAdapter;
import com.mirarex.travel.hotspot.model.Kioskless.FlightDetail;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.ArrayList;

/**
 * Dialog activity for selecting a collection date
 */
public class SelectCollectionDateActivity extends AppCompatActivity implements RecyclerItemClick {

    private Context context = this;
    private String selectedID, LanguageID;
    private LanguageAdapter languageAdapter;
    private Dialog dialog;
    private UserSeassion userSeassion;
    private DownloadData downloadData;
    private Alerts alerts;
    public String auth_token;
    private CollectionDateAdapter collectionDateAdapter;
    /**
     * Starts empty but is replaced by the intent's list in onCreate; if the "dateList" extra is
     * absent, the replacement is null.
     */
    private ArrayList<FlightDetail> dateList = new ArrayList<FlightDetail>() ;

    /**
     * Applies the saved app language before resources are first used, since onCreate runs after
     * this.
     */
    @Override
    protected void attachBaseContext(Context context) {
        userSeassion= new UserSeassion(context);
        super.attachBaseContext(LocaleHelper.onAttach(context, userSeassion.getAppLanaguage()));
    }

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.parent)
    CoordinatorLayout mParent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_collection_date);

        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(getString(R.string.collection_date));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Closing shows a cross and slides the screen down instead of the usual back arrow and
        // sideways slide.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cross_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.stay, R.anim.slide_down);
            }
        });

        alerts = new Alerts();
        userSeassion = new UserSeassion(SelectCollectionDateActivity.this);
        auth_token = "bearer " + userSeassion.getoldToken();
        LanguageID = userSeassion.getAppLanguageID();


        dialog = new Dialog(SelectCollectionDateActivity.this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);

        if (getIntent() != null) {
            // The selected id is handed on to the adapter together with the list.
            selectedID = getIntent().getStringExtra(Constant.KEY_COLLECTION_DATE_ID);
            dateList = getIntent().getParcelableArrayListExtra("dateList");

        }
        loadList();

    }

    /**
     * True when any active network is connected or connecting, of any type, unlike
     * ScanToConnectActivity.isConnected, which accepts only a connected Wi-Fi network.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    @Override
    public void OnClickRecyclerItem(int position, String Action) {
        // position is both the returned id and the index into dateList, so the adapter must show
        // items in dateList's order; the Action argument is not used.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(Constant.KEY_SELECTION_ID, position);
        returnIntent.putExtra(Constant.KEY_SELECTION, dateList.get(position).dateTime);
        returnIntent.putExtra(Constant.KEY_SELECTION_CODE, "");
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    private void loadList() {

        // The adapter gets the same list that OnClickRecyclerItem indexes into, which keeps
        // positions consistent.
        collectionDateAdapter = new CollectionDateAdapter(SelectCollectionDateActivity.this, dateList, selectedID);
        LinearLayoutManager llm = new LinearLayoutManager(SelectCollectionDateActivity.this);
        mRecycler.setLayoutManager(llm);
        mRecycler.setAdapter(collectionDateAdapter);
        collectionDateAdapter.setRecyclerItemClick(this);

    }

    /**
     * Rereads the language id each time the activity comes back to the front, so a change made
     * elsewhere is picked up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userSeassion = new UserSeassion(context);
        LanguageID = userSeassion.getAppLanguageID();
    }
}
