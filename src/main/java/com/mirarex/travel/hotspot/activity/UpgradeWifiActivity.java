/*
 * Shows the hotspot plan upgrade screen, converts two fixed amounts into the user's currency, and
 * drives the upgrade through a chain of bottom-anchored dialogs. onCreate picks which price block
 * is visible from the stored MiFi connections and the "wifi_upgrade_without_device" extra, then
 * asks for the saved cards. DownloadData hands each server result back as a string key to
 * onTaskCompleted, which updates the card label or opens the success or failure dialog. Confirm
 * either opens the yes/no dialog, whose yes sends the upgrade request, or, when no device is
 * flagged, goes to login or the serial-number screen. The failure dialog can reopen the yes/no
 * dialog, so the user can retry as often as they like.
 */
package com.mirarex.travel.hotspot.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.PrefManager;
import com.mirarex.travel.hotspot.model.MifiConnection;
import com.mirarex.travel.hotspot.model.MyCard;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.Locale;

/**
 * Implements OnTaskCompleted so that the DownloadData built in onCreate can report its results
 * back to this activity.
 */
public class UpgradeWifiActivity extends BaseActivity implements OnTaskCompleted {

    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    private Context context=this;
    @BindView(R.id.txt_charges)
    TextView txt_charges;
    @BindView(R.id.plan_name)
    TextView txt_plan_name;
    @BindView(R.id.parent_upgrade)
    CoordinatorLayout parent_upgrade;
    /**
     * Set up in onCreate and dismissed in onDestroy if it is showing; the upgrade request shows
     * Pdialog instead.
     */
    private Dialog progressDialog;
    @BindView(R.id.change_card)
    TextView change_card;
    private UserSeassion userSeassion;
    private DownloadData downloadData;
    private int REQUEST_PAYMENT=100;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.li_connected_device)
    LinearLayout liConnectedDevice;
    @BindView(R.id.li_not_connected_device)
    LinearLayout liNotConnectedDevice;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.today_price)
    TextView todayPrice;
    @BindView(R.id.title)
    TextView title;
    /**
     * Non-cancelable busy dialog shown while the upgrade request runs; every call to
     * onTaskCompleted dismisses it first.
     */
    private Dialog Pdialog;
    /**
     * Starts as an empty connection so the field is never null; onCreate replaces it with the last
     * entry of DataController.mifiConnections when that list is not empty.
     */
    private MifiConnection mifiOrder = new MifiConnection();
    private Alerts alerts;
    private PrefManager prefManager;
    /**
     * Set only from the "wifi_upgrade_without_device" extra; when true, confirm skips the upgrade
     * request and goes to login or the serial-number screen instead.
     */
    private boolean noDeviceConnet = false;

    /**
     * Builds the views and both busy dialogs, fills in the prices and chooses which layout block
     * is visible. The stored profile must hold a currency rate that parses as a number:
     * Double.parseDouble throws NumberFormatException on non-numeric text and NullPointerException
     * on null.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_upgrade_wifi);
        ButterKnife.bind(this);
        userSeassion=new UserSeassion(this);
        progressDialog=new Dialog(this);
        // Window.requestFeature must run before setContentView or Android throws, which is why the
        // same order is repeated for Pdialog below.
        progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.hotspot_progress_dialog);
        progressDialog.setCancelable(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lay content out behind the status bar
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // Makes the status bar transparent so the full-screen layout shows through it.
        changeStatusBarColor();

        prefManager = new PrefManager(this);

        User user = userSeassion.getProfile();
        Double ex = Double.parseDouble(user.getUserCurrencyEx());
        alerts = new Alerts();

        // Because this activity is the listener, both the card lookup and the upgrade call report
        // back through onTaskCompleted.
        downloadData = new DownloadData(context,this);
        Pdialog=new Dialog(context);
        Pdialog.setCancelable(false);
        Pdialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Pdialog.setContentView(R.layout.hotspot_progress_dialog);

        /* original price */
        CurrencyConveter currencyConveter=new CurrencyConveter();
        Double newPrice=currencyConveter.newPrice(49.00,ex);
        // SGD is shown with one decimal and every other currency is rounded to whole units; a
        // converted value of 65.27 becomes "SGD 65.3", or "EUR 65" for another code such as EUR.
        if(user.getUserCurrency().equals("SGD")){
            originalPrice.setText("".concat(user.getUserCurrency()).concat(" ").concat(String.format(Locale.ENGLISH,"%.1f", newPrice)));
        }else {
            originalPrice.setText("".concat(user.getUserCurrency()).concat(" ").concat(String.format(Locale.ENGLISH,"%.0f", newPrice)));
        }


        // With at least one stored connection, the last one becomes mifiOrder, the 15.00 amount is
        // converted into today_price, and li_connected_device is hidden while
        // li_not_connected_device is shown.
        if(DataController.mifiConnections.size()>0) {
            mifiOrder = DataController.mifiConnections.get(DataController.mifiConnections.size()-1);
            Double toplanPrice=currencyConveter.newPrice(15.00,ex);
            if(user.getUserCurrency().equals("SGD")){
                todayPrice.setText("".concat(user.getUserCurrency()).concat(" ").concat(String.format(Locale.ENGLISH,"%.1f", toplanPrice)));
            }else {
                todayPrice.setText("".concat(user.getUserCurrency()).concat(" ").concat(String.format(Locale.ENGLISH,"%.0f", toplanPrice)));
            }

            liConnectedDevice.setVisibility(View.GONE);
            liNotConnectedDevice.setVisibility(View.VISIBLE);
        }
        Intent intent=getIntent();
        // hasExtra together with the false default means this branch runs only when the extra is
        // present and true. It repeats the price text and visibility changes so they apply even
        // with no stored connection, and it recolours the confirm button.
        if(intent!=null && intent.hasExtra("wifi_upgrade_without_device")
                && intent.getBooleanExtra("wifi_upgrade_without_device",false)==true){
            noDeviceConnet=true;
            Double toplanPrice=currencyConveter.newPrice(15.00,ex);
            btnConfirm.setTextColor(getResources().getColor(R.color.white));
            btnConfirm.setBackgroundColor(getResources().getColor(R.color.blue_c));
            liConnectedDevice.setVisibility(View.GONE);
            liNotConnectedDevice.setVisibility(View.VISIBLE);
            if(user.getUserCurrency().equals("SGD")){
                todayPrice.setText("".concat(user.getUserCurrency()).concat(" ").concat(String.format(Locale.ENGLISH,"%.1f", toplanPrice)));
            }else {
                todayPrice.setText("".concat(user.getUserCurrency()).concat(" ").concat(String.format(Locale.ENGLISH,"%.0f", toplanPrice)));
            }

        }

        // Both views start hidden. displayCards shows change_card once a login is found, and
        // txt_charges appears only after getPrimaryCard finds a default card.
        txt_charges.setVisibility(View.GONE);
        change_card.setVisibility(View.GONE);
        displayCards();

    }

    /**
     * Treats the user as logged in if either the app session or an unexpired Facebook access token
     * says so, then requests the saved cards for the profile email. If neither holds, nothing is
     * requested and the card views stay hidden.
     */
    public void displayCards() {
        userSeassion = new UserSeassion(context);
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if (userSeassion.checkLogin() || isLoggedIn) {
            change_card.setVisibility(View.VISIBLE);
            User user = userSeassion.getProfile();
            downloadData.getCardDetails(user.getUserEmail());
        }

    }
    /**
     * Fills txt_charges from a card flagged IsDefault, joining the brand, "****", the last four
     * digits and the txt_will_be_charged string with spaces. Each default card overwrites the
     * text, so if two cards are flagged the later one in the list is shown; with none, the label
     * stays hidden.
     */
    public void getPrimaryCard() {

        if(DataController.myCards!=null && DataController.myCards.size()>0){
            for (MyCard myCard:DataController.myCards){
                if(myCard.IsDefault){
                    txt_charges.setText("".concat(myCard.Brand).concat(" **** ").concat(" ").concat(myCard.Last4Digits).concat(" ")
                            .concat(getResources().getString(R.string.txt_will_be_charged)));
                    txt_charges.setVisibility(View.VISIBLE);
                }
            }
        }

    }
    /**
     * setStatusBarColor exists only from Lollipop on, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must
     * be set for the colour to take effect.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /*Change card Activity*/
    @OnClick(R.id.change_card)
    public void changeCard(){
        Intent intent = new Intent(context, PaymentMethodActivity.class);
        startActivity(intent);
    }

    /*Back button*/
    @OnClick(R.id.btn_back)
    public void backClick(){
        // The slide animation is set right after onBackPressed so that it applies to the closing
        // transition.
        onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /*upgrade wifi*/
    @OnClick(R.id.btn_confirm)
    public void confirmClick(){

        // The route depends only on noDeviceConnet, which comes from the launch intent.
        if(noDeviceConnet==false){
            upgradeConformationUI();
        }else{
            upgradeWithoutSerialNo();
        }
    }
    /**
     * Guest sessions and sessions without a login both go to LoginActivity, tagged "wifi_upgrade"
     * in previous_activity; only a full login reaches the serial-number screen. The guest check
     * runs first, so a guest session never reaches checkLogin.
     */
    private void upgradeWithoutSerialNo() {
        if (userSeassion.checkGuestLogin()) {
            Intent intent = new Intent(UpgradeWifiActivity.this, LoginActivity.class);
            intent.putExtra("previous_activity", "wifi_upgrade");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
        } else {
            if (userSeassion.checkLogin()) {
                Intent mIntent = new Intent(UpgradeWifiActivity.this, WifiUpgradeWithSerialNoActivity.class);
                startActivity(mIntent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            } else {
                Intent intent = new Intent(UpgradeWifiActivity.this, LoginActivity.class);
                intent.putExtra("previous_activity", "wifi_upgrade");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still visible keeps it from outliving the activity's window.
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Maps the response key to a small id in two steps. The first switch compares hash codes and
     * confirms each one with equals, setting 0, 1 or 2. An unknown key becomes -1, and a string
     * that only shares a hash code keeps its hash value, so neither reaches any action in the
     * second switch. Pdialog is dismissed for every key, including the card-list one.
     */
    @Override
    public void onTaskCompleted(String response) {
        Pdialog.dismiss();
        int id = response.hashCode();
        switch (id) {

            case -1873720081:
                if (response.equals("mUpgrade")) {
                    id = 0;
                }
                break;
            case 688486139:
                if (response.equals("stripe_card_list")) {
                    id = 1;
                }
                break;

            case 1182567767:
                if (response.equals("mUpgradeFaild")) {
                    id = 2;
                }
                break;

            default:
                id = -1;
        }

        switch (id) {

            case 0:

                // On "mUpgrade", a non-cancelable full-screen dialog waits for CONTINUE, which
                // records the Wi-Fi status as true in PrefManager and closes this screen.
                View view = getLayoutInflater().inflate(R.layout.dialog_confirm_layout, null);
                final Dialog dialog = new Dialog(this, R.style.Promt_Dialog);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);

                Button contiue = dialog.findViewById(R.id.btn_confirm);
                contiue.setText("CONTINUE");
                contiue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        prefManager.setWifiStatus(true);
                        dialog.dismiss();
                        finish();
                    }
                });

                dialog.show();

                break;
            case 1:
                // On "stripe_card_list", the charge label is updated only when
                // DataController.myCards holds at least one card.
                if (DataController.myCards != null && DataController.myCards.size() > 0) {
                    System.out.println("mycards"+DataController.myCards.size());
                    getPrimaryCard();
                }
                break;
            case 2:
                // On "mUpgradeFaild", the failure dialog is shown whether or not an upgrade result
                // is stored.
                if (DataController.MifiUpgradeRes != null && DataController.MifiUpgradeRes.baseResult != null) {

                    upgradeFailUI();

                }else{
                    upgradeFailUI();

                }
                break;

            default:
        }
    }


    /**
     * The yes/no dialog fills the window, is anchored at the bottom and cannot be closed with back
     * or an outside tap. Only yes starts the request; no just closes the dialog.
     */
    private void upgradeConformationUI(){
        View view = getLayoutInflater().inflate(R.layout.dialog_upgrade_confirm_layout, null);
        final Dialog dialogUpConformation = new Dialog(this, R.style.Promt_Dialog);
        dialogUpConformation.setContentView(view);
        dialogUpConformation.setCancelable(false);
        dialogUpConformation.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        dialogUpConformation.getWindow().setGravity(Gravity.BOTTOM);

        Button btn_yes = dialogUpConformation.findViewById(R.id.btn_yes);
        Button btn_no = dialogUpConformation.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUpConformation.dismiss();
                UpgradePla();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUpConformation.dismiss();
            }
        });

        dialogUpConformation.show();
    }
    /**
     * Sends the upgrade only when a connection is stored, its status is exactly "UPGRADE ANYTIME"
     * and DataController.resMifi has a mifi_id; in that case Pdialog stays up until
     * onTaskCompleted. A missing mifi_id shows a device-connection warning, and any other status
     * or an empty list shows the failure dialog; each of these paths dismisses Pdialog first.
     */
    private void UpgradePla() {
        UserSeassion session=new UserSeassion(context);
        // The stored old token is sent with a "bearer " prefix.
        String token="bearer "+session.getoldToken();
        Pdialog.show();
        if(DataController.mifiConnections.size()>0){
            // equals is case-sensitive, so a status such as "Upgrade Anytime" falls through to the
            // failure dialog.
            if(mifiOrder.status.equals("UPGRADE ANYTIME")) {

                if(DataController.resMifi!=null && DataController.resMifi.mifi_id!=null) {
                    downloadData.mifiUpgrade(token,
                            mifiOrder.OrderId,
                            mifiOrder.TransactionId,
                            DataController.resMifi.mifi_id,
                            mifiOrder.PlanId);
                }else{
                    Pdialog.dismiss();
                    alerts.showWarning(parent_upgrade, getString(R.string.notification_device_connection_check));
                }
            } else {
                Pdialog.dismiss();
                upgradeFailUI();
            }
        }else{
            Pdialog.dismiss();
            upgradeFailUI();
        }
    }

    /**
     * In the failure dialog, confirm reopens the yes/no dialog so the user can try again, while
     * the cross only closes it.
     */
    private void upgradeFailUI(){
        View view = getLayoutInflater().inflate(R.layout.dialog_upgrade_fail_layout, null);
        final Dialog dialogUpFail = new Dialog(this, R.style.Promt_Dialog);
        dialogUpFail.setContentView(view);
        dialogUpFail.setCancelable(false);
        dialogUpFail.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        dialogUpFail.getWindow().setGravity(Gravity.BOTTOM);

        Button btn_confirm = dialogUpFail.findViewById(R.id.btn_confirm);
        ImageView ic_cross = dialogUpFail.findViewById(R.id.ic_cross);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upgradeConformationUI();
                dialogUpFail.dismiss();
            }
        });
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUpFail.dismiss();
            }
        });

        dialogUpFail.show();
    }
}
