/*
 * Shows the details of one voucher or product: its title, description, converted price, bulleted
 * tips, notes and usage steps, validity, address, opening hours and website. onCreate reads the
 * intent extras and picks one source in a fixed priority: a Product parcel, a product ID fetched
 * through DownloadData, a PackageVoucher parcel, or a promo code fetched through DownloadData. The
 * two fetches come back through onTaskCompleted, which reads the result from DataController's
 * static fields. Each path ends in initDetails, which renders the shared product field. For the
 * voucher and promo-code paths, setPackageDetail then overwrites the description, title and price.
 */
package com.mirarex.travel.hotspot.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.Kioskless.PackageVoucher;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.ProductPackages;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.Locale;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DetailViewActivity extends AppCompatActivity implements OnTaskCompleted {
    /**
     * Held as a Context for DownloadData, the pre-API-23 setTextAppearance calls and the
     * PartnerActivity intent.
     */
    private Context context = this;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_description)
    TextView mDes;
    @BindView(R.id.txt_price)
    TextView mPrice;
    @BindView(R.id.main_content_container)
    LinearLayout mainContentContainer;
    @BindView(R.id.li_cancellation_policy)
    LinearLayout LiCancellationPolicy;
    @BindView(R.id.txt_valid_details)
    TextView mTxtValidity;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_opening_hours)
    TextView txtOpeningHours;
    @BindView(R.id.txt_website)
    TextView txtWebsite;
    @BindView(R.id.txt_package_name)
    TextView txtPackageName;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    private Dialog dialog;
    private DownloadData downloadData;
    private Product product;

    /**
     * totalPrice comes from the "price" extra and is 0 when that extra is absent. exchanged_double
     * is the rate from the user profile that every price display passes to the converter.
     */
    private Double totalPrice, exchanged_double;
    private CurrencyConveter cc;
    @BindView(R.id.li_important_note)
    LinearLayout LiImportantNote;
    @BindView(R.id.li_additional_tips)
    LinearLayout LiAdditionalTips;
    @BindView(R.id.li_how_to_use)
    LinearLayout LiHowUseVoucher;
    @BindView(R.id.tl_how_use_voucher)
    TableLayout TbHowUseVoucher;
    @BindView(R.id.li_address)
    LinearLayout liAddress;
    @BindView(R.id.li_opening_hours)
    LinearLayout liOpeningHours;
    @BindView(R.id.li_website)
    LinearLayout liWebsite;

    private Activity activity;
    private String auth_token, LanguageID;

    private User user;
    private UserSeassion userSeassion;
    /**
     * packageID starts empty, so initDetails skips the ID-matching branch when no "pkgID" extra
     * arrived.
     */
    private String packageName, packageID = "", packageDetail;
    /**
     * Stays true unless the intent carries a "type" extra. When true, initDetails prices the first
     * package option's own selling price instead of totalPrice.
     */
    private boolean freeVoucher = true;
    Alerts alerts;

    /**
     * Runs before onCreate, so the session has to be built here from newBase for LocaleHelper to
     * wrap the context in the saved app language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {


        userSeassion = new UserSeassion(newBase);

        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_view);
        // Views must be bound before the toolbar and title TextViews below are used.
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cross_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activity = this;
        alerts=new Alerts();
        mToolbarTitle.setText(getString(R.string.title_voucher_details));
        userSeassion = new UserSeassion(this);
        downloadData = new DownloadData(context, this);
        auth_token = "bearer " + userSeassion.getoldToken();

        LanguageID = userSeassion.getAppLanguageID();

        dialog = new Dialog(this);
        // requestFeature has to come before setContentView on the dialog window, or Android
        // throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        Intent i = getIntent();
        user = userSeassion.getProfile();

        // Getting the exchange rate
        exchanged_double = Double.parseDouble(user.getUserCurrencyEx());
        cc = new CurrencyConveter();

        // All the extras are read before any branch runs, so initDetails and setPackageDetail see
        // packageID, packageName, freeVoucher and totalPrice. Only the first matching source in
        // the chain below is used.
        if (i != null) {
            product = i.getParcelableExtra(Constant.KEY_PRODUCT);
            totalPrice = i.getDoubleExtra("price", 0);

            if (getIntent().hasExtra("des")) {
                packageDetail = i.getStringExtra("des");
            }
            if (getIntent().hasExtra("title")) {
                mToolbarTitle.setText(i.getStringExtra("title"));
            }
            if (getIntent().hasExtra("pkgID")) {
                packageID = i.getStringExtra("pkgID");
            }
            if (getIntent().hasExtra("topic")) {
                packageName = i.getStringExtra("topic");
            }

            if (getIntent().hasExtra("type")) {
                freeVoucher = false;
            }

            if (product != null) {
                initDetails();
            } else if (getIntent().hasExtra("productID")) {
                String productID = i.getStringExtra("productID");
                // The dialog stays up until onTaskCompleted receives "Search_data".
                dialog.show();
                downloadData.GetProductByIdList(auth_token, LanguageID, productID);

            } else if (getIntent().hasExtra("PackageVoucher")) {
                mToolbarTitle.setText(getString(R.string.title_voucher_details));
                PackageVoucher packageVoucher = i.getParcelableExtra("PackageVoucher");
                // initDetails runs inside this call first, and then the intent's "des", "price"
                // and "topic" values replace its description, title and price.
                productDetailByPromoCode(packageVoucher);
                setPackageDetail(packageDetail, totalPrice, packageName);
            } else if (getIntent().hasExtra("promoCode")) {
                mToolbarTitle.setText(getString(R.string.title_reservation_details));
                String promoCode = i.getStringExtra("promoCode");
                // Without a network the warning is shown and no request is sent, so the page keeps
                // only what the layout provides.
                if (isInternetAvailable()) {
                    dialog.show();
                    downloadData.getPromoCodeDetails(auth_token, promoCode, LanguageID);
                } else {
                    alerts.showWarning(mainContentContainer,getString(R.string.notification_no_connection));

                }
            }

        }


    }

    /**
     * Returns false when there is no active network. Otherwise it returns true for a connection
     * that is established or still being set up.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * The display density scales the dp value, and the int cast truncates the result. For example,
     * 10 dp is 20 px at density 2.0 and 13 px at density 1.33.
     */
    public static int getPixelsFromDPs(Activity activity, int dps) {
        Resources r = activity.getResources();
        int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics()));
        return px;

    }


    /**
     * In the tips and notes sections the stripped text only decides whether a row gets content,
     * while the raw fragment is what gets rendered. In the how-to-use section the stripped text
     * itself is displayed.
     */
    public String beautifyHTML(String html) {
        System.out.println("lines" + html);
        return removeHtml(html);
    }

    /**
     * Tags closed on one line become a space. An unclosed "<..." runs to the next newline, because
     * .*? does not cross line breaks here. Then text up to the first leftover ">" is dropped, as
     * with "a</li>" becoming "a" after trim. "&amp;" is removed, not turned into "&".
     */
    private String removeHtml(String s) {
        // For example, the split fragment "Bring ID</li>" becomes "Bring ID", and the empty
        // fragment before the first "<li>" stays "".
        return s.replaceAll("<(.*?)\\>", " ")
                .replaceAll("<(.*?)\\\n", " ")
                .replaceFirst("(.*?)\\>", " ")
                .replaceAll("&nbsp;", " ")
                .replaceAll("&amp;", "")
                .trim();
    }

    /**
     * Needs product to be set. The first matching price branch wins: the free voucher uses option
     * 0's sellingPrice, a matching package ID uses totalPrice, and a matching package name uses
     * totalPrice. Each HTML section is split on "<li>" into bullet rows. A section whose field is
     * null or empty is hidden.
     */
    private void initDetails() {
        mTxtTitle.setText(product.Name);
        if (freeVoucher) {
            // Any exception in this branch is only printed, and the sections below still render.
            try {
                if (product.PackageOptionList != null && product.PackageOptionList.size() > 0) {
                    mDes.setText(product.PackageOptionList.get(0).details);
                    Double mPriceModified = cc.newPrice(product.PackageOptionList.get(0).sellingPrice,
                            exchanged_double);
                    String strCurrency = user.getUserCurrency();
                    // SGD keeps one decimal and every other currency is rounded to a whole number.
                    // Locale.ENGLISH keeps "." as the separator. For example, 12.34 shows "SGD
                    // 12.3", or "USD 12" in another currency.
                    if (strCurrency.equals("SGD")) {
                        mPrice.setText(strCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", mPriceModified));
                    } else {
                        mPrice.setText(strCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", mPriceModified));
                    }
                    txtPackageName.setText(packageName);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        } else if (!packageID.equals("")) {
            // Every option whose id equals packageID overwrites the views, so the last match wins.
            // The shown price is the intent's totalPrice, not the option's own price.
            for (ProductPackages productPackage : product.PackageOptionList) {
                if (productPackage.id.equals(packageID)) {
                    mDes.setText(productPackage.details);
                    txtPackageName.setText(productPackage.description);
                    Double mPriceModified = cc.newPrice(totalPrice,
                            exchanged_double);
                    String strCurrency = user.getUserCurrency();
                    if (strCurrency.equals("SGD")) {
                        mPrice.setText(strCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", mPriceModified));
                    } else {
                        mPrice.setText(strCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", mPriceModified));
                    }
                }
            }
        } else if (!packageName.equals("")) {
            for (ProductPackages productPackage : product.PackageOptionList) {
                if (productPackage.description.equals(packageName)) {
                    mDes.setText(productPackage.details);
                    txtPackageName.setText(productPackage.description);
                    Double mPriceModified = cc.newPrice(totalPrice,
                            exchanged_double);
                    String strCurrency = user.getUserCurrency();
                    if (strCurrency.equals("SGD")) {
                        mPrice.setText(strCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", mPriceModified));
                    } else {
                        mPrice.setText(strCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", mPriceModified));
                    }
                }
            }
        }
        // TextView shows "" after setText(null). So when no branch found a name, including a null
        // packageName, the first option's description is shown instead.
        if (txtPackageName.getText().toString().equals("") && product.PackageOptionList != null && product.PackageOptionList.size() > 0) {
            txtPackageName.setText(product.PackageOptionList.get(0).description);

        }
        if (product.AdditionalTips != null && !product.AdditionalTips.isEmpty()) {
            LiAdditionalTips.setVisibility(View.VISIBLE);
            String noHTMLString;
            // Only the outer list or paragraph wrappers are removed, so that splitting on "<li>"
            // leaves one fragment per item. Text that matches none of these patterns is split as
            // it is.
            if (product.AdditionalTips.startsWith("<ul>") || product.AdditionalTips.endsWith("</ul>")) {
                noHTMLString = product.AdditionalTips.replace("<ul>", "").trim().replace("</ul>", "").trim();
            } else if (product.AdditionalTips.startsWith("<p><p>") || product.AdditionalTips.endsWith("</p></p>")) {
                noHTMLString = product.AdditionalTips.replace("<p><p><ul>", "").trim().replace("</ul></p></p>", "").trim();
            } else if (product.AdditionalTips.startsWith("<p></p><p></p>") || product.AdditionalTips.endsWith("<p></p><p></p>")) {
                noHTMLString = product.AdditionalTips.replace("<p></p><p></p><ul>", "").trim().replace("</ul><p></p><p></p>", "").trim();
            } else
                noHTMLString = product.AdditionalTips;
            // A leading "<li>" yields an empty first element. For example, "<li>A</li><li>B</li>"
            // splits into "", "A</li>" and "B</li>", and the "" produces an empty row at index 0.
            String[] listItem = noHTMLString.split("<li>");

            for (int i = 0; i < listItem.length; i++) {
                String bulletinText = beautifyHTML(listItem[i]);
                // addView(row, i) inserts in source order ahead of any children the table already
                // has. A row is added even when it stays empty.
                TableLayout ll = findViewById(R.id.additional_tips);

                TableRow row = new TableRow(this);
                TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.FILL_PARENT,
                        TableLayout.LayoutParams.FILL_PARENT, 1.0f);
                row.setLayoutParams(new TableRow.LayoutParams(lp));
                // Content is added only when both the stripped text and the trimmed raw fragment
                // are non-empty.
                if (bulletinText.length() > 0) {

                    TextView tv = new TextView(this);
                    tv.setText("\u2022");
                    // The single-argument setTextAppearance exists only from API 23 (M). Older
                    // devices need the Context overload.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                        tv.setTextAppearance(context, R.style.DetailViewTextBulletin);
                    } else {
                        tv.setTextAppearance(R.style.DetailViewTextBulletin);
                    }

                    TableRow.LayoutParams param = new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.WRAP_CONTENT, 1.0f);

                    HtmlTextView htv = new HtmlTextView(this);
                    // Adds 10 dp of space to the left of the text, next to the bullet, and 10 dp
                    // below it between items.
                    param.setMargins(getPixelsFromDPs(activity, 10), 0, 0, getPixelsFromDPs(activity, 10));
                    htv.setLayoutParams(param);
                    // The HtmlTextView gets the raw fragment, so inline markup and the trailing
                    // "</li>" are handled by its HTML rendering rather than by removeHtml.
                    htv.setHtml("" + listItem[i]);
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                        htv.setTextAppearance(context, R.style.DetailViewTextBulletin);
                    } else {
                        htv.setTextAppearance(R.style.DetailViewTextBulletin);
                    }
                    // Adds 1 px of extra spacing and a 1.5× multiplier between lines.
                    htv.setLineSpacing(1, 1.5f);

                    if (listItem[i].trim().length() > 0) {
                        row.addView(tv);
                        row.addView(htv);
                    }
                }

                ll.addView(row, i);
            }
        } else LiAdditionalTips.setVisibility(View.GONE);
        if (product.ImportantInfo != null && !product.ImportantInfo.isEmpty()) {
            LiImportantNote.setVisibility(View.VISIBLE);
            String infoLines;
            // When alerts.isHtml accepts the text, only the ul wrappers are removed. Otherwise the
            // same doubled-paragraph wrappers as the tips section are checked, but a bare ul
            // wrapper is not.
            if (alerts.isHtml(product.ImportantInfo)) {
                infoLines = product.ImportantInfo.replace("<ul>", "").trim().replace("</ul>", "").trim();
                System.out.println("imp_info-" + infoLines);
            } else {
                if (product.ImportantInfo.startsWith("<p><p>") || product.ImportantInfo.endsWith("</p></p>")) {
                    infoLines = product.ImportantInfo.replace("<p><p><ul>", "").trim().replace("</ul></p></p>", "").trim();
                } else if (product.ImportantInfo.startsWith("<p></p><p></p>") || product.ImportantInfo.endsWith("<p></p><p></p>")) {
                    infoLines = product.ImportantInfo.replace("<p></p><p></p><ul>", "").trim().replace("</ul><p></p><p></p>", "").trim();
                } else
                    infoLines = product.ImportantInfo;

            }
            String[] listItem = infoLines.split("<li>");
            for (int i = 0; i < listItem.length; i++) {
                String infoLinesRemHtml = beautifyHTML(listItem[i]);
                System.out.println("imp_info-" + listItem[i]);

                TableLayout ll = findViewById(R.id.important_note);

                TableRow row = new TableRow(this);
                row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT));
                if (infoLinesRemHtml.length() > 0) {

                    TextView tv = new TextView(this);
                    tv.setText("\u2022");
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                        tv.setTextAppearance(context, R.style.DetailViewTextBulletin);
                    } else {
                        tv.setTextAppearance(R.style.DetailViewTextBulletin);
                    }

                    TableRow.LayoutParams param = new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.WRAP_CONTENT, 1.0f);

                    HtmlTextView htv = new HtmlTextView(this);
                    param.setMargins(getPixelsFromDPs(activity, 10), 0, 0, getPixelsFromDPs(activity, 10));
                    htv.setLayoutParams(param);
                    htv.setHtml("" + listItem[i]);
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                        htv.setTextAppearance(context, R.style.DetailViewTextBulletin);
                    } else {
                        htv.setTextAppearance(R.style.DetailViewTextBulletin);
                    }
                    htv.setLineSpacing(1, 1.5f);

                    if (listItem[i].trim().length() > 0) {
                        row.addView(tv);
                        row.addView(htv);
                    }
                }

                ll.addView(row, i);
            }
        } else LiImportantNote.setVisibility(View.GONE);
        // This section has no wrapper stripping. Its fragments go straight to removeHtml, and the
        // plain-text result is shown in an ordinary TextView in the bound TbHowUseVoucher table.
        if (product.HowToUseVoucher != null && !product.HowToUseVoucher.isEmpty()) {
            LiHowUseVoucher.setVisibility(View.VISIBLE);
            String[] listItem = product.HowToUseVoucher.split("<li>");
            for (int i = 0; i < listItem.length; i++) {
                String listLine = beautifyHTML(listItem[i]);
                TableRow row = new TableRow(this);
                TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.FILL_PARENT,
                        TableLayout.LayoutParams.FILL_PARENT, 1.0f);
                row.setLayoutParams(new TableRow.LayoutParams(lp));

                TextView tv = new TextView(this);
                tv.setText("\u2022");
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                    tv.setTextAppearance(context, R.style.DetailViewTextBulletin);
                } else {
                    tv.setTextAppearance(R.style.DetailViewTextBulletin);
                }

                TableRow.LayoutParams param = new TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT, 1.0f);

                TextView htv = new TextView(this);
                param.setMargins(getPixelsFromDPs(activity, 10), 0, 0, getPixelsFromDPs(activity, 10));
                htv.setLayoutParams(param);
                htv.setText("" + listLine);
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                    htv.setTextAppearance(context, R.style.DetailViewTextBulletin);
                } else {
                    htv.setTextAppearance(R.style.DetailViewTextBulletin);
                }
                htv.setLineSpacing(1, 1.5f);

                // The bullet is created on every pass but attached only when the item has visible
                // text. The row is inserted either way.
                if (listLine.trim().length() > 0) {
                    row.addView(tv);
                    row.addView(htv);
                }


                TbHowUseVoucher.addView(row, i);
            }

        } else LiHowUseVoucher.setVisibility(View.GONE);
        if (product.ValidityAndCancellation != null && !product.ValidityAndCancellation.isEmpty()) {
            LiCancellationPolicy.setVisibility(View.VISIBLE);
            // FROM_HTML_MODE_LEGACY needs API 24 (N). Older devices use the one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTxtValidity.setText(Html.fromHtml(product.ValidityAndCancellation, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mTxtValidity.setText(Html.fromHtml(product.ValidityAndCancellation));
            }
            // LinkMovementMethod makes links in the parsed HTML respond to taps.
            mTxtValidity.setMovementMethod(LinkMovementMethod.getInstance());

        } else LiCancellationPolicy.setVisibility(View.GONE);


        String phoneNo;

        // An empty phone number is shown as "NA" after the address and the telephone label. When
        // the address is empty, the whole address row is hidden, phone included.
        if (product.Phone.isEmpty()) {
            phoneNo = "NA";
        } else
            phoneNo = product.Phone;
        if (!product.Address.isEmpty()) {
            liAddress.setVisibility(View.VISIBLE);
            txtAddress.setText(product.Address.concat(getResources().getString(R.string.txt_tel)).concat(phoneNo));
        } else liAddress.setVisibility(View.GONE);
        if (product.ProductOpeningHours != null && !product.ProductOpeningHours.isEmpty()) {
            liOpeningHours.setVisibility(View.VISIBLE);
            txtOpeningHours.setText(product.ProductOpeningHours);
        } else liOpeningHours.setVisibility(View.GONE);
        if (!product.Web.isEmpty()) {
            liWebsite.setVisibility(View.VISIBLE);
            txtWebsite.setText(product.Web);
            // The underline flag is ORed in so that the TextView's existing paint flags are kept.
            txtWebsite.setPaintFlags(txtWebsite.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else liWebsite.setVisibility(View.GONE);

    }

    /**
     * Each known response dismisses the progress dialog shown in onCreate. Any other response
     * string is ignored, and the dialog stays as it is.
     */
    @Override
    public void onTaskCompleted(String response) {
        switch (response) {
            case "Search_data":
                dialog.dismiss();
                productDetail();
                break;
            case "free_wifi_detail":
                dialog.dismiss();
                try {
                    // The voucher is rendered first. Then the first Wi-Fi plan's details, together
                    // with the intent's totalPrice and packageName, overwrite the description,
                    // title and price. Any exception here is only printed.
                    if (DataController.mPromoCodeDetail.packageVoucher!=null) {
                        PackageVoucher packageVoucher = DataController.mPromoCodeDetail.packageVoucher;
                        productDetailByPromoCode(packageVoucher);
                    }
                    if (DataController.mPromoCodeDetail.wifiPlans!=null&&DataController.mPromoCodeDetail.wifiPlans.size() > 0) {
                        setPackageDetail(DataController.mPromoCodeDetail.wifiPlans.get(0).details, totalPrice, packageName);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * If DataController.product is null, nothing is rendered and the page keeps its layout
     * defaults.
     */
    private void productDetail() {
        if (DataController.product != null) {
            product = DataController.product;
            initDetails();
        }
    }

    /**
     * Copies the voucher's descriptive fields into a new Product, which replaces any previous one,
     * and then renders it through initDetails. No package options are copied, so initDetails'
     * package-based branches find no options.
     */
    private void productDetailByPromoCode(PackageVoucher packageVoucher) {

        product = new Product();
        product.Id = packageVoucher.Id;
        product.Name = packageVoucher.Name;
        product.SubTitle = packageVoucher.SubTitle;
        product.PriceRemarks = packageVoucher.PriceRemarks;
        product.Description = packageVoucher.Description;
        product.ImportantInfo = packageVoucher.ImportantInfo;
        product.AdditionalTips = packageVoucher.AdditionalTips;
        product.HowToUseVoucher = packageVoucher.HowToUseVoucher;
        product.ValidityAndCancellation = packageVoucher.ValidityAndCancellation;
        product.Address = packageVoucher.Address;
        product.ProductOpeningHours = packageVoucher.ProductOpeningHours;
        product.Duration = packageVoucher.Duration;
        product.Web = packageVoucher.Web;
        product.ImageUrl = packageVoucher.ImageUrl;
        product.IsInstantConfirmation = packageVoucher.IsInstantConfirmation;
        product.IsActive = packageVoucher.IsActive;
        initDetails();
    }

    /**
     * Opens the product's web address and name in PartnerActivity. The new screen slides up while
     * this one stays in place.
     */
    @OnClick(R.id.txt_website)
    public void openUrl() {
        Intent intent = new Intent(context, PartnerActivity.class);
        intent.putExtra("url", product.Web);
        intent.putExtra("title", product.Name);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    /**
     * Only the language ID is refreshed, so requests sent after a language change use the new
     * language. The auth token built in onCreate is kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userSeassion = new UserSeassion(context);
        LanguageID = userSeassion.getAppLanguageID();

    }

    /**
     * Sets the title to the package name and hides the separate package-name row. The price is
     * formatted with the same SGD one-decimal rule, after the amount and the profile's exchange
     * rate pass through CurrencyConveter.newPrice.
     */
    private void setPackageDetail(String details, double amount, String packageName) {
        mDes.setText(details);

        txtPackageName.setText(packageName);
        txtPackageName.setVisibility(View.GONE);

        mTxtTitle.setText(packageName);
        Double mPriceModified = cc.newPrice(amount,
                exchanged_double);
        String strCurrency = user.getUserCurrency();
        if (strCurrency.equals("SGD")) {
            mPrice.setText(strCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.1f", mPriceModified));
        } else {
            mPrice.setText(strCurrency.concat(" ") + String.format(Locale.ENGLISH, "%.0f", mPriceModified));
        }
    }
}
