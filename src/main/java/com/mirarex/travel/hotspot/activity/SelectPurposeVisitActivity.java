/*
 * Shows the purpose-of-visit options held in DataController.purposeOfVisitList, marks the option
 * whose id the caller passed in, and returns the tapped option as the activity result. onCreate
 * sets up the toolbar, reads the preselected id from the intent and calls loadList. A tap in
 * OnClickRecyclerItem puts the id, the name, an empty code and the type "visit" into the result
 * Intent with RESULT_OK, then finishes. The list is read from the static field as it stands;
 * nothing here loads or changes it.
 */
package com.mirarex.travel.hotspot.activity;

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
import com.mirarex.travel.hotspot.adapter.PusposeVisitAdapter;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;

public class SelectPurposeVisitActivity extends AppCompatActivity implements RecyclerItemClick {

    private PusposeVisitAdapter pusposeVisitAdapter;
    private LanguageAdapter languageAdapter;
    private DownloadData downloadData;
    private Alerts alerts;
    public String auth_token;
    private String LanguageID;
    private String selected;
    /**
     * Holds the activity itself for onResume, which builds a fresh session from it.
     */
    private Context context = this;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.parent)
    CoordinatorLayout mParent;

    private Dialog dialog;
    private UserSeassion userSeassion;

    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        // Wraps the base context with the saved language before any resources are loaded.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_purpose);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(getString(R.string.title_purpose_of_vist));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cross_white);

        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing returns no result, so the caller sees a cancelled result; the stay and
                // slide_down animations make the screen slide away downward.
                finish();
                overridePendingTransition(R.anim.stay,R.anim.slide_down);
            }
        });

        alerts = new Alerts();
        userSeassion = new UserSeassion(this);
        // The stored token with the "bearer " prefix, ready for use as an authorization header
        // value.
        auth_token = "bearer " + userSeassion.getoldToken();
        LanguageID = userSeassion.getAppLanguageID();



        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);

        // selected stays null when the caller passes no preselected id; the adapter receives it
        // either way.
        if(getIntent() != null)
        {
            Intent intent = getIntent();
            selected = intent.getStringExtra(Constant.KEY_VISIT_PURPOSE_ID);
        }

        loadList();
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then gives null;
     * a connection still being set up counts as available.
     */
    protected boolean isInternetAvailable() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    @Override
    public void OnClickRecyclerItem(int position, String var) {
        Intent intent = new Intent();
        intent.putExtra(Constant.KEY_SELECTION_ID,DataController.purposeOfVisitList.get(position).Id);
        intent.putExtra(Constant.KEY_SELECTION,DataController.purposeOfVisitList.get(position).Name);
        intent.putExtra(Constant.KEY_SELECTION_CODE,"");
        intent.putExtra(Constant.KEY_SELECTION_TYPE,"visit");
        setResult(RESULT_OK,intent);
        finish();
    }

    private void loadList() {
        // The adapter is given the shared static list itself together with the preselected id.
        pusposeVisitAdapter = new PusposeVisitAdapter(this,DataController.purposeOfVisitList, selected);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(pusposeVisitAdapter);
        pusposeVisitAdapter.setRecyclerItemClick(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        userSeassion = new UserSeassion(context);
        LanguageID = userSeassion.getAppLanguageID();
    }
}
