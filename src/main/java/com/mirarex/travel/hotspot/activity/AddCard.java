package com.mirarex.travel.hotspot.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.model.CardToken;
import com.mirarex.travel.hotspot.model.MyCard;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.CreditCard;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UploadData;
import com.mirarex.travel.hotspot.util.UserSeassion;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Adds a payment card. The number, expiry and CVV are checked here against the card type the number
 * starts with; the card is then saved through UploadData.saveCard, whose answer comes back as
 * "stripe_card" or "stripe_cardFailed". The backend keeps the card and issues its payment token.
 * Callers reload their card list when this screen closes; with KEY_ADD_CARD_RESERVATION it also
 * answers RESULT_OK.
 */
public class AddCard extends BaseActivity implements OnTaskCompleted {

    Toolbar mToolBar;
    TextView mToolbarTitle;
    TextView txt_terms;
    TextView txt_condition;
    EditText txt_card_num;
    EditText txt_month_year;
    EditText txt_cvv;
    Button btn_save_card;
    SwitchButton switch_primary;
    LinearLayout cards_header;

    private Context context = this;
    private UserSeassion userSeassion;
    private UploadData uploadData;
    private Alerts alerts;
    private Dialog dialog;

    /**
     * The card types the app shows a logo for, named as the card list's Brand. The type pattern
     * matches the first digits, the verify pattern the whole number, and the format gives the
     * digit groups shown in the field.
     */
    public enum CardType implements CreditCard {
        VISA("Visa", "^4", "^4\\d{12}(\\d{3})?$", new int[]{4, 4, 4, 4}),
        MASTER("Master", "^(5[1-5]|2[2-7])", "^(5[1-5]|2[2-7])\\d{14}$", new int[]{4, 4, 4, 4}),
        AMEX("Amex", "^3[47]", "^3[47]\\d{13}$", new int[]{4, 6, 5}),
        DINERS_CLUB("Diners Club", "^3(0[0-5]|[689])", "^3(0[0-5]|[689]\\d)\\d{11}$", new int[]{4, 6, 4}),
        JCB("JCB", "^35", "^35\\d{14}$", new int[]{4, 4, 4, 4}),
        DISCOVER("Discover", "^6(011|5)", "^6(011|5\\d)\\d{12}$", new int[]{4, 4, 4, 4}),
        UNIONPAY("UnionPay", "^62", "^62\\d{14,17}$", new int[]{4, 4, 4, 4, 3});

        private final String brand;
        private final Pattern typePattern;
        private final Pattern verifyPattern;
        private final int[] format;

        CardType(String brand, String typePattern, String verifyPattern, int[] format) {
            this.brand = brand;
            this.typePattern = Pattern.compile(typePattern);
            this.verifyPattern = Pattern.compile(verifyPattern);
            this.format = format;
        }

        public String getBrand() {
            return brand;
        }

        @Override
        public Pattern getTypePattern() {
            return typePattern;
        }

        @Override
        public Pattern getVerifyPattern() {
            return verifyPattern;
        }

        @Override
        public int[] getFormat() {
            return format;
        }

