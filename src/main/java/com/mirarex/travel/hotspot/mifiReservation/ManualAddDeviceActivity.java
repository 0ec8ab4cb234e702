/*
 * Shows a screen with a toolbar and a confirm button. Pressing confirm opens a full-screen,
 * bottom-anchored dialog. The dialog's button returns RESULT_OK to the caller and closes the
 * activity. Leaving by the toolbar arrow goes through onBackPressed and sets no result. On API 23
 * and later, the status bar is drawn white with dark icons.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.util.UserSeassion;

public class ManualAddDeviceActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Kept as a field so the dialog button's listener can dismiss it.
     */
    Dialog dialogRentSuccess;
    private UserSeassion userSeassion;

    /**
     * The session is built from the base context so the saved language is applied before resources
     * load.
     */
    @Override
    protected void attachBaseContext(Context base) {
        userSeassion = new UserSeassion(base);
        super.attachBaseContext(LocaleHelper.onAttach(base, userSeassion.getAppLanaguage()));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_add_device);
        // Must come after setContentView, or the toolbar fields are still null when
        // setSupportActionBar uses them.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left);
        mToolbarTitle.setText(R.string.scan_device);
        // onBackPressed finishes without calling setResult, so the caller gets the default
        // RESULT_CANCELED.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });


        changeStatusBarColor();
    }


    private void changeStatusBarColor() {
        // The white status bar needs the light-status-bar icon flag, which needs API 23; older
        // devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Window window = getWindow();

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(Color.WHITE);
        }
    }


    /**
     * The only action on this screen: it opens the result dialog.
     */
    @OnClick(R.id.btn_confirm)
    public void confirm (){
    noDeviceConnected();

    }
    private void noDeviceConnected() {
        // Inflated with no parent, so the root layout's XML size is dropped; the dialog window's
        // size is set explicitly below instead.
        View view = getLayoutInflater().inflate(R.layout.dialog_device_rent_success, null);
        dialogRentSuccess = new Dialog(ManualAddDeviceActivity.this, R.style.Promt_Dialog);
        dialogRentSuccess.setContentView(view);
        // Non-cancelable, so the back key and outside touches do not close it; the button is the
        // only way out.
        dialogRentSuccess.setCancelable(false);

        // The window is stretched to the full screen and anchored to the bottom edge.
        dialogRentSuccess.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Looked up in the dialog's own layout. This btn_confirm belongs to the dialog, not to the
        // activity's confirm button with the same id.
        Button btnBacktoMain = dialogRentSuccess.findViewById(R.id.btn_confirm);
        dialogRentSuccess.getWindow().setGravity(Gravity.BOTTOM);
        btnBacktoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The extra holds the int value of RESULT_OK (-1), sent along with the RESULT_OK
                // result code.
                intent.putExtra("result", RESULT_OK);
                setResult(Activity.RESULT_OK, intent);
                // Dismissing before finish closes the dialog window before the activity goes away,
                // so the window is not leaked.
                dialogRentSuccess.dismiss();
                finish();
            }
        });
        if (dialogRentSuccess.isShowing()){
            return;
        }else {
            dialogRentSuccess.show();
        }
    }
}
