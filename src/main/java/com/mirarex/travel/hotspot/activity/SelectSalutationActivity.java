/*
 * Shows a list of salutations for the user to pick from and hands the choice back to the calling
 * activity as a result. On creation it sets up the locale-aware toolbar and builds a progress
 * dialog. When a network is present, it asks DownloadData for the salutation list with a bearer
 * token and the app language id; otherwise it shows a warning and the list stays empty.
 * DownloadData reports back through onTaskCompleted with a string tag, and the 'Salutation_data'
 * tag fills the RecyclerView from the shared DataController.SalutationList. A tap on a row returns
 * that row's id and name with RESULT_OK and closes the screen.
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
import com.mirarex.travel.hotspot.adapter.SalutationAdapter;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;

public class SelectSalutationActivity extends AppCompatActivity implements OnTaskCompleted, RecyclerItemClick {
    private String LanguageID;

    /**
     * Set in onCreate to 'bearer ' plus the stored token before it is passed to the download call.
     */
    public String auth_token;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.parent)
    CoordinatorLayout mParent;



    private Context context = this;
    private UserSeassion userSeassion;
    private DownloadData downloadData;

    private Dialog dialog;

    private Alerts alerts;
    private LanguageAdapter languageAdapter;
    private SalutationAdapter salutationAdapter;

    /**
     * Runs before onCreate, so the session is read from the base context here to pick the stored
     * app language and wrap the context in that locale; onCreate then makes its own session
     * object.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        String locale = userSeassion.getAppLanaguage();
        super.attachBaseContext(LocaleHelper.onAttach(newBase , locale));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_salutation);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.select_designation);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);

        alerts = new Alerts();
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectSalutationActivity.this.finish();
            }
        });

        userSeassion = new UserSeassion(this);
        auth_token = "bearer " + userSeassion.getoldToken();
        downloadData  = new DownloadData(context,this);
        LanguageID = userSeassion.getAppLanguageID();
        dialog = new Dialog(this);
        // requestFeature must be called before the dialog gets its content view, or the framework
        // throws; the dialog is only shown when a request is sent.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);


        // When offline the dialog is never shown and no request goes out, and onResume does not
        // retry, so the list stays empty.
        if (isInternetAvailable()){
            dialog.show();
            downloadData.GetSalutationList(auth_token,LanguageID);
        } else {
            alerts.showWarning(mParent,getResources().getString(R.string.notification_no_connection));
        }
    }


    /**
     * A network that is still connecting counts as available; no active network yields false.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    @Override
    public void OnClickRecyclerItem(int position, String action) {

        // position indexes DataController.SalutationList directly, the same list the adapter was
        // built from, so the two must stay in step while the screen is open. The code extra is
        // sent empty and the type extra carries the fixed value 'salutation'.
        Intent i = new Intent();
        i.putExtra(Constant.KEY_SELECTION_ID , DataController.SalutationList.get(position).id);
        i.putExtra(Constant.KEY_SELECTION , DataController.SalutationList.get(position).name);
        i.putExtra(Constant.KEY_SELECTION_CODE , "");
        i.putExtra(Constant.KEY_SELECTION_TYPE , "salutation");
        setResult(RESULT_OK, i);
        finish();
    }




    /**
     * The adapter wraps the shared list itself, and this activity is registered as its click
     * receiver so row taps reach OnClickRecyclerItem.
     */
    private void loadList() {

        salutationAdapter = new SalutationAdapter(this, DataController.SalutationList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(mLayoutManager);
        mRecycler.setAdapter(salutationAdapter);
        salutationAdapter.setRecyclerItemClick(this);
    }


    @Override
    public void onTaskCompleted(String s) {
        // The progress dialog is dismissed for any result tag before the tag is checked; the match
        // ignores case.
        dialog.dismiss();
        if (s.equalsIgnoreCase("Salutation_data")){
            loadList();
        } else if (s.equalsIgnoreCase("Salutation_data")){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the language id on return to this screen; the token and the already loaded list
        // are not refreshed.
        userSeassion = new UserSeassion(context);
        LanguageID = userSeassion.getAppLanguageID();
    }
}
