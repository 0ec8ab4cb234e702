/*
 * Upgrades a hotspot's data plan by its serial number, but only once the user has a default saved
 * card. onCreate shows a non-cancelable progress dialog and requests the user's card list by
 * email. The list is read from the shared DataController.myCards by bindPrimaryCardData, both when
 * that request finishes and on every onResume. Confirm checks that the serial number is not empty
 * and looks for a default card; without one it opens PaymentMethodActivity with a prompt, and with
 * one it sends the upgrade request. A successful result opens MapActivity with a message, and any
 * other result shows a warning in mainContent.
 */
package com.mirarex.travel.hotspot.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.MyCard;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

public class WifiUpgradeWithSerialNoActivity extends AppCompatActivity implements OnTaskCompleted {

    /**
     * Read both for validation and as the serial number sent in the upgrade request.
     */
    @BindView(R.id.txt_serial_no)
    TextView txtSerialNo;
    @BindView(R.id.txt_last_four_digit)
    public TextView txt_last_four_digit;
    @BindView(R.id.txt_default)
    public TextView txt_default;
    @BindView(R.id.card_icon)
    ImageView card_icon;
    @BindView(R.id.button_favorite)
    CheckBox button_favorite;
    @BindView(R.id.card_row)
    LinearLayout cardRow;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.view_payment_bottom)
    View viewPaymentBottom;

    /**
     * session is the one used for the profile and the token; userSeassion is set up in
     * attachBaseContext only to pick the app language.
     */
    private UserSeassion session;
    private Alerts alerts;
    private DownloadData downloadData;
    private Dialog dialog;
    private String auth_token;

    private UserSeassion userSeassion;

    private Context context = this;


    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_upgrade_with_serial_no);

        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.title_activity_wifi_upgrade_with_serial_no);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        // Closing slides the other way from the transition used when opening
        // PaymentMethodActivity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WifiUpgradeWithSerialNoActivity.this.finish();
                WifiUpgradeWithSerialNoActivity.this.overridePendingTransition(R.anim.slide_from_left,
                        R.anim.slide_to_right);
            }
        });

        alerts = new Alerts();
        session = new UserSeassion(context);

        downloadData = new DownloadData(context, this);
        // The stored token with a "bearer " prefix, passed to the upgrade request.
        auth_token = "bearer "+session.getoldToken();

        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        // The dialog is not cancelable, so each result branch has to dismiss it. The success
        // branch dismisses it before MapActivity starts.
        dialog.setCancelable(false);


        displayCards();

    }


    /**
     * Shows the dialog and asks for the cards of the profile's email; the result arrives as
     * "stripe_card_list", and that branch dismisses the dialog.
     */
    public void displayCards(){
        dialog.show();
        User user = session.getProfile();
        downloadData.getCardDetails(user.getUserEmail());
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindPrimaryCardData();

    }

    /**
     * Every default card found overwrites the text, so if there are several the last one is shown.
     * A brand outside the listed names leaves the icon unchanged, and brand names are matched
     * without regard to case.
     */
    private void bindPrimaryCardData(){
        if(DataController.myCards!=null&&DataController.myCards.size()>0){

            boolean isCardSelected = false;
            for(int c=0;c<DataController.myCards.size();c++){
                MyCard card = DataController.myCards.get(c);

                if(card.IsDefault==true){
                    txt_last_four_digit.setText(card.Last4Digits);
                    txt_default.setText(getResources().getString(R.string.txt_primary));
                    if(card.Brand.equalsIgnoreCase("Visa")){
                        card_icon.setBackgroundResource(R.drawable.ic_visalogo);
                    }else if(card.Brand.equalsIgnoreCase("Master")){
                        card_icon.setBackgroundResource(R.drawable.ic_mastercardlogo);
                    }else if(card.Brand.equalsIgnoreCase("Amex")){
                        card_icon.setBackgroundResource(R.drawable.ic_amex);
                    }
                    else if(card.Brand.equalsIgnoreCase("Discover")){
                        card_icon.setBackgroundResource(R.drawable.ic_discover);
                    }
                    else if(card.Brand.equalsIgnoreCase("Diners Club")){
                        card_icon.setBackgroundResource(R.drawable.ic_dcc);
                    }
                    else if(card.Brand.equalsIgnoreCase("JCB")){
                        card_icon.setBackgroundResource(R.drawable.ic_jcb);
                    }
                    else if(card.Brand.equalsIgnoreCase("UnionPay")){
                        card_icon.setBackgroundResource(R.drawable.ic_unionpay);
                    }

                    isCardSelected = true;
                }
            }

            // The card row and the bottom view are visible only when at least one card is marked
            // as default.
            if(isCardSelected){
                cardRow.setVisibility(View.VISIBLE);
                viewPaymentBottom.setVisibility(View.VISIBLE);
            }else {
                cardRow.setVisibility(View.GONE);
                viewPaymentBottom.setVisibility(View.GONE);
            }

        }else {
            cardRow.setVisibility(View.GONE);
            viewPaymentBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTaskCompleted(String result) {
        switch (result) {
            case "stripe_card_list":
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                bindPrimaryCardData();
                break;
            case "upgrade_with_serial_no":

                // Success needs a non-null baseResult with Status 200. If baseResult is null,
                // reading its Message in the else branch throws, and the catch shows the fixed
                // fallback text instead.
                if(DataController.mWifiUpgradePlan.baseResult!=null &&
                        DataController.mWifiUpgradePlan.baseResult.Status==200){
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(getApplicationContext(),MapActivity.class);
                    // With CLEAR_TOP, if MapActivity is already in the task, it is brought forward
                    // and the activities above it, including this one, are finished.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(Constant.WIFI_PLAN_ACTIVATED, getResources().getString(R.string.txt_hotspot_upgraded));
                    startActivity(intent);

                }else {
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }

                    try {
                        alerts.showWarning(mainContent, DataController.mWifiUpgradePlan.baseResult.Message);
                    }catch (Exception e){
                        alerts.showWarning(mainContent,"hotspot upgraded fail");
                        e.printStackTrace();
                    }

                }

                break;

            // The failure key reads its text from the message field of the plan object, not from
            // baseResult.
            case "upgrade_with_serial_no_fail":
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                alerts.showWarning(mainContent, DataController.mWifiUpgradePlan.message);
                break;

        }
    }



    @OnClick(R.id.add_payment_option)
    public void addPaymentOptions(){
        addCardDetails(false);
    }

    /**
     * Passing true adds an extra asking the user to choose a payment option, which explains why
     * they were sent to that screen.
     */
    public void addCardDetails(boolean isValidate){
        Intent intent = new Intent(context,PaymentMethodActivity.class);
        if (isValidate)
        intent.putExtra(Constant.KEY_PAYMENT_ADD_MSG,getString(R.string.notification_please_select_paymnet_option));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
    }


    @OnClick(R.id.confirm)
    public void confirmReservation() {
        // Nothing is sent unless the serial number field is non-empty.
        if (validatePersonalInfo()) {
            if (DataController.myCards != null && DataController.myCards.size() > 0) {
                MyCard card = new MyCard();
                boolean isDefaultCard = false;
                // Stops at the first card marked as default.
                for (int i = 0; i < DataController.myCards.size(); i++) {
                    MyCard myCard = DataController.myCards.get(i);
                    if (myCard.IsDefault == true) {
                        card = myCard;
                        isDefaultCard = true;
                        break;
                    }
                }

                // With no default card, or no cards at all, the user is sent to add one and no
                // request is made.
                if (!isDefaultCard) {
                    addCardDetails(true);
                }else {
                    dialog.show();
                    // Finishes through onTaskCompleted with either "upgrade_with_serial_no" or
                    // "upgrade_with_serial_no_fail".
                    downloadData.upgradeDataPlanBySerialNo(auth_token, txtSerialNo.getText().toString());
                }

            } else {
                addCardDetails(true);
            }
        }
    }


    public boolean validatePersonalInfo() {
        // This checks only the length, so a single space passes; an empty field gets focus and an
        // error message instead.
        if (txtSerialNo.getText().toString().length() == 0) {
            txtSerialNo.requestFocus();
            txtSerialNo.setError(getString(R.string.notification_enter_serial_no));
            return false;
        }

        return true;
    }

}