        /**
         * The first type whose pattern matches the start of the digits, or null.
         */
        public static CardType of(String digits) {
            for (CardType type : values()) {
                if (type.typePattern.matcher(digits).find()) {
                    return type;
                }
            }
            return null;
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_activity_add_card);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });

        userSeassion = new UserSeassion(context);
        uploadData = new UploadData(context, this);
        alerts = new Alerts();
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Left cancelable: saveCard answers nothing when the request fails or the server gives
        // another status.
        dialog.setContentView(R.layout.hotspot_progress_dialog);

        txt_card_num.addTextChangedListener(new TextWatcher() {
            private boolean editing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Regroups the digits as the card type shows them, e.g. "3782 822463 10005".
                if (editing) {
                    return;
                }
                editing = true;
                String formatted = formatCardNumber(editable.toString().replaceAll("\\D", ""));
                if (!formatted.equals(editable.toString())) {
                    editable.replace(0, editable.length(), formatted);
                }
                editing = false;
            }
        });

        txt_month_year.addTextChangedListener(new TextWatcher() {
            private boolean editing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the expiry as "MM/YY".
                if (editing) {
                    return;
                }
                editing = true;
                String digits = editable.toString().replaceAll("\\D", "");
                if (digits.length() > 4) {
                    digits = digits.substring(0, 4);
                }
                String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
                if (!formatted.equals(editable.toString())) {
                    editable.replace(0, editable.length(), formatted);
                }
                editing = false;
            }
        });
    }

    /**
     * Splits the digits into the groups of their card type, or into fours while the type is not
     * known, and drops digits past the last group.
     */
    public static String formatCardNumber(String digits) {
        CardType type = CardType.of(digits);
        int[] format = type != null ? type.getFormat() : new int[]{4, 4, 4, 4, 3};
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (int group : format) {
            if (index >= digits.length()) {
                break;
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }
            int end = Math.min(index + group, digits.length());
            builder.append(digits, index, end);
            index = end;
        }
        return builder.toString();
    }

    public void showTerms() {
        Intent intent = new Intent(context, UrlBrowserActivity.class);
        intent.putExtra("url", "https://app.example/terms-of-use-mobile.php");
        intent.putExtra("title", getResources().getString(R.string.title_terms_of_use));
        startActivity(intent);
    }

    public void showPolicy() {
        Intent intent = new Intent(context, UrlBrowserActivity.class);
        intent.putExtra("url", "https://app.example/privacy-policy-mobile.php");
        intent.putExtra("title", getResources().getString(R.string.title_privacy_policy));
        startActivity(intent);
    }

    /**
     * Checks the number, the expiry and the CVV in that order; the first that fails gets the error
     * and the focus. A valid card is sent with the user's email.
     */
    public void saveCard() {
        hideKeyboard(this);
        String number = txt_card_num.getText().toString().replaceAll("\\D", "");
        CardType type = CardType.of(number);
        if (type == null || !type.getVerifyPattern().matcher(number).matches()) {
            txt_card_num.setError(getString(R.string.notification_invalid_card_number));
            txt_card_num.requestFocus();
            return;
        }

        String expiry = txt_month_year.getText().toString().replaceAll("\\D", "");
        int month = expiry.length() == 4 ? Integer.parseInt(expiry.substring(0, 2)) : 0;
        int year = expiry.length() == 4 ? 2000 + Integer.parseInt(expiry.substring(2)) : 0;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year < thisYear || (year == thisYear && month < thisMonth)) {
            txt_month_year.setError(getString(R.string.notification_invalid_expiry_date));
            txt_month_year.requestFocus();
            return;
        }

        String cvv = txt_cvv.getText().toString().trim();
        if (!cvv.matches(type == CardType.AMEX ? "\\d{4}" : "\\d{3}")) {
            txt_cvv.setError(getString(R.string.notification_invalid_cvv));
            txt_cvv.requestFocus();
            return;
        }

        MyCard card = new MyCard();
        card.setBrand(type.getBrand());
        card.setLast4Digits(number.substring(number.length() - 4));
        card.setExpireMonth(month);
        card.setExpireYear(year);
        card.IsDefault = switch_primary.isChecked();

        ArrayList<MyCard> cards = new ArrayList<>();
        cards.add(card);
        CardToken cardToken = new CardToken();
        cardToken.setEmail(userSeassion.getProfile().getUserEmail());
        cardToken.setMyCards(cards);

        dialog.show();
        uploadData.saveCard(cardToken);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onTaskCompleted(String msg_key) {
        switch (msg_key) {
            case "stripe_card":
                dialog.dismiss();
                if (getIntent() != null && getIntent().hasExtra(Constant.KEY_ADD_CARD_RESERVATION)) {
                    setResult(RESULT_OK, new Intent());
                }
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                break;
            case "stripe_cardFailed":
                dialog.dismiss();
                alerts.showAlert(cards_header, getString(R.string.notification_card_not_saved));
                break;
        }
    }
}
