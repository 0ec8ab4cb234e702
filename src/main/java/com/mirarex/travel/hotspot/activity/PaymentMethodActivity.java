/*
 * Shows the user's saved payment cards and lets them remove a card, make one primary, or go add a
 * new one. displayCards shows a blocking progress dialog and asks DownloadData for the cards of
 * the stored profile's email. onTaskCompleted receives string keys from the download and upload
 * helpers and fills the list from the shared DataController.myCards. It also reloads the list
 * after a successful delete or primary change. The remove and primary actions act on the first
 * card flagged Selected in that shared list, confirming in a full-screen bottom dialog before
 * sending its payment token.
 */
package com.mirarex.travel.hotspot.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.CardsAdapter;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.MyCard;
import com.mirarex.travel.hotspot.model.ReqCreditCardOperations;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UploadData;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PaymentMethodActivity extends AppCompatActivity implements OnTaskCompleted{
    /**
     * The activity itself, used as the Context for the session, helpers, dialogs and intents.
     */
    private Context context = this;
    private Alerts alerts;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.card_list)
    RecyclerView card_list;
    private CardsAdapter cardAdapter;
    LinearLayoutManager mLayoutManager;
    /**
     * Blocking progress dialog shared by loading and card operations. The stripe_card case
     * replaces it with a different spinner, and later show and dismiss calls then use the new one.
     */
    private Dialog dialog;
    /**
     * session is read only by removeCard. userSeassion is created in attachBaseContext, replaced
     * in onCreate, and read by displayCards.
     */
    private UserSeassion session;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    private UserSeassion userSeassion;
    @BindView(R.id.btn_remove_card)
    Button btn_remove_card;
    private UploadData uploadData;
    private DownloadData downloadData;
    @BindView(R.id.btn_set_primary)
    Button btnSetPrimary;
    @BindView(R.id.cardsParent)
    LinearLayout cardsParent;


    /**
     * Runs before onCreate. It wraps the base context through LocaleHelper with the language
     * stored in the session, so resources resolve in that language. The session is built from
     * newBase because the activity has no base context of its own until super.attachBaseContext
     * returns.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }
    /**
     * Method reference to this activity's own callback. It is handed to the UploadData instances
     * created in the confirm handlers, so their results also land in onTaskCompleted.
     */
    private OnTaskCompleted onTaskCompleted = this::onTaskCompleted;

    /**
     * setContentView must come before ButterKnife.bind, which looks views up in the window's decor
     * view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_methode);
        ButterKnife.bind(this);
        session = new UserSeassion(context);
        alerts = new Alerts();
        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_activity_payment_method);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The default title is hidden because the toolbar's own TextView shows the title set
        // above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        // The up arrow closes the screen. Calling overridePendingTransition right after finish
        // sets the slide animation for leaving.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });

        Intent intent = getIntent();
        // An extra under KEY_PAYMENT_ADD_MSG is shown as an info message over the card area.
        // Without that extra, nothing is shown.
        if (intent != null && intent.hasExtra(Constant.KEY_PAYMENT_ADD_MSG)) {
            alerts.showInfo(cardsParent, intent.getStringExtra(Constant.KEY_PAYMENT_ADD_MSG));
        }
        userSeassion = new UserSeassion(context);
        uploadData = new UploadData(context, this);
        downloadData = new DownloadData(context, this);
        dialog = new Dialog(this);
        // requestFeature must be called on the dialog's window before setContentView, or Android
        // throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        dialog.setCancelable(false);
        // A local lookup of the same view that is bound to the pullToRefresh field.
        // onTaskCompleted uses the field to stop the spinner.
        SwipeRefreshLayout pullToRefresh = findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                displayCards();
            }
        });
        // First load. onResume follows onCreate and also calls displayCards, so a fresh start
        // requests the list twice.
        displayCards();

    }

    /**
     * Does nothing, not even a warning, when DataController.myCards is null or empty. Otherwise it
     * takes the first card whose Selected flag is set and appends it to
     * DataController.process_payment. It then fills the note with the brand and last four digits
     * and shows the dialog. Because of the break, any later selected card is ignored. If no card
     * is selected, only a warning appears and the built dialog stays hidden.
     */
    @OnClick(R.id.btn_remove_card)
    public void removeCard() {
        final View view = getLayoutInflater().inflate(R.layout.remove_card_confirmation_layout, null);
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.Promt_Dialog);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        boolean selected = false;
        final ReqCreditCardOperations reqCreditCardOperations = new ReqCreditCardOperations();
        if (DataController.myCards != null && DataController.myCards.size() > 0) {
            for (int i = 0; i < DataController.myCards.size(); i++) {
                final MyCard selected_card = DataController.myCards.get(i);
                if (selected_card.Selected) {
                    selected = true;
                    DataController.process_payment.add(selected_card);
                    TextView note = mBottomSheetDialog.findViewById(R.id.txt_note);
                    note.setText(selected_card.Brand + " **** " + selected_card.Last4Digits + " " + getResources().getString(R.string.notification_will_be_deleted));
                    Button btn_confirm = mBottomSheetDialog.findViewById(R.id.btn_confirm);
                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm shows the progress dialog, sends the card's token to
                            // deleteCreditCard with onTaskCompleted as callback, and closes the
                            // confirmation. The matching outcomes handled below are
                            // card_delete_success and card_delete_fail.
                            dialog.show();
                            session.getProfile();
                            UploadData data = new UploadData(context, onTaskCompleted);
                            reqCreditCardOperations.setPaymentToken(selected_card.PaymentToken);
                            data.deleteCreditCard(reqCreditCardOperations);
                            mBottomSheetDialog.dismiss();
                        }
                    });
                    mBottomSheetDialog.show();
                    break;
                }
            }
            if (!selected) {
                alerts.showWarning(cardsParent, getResources().getString(R.string.notification_select_card_to_remove));
            }
            // Cancel only closes the dialog. It is wired whether or not a card was selected.
            Button btn_cancel = mBottomSheetDialog.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
        }
    }



    /**
     * Same flow as removeCard, but with different text and a different request: the first Selected
     * card's token goes to changePrimaryCreditCard. A null or empty list does nothing, and no
     * selected card gives a warning.
     */
    @OnClick(R.id.btn_set_primary)
    public void setPrimaryCard() {
        final View view = getLayoutInflater().inflate(R.layout.remove_card_confirmation_layout, null);
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.Promt_Dialog);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        boolean selected = false;
        final ReqCreditCardOperations reqCreditCardOperations = new ReqCreditCardOperations();
        if (DataController.myCards != null && DataController.myCards.size() > 0) {
            for (int i = 0; i < DataController.myCards.size(); i++) {
                final MyCard selected_card = DataController.myCards.get(i);
                if (selected_card.Selected) {
                    selected = true;
                    DataController.process_payment.add(selected_card);
                    TextView note = mBottomSheetDialog.findViewById(R.id.txt_note);
                    note.setText(selected_card.Brand + " **** " + selected_card.Last4Digits + " " + getResources().getString(R.string.txt_as_a_primary_card));
                    Button btn_confirm = mBottomSheetDialog.findViewById(R.id.btn_confirm);
                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // The outcomes handled below are card_set_primary_success, which
                            // reloads the list, and card_set_primary_fail, which shows
                            // DataController.mCardOperationFailMessage.
                            dialog.show();
                            UploadData data = new UploadData(context, onTaskCompleted);
                            reqCreditCardOperations.setPaymentToken(selected_card.PaymentToken);
                            data.changePrimaryCreditCard(reqCreditCardOperations);
                            mBottomSheetDialog.dismiss();
                        }
                    });
                    mBottomSheetDialog.show();
                    break;
                }
            }
            if (!selected) {
                alerts.showWarning(cardsParent, getResources().getString(R.string._text_select_a_card));
            }
            Button btn_cancel = mBottomSheetDialog.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
        }
    }

    /**
     * The progress dialog stays up until a case in onTaskCompleted dismisses it. The session is
     * recreated if missing, and downloadData holds this activity as its callback.
     */
    public void displayCards() {
        dialog.show();
        if (userSeassion == null) {
            userSeassion = new UserSeassion(context);
        }
        User profile = userSeassion.getProfile();
        downloadData.getCardDetails(profile.getUserEmail());
    }

    /**
     * Opens AddCard. Returning here triggers onResume, which reloads the list with any new card.
     */
    @OnClick(R.id.btn_add_card)
    public void add_newCard() {
        startActivity(new Intent(context, AddCard.class));
    }


    /**
     * Formats today's date with pattern dd-M-yyyy in the US locale. The day is zero-padded to two
     * digits but the month is not, so the ninth day of the third month gives 09-3- followed by the
     * four-digit year.
     */
    public String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat fmt = new SimpleDateFormat("dd-M-yyyy", Locale.US);
        return fmt.format(calendar.getTime());
    }

    /**
     * Dispatches on result keys. Keys not listed here are ignored.
     */
    @Override
    public void onTaskCompleted(String msg_key) {
        switch (msg_key) {
            case "stripe_card_list":
                dialog.dismiss();
                pullToRefresh.setRefreshing(false);
                // The first card flagged IsDefault is labelled Primary and marked Selected, so
                // after each load the remove and primary actions target the default card until the
                // selection changes. A new adapter and layout manager are built on every load,
                // with this activity passed as the adapter's callback.
                if (DataController.myCards != null && DataController.myCards.size() > 0) {
                    for (int i = 0; i < DataController.myCards.size(); i++) {
                        if (DataController.myCards.get(i).IsDefault) {
                            DataController.myCards.get(i).Primary = "Primary";
                            DataController.myCards.get(i).Selected = true;
                            break;
                        }
                    }
                    cardAdapter = new CardsAdapter(context, DataController.myCards, this);
                    mLayoutManager = new LinearLayoutManager(this);
                    card_list.setLayoutManager(mLayoutManager);
                    card_list.setAdapter(cardAdapter);
                    btn_remove_card.setVisibility(View.VISIBLE);
                    btnSetPrimary.setVisibility(View.VISIBLE);

                } else {
                    btn_remove_card.setVisibility(View.GONE);
                    btnSetPrimary.setVisibility(View.GONE);
                }
                break;
            case "stripe_card":
                dialog.dismiss();
                // Swaps the progress dialog for a non-cancelable ACProgressFlower spinner that
                // turns clockwise in white fading to dark gray. displayCards then shows it while
                // the list reloads.
                dialog = new ACProgressFlower.Builder(this)
                        .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                        .themeColor(Color.WHITE)
                        .fadeColor(Color.DKGRAY).build();
                dialog.setCancelable(false);
                displayCards();
                break;
            case "stripe_card_select":
                // Redraws the existing adapter with the shared list. cardAdapter is assigned only
                // after a non-empty card list has loaded.
                cardAdapter.updateRecycleView(DataController.myCards);
                break;
            case ("card_set_primary_success"):
                dialog.dismiss();
                displayCards();
                break;
            case ("card_set_primary_fail"):
                dialog.dismiss();
                // Failure text comes from DataController fields, not from the key itself.
                alerts.showAlert(cardsParent, DataController.mCardOperationFailMessage);
                break;
            case ("card_delete_success"):
                dialog.dismiss();
                displayCards();
                break;
            case ("card_delete_fail"):
                dialog.dismiss();
                alerts.showAlert(cardsParent, DataController.mCardDeleteFailMessage);
                break;
        }
    }




    /**
     * Reloads on every return to the screen, including after AddCard.
     */
    @Override
    protected void onResume() {
        super.onResume();
        displayCards();
    }
}
