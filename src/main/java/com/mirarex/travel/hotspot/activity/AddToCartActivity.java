/*
 * Shows the confirmation screen after an item is added to the cart. It reads the chosen package
 * option, product id, package name, display date and subtotal from the launching intent, lists the
 * selected quantities from DataController.bookingOptionQuantities, and shows prices in the
 * profile's currency. bindOrdInfo reads every cart row from DsCart to find the added row's
 * thumbnail and package id and to total the rows whose ticket date has not passed. initDataset
 * fills a horizontal list with the other popular products in random order. Checkout and Continue
 * both return RESULT_OK, and Checkout also opens ShoppingCartActivity.
 */
package com.mirarex.travel.hotspot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.HotFavoritesAdapter;
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.model.BookingOptionQuantity;
import com.mirarex.travel.hotspot.model.Cart;
import com.mirarex.travel.hotspot.model.CartOptions;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.attraction.Attraction;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AddToCartActivity extends BaseActivity implements  OnTaskCompleted {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.lbl_similar_text)
    TextView mLblSimilarText;

    @BindView(R.id.li_similar)
    CoordinatorLayout mliSimilar;

    @BindView(R.id.txt_title_cart_item)
    TextView txt_title_cart_item;
    @BindView(R.id.txt_package)
    TextView txt_package;
    @BindView(R.id.txt_option)
    TextView txt_option;
    @BindView(R.id.txt_date)
    TextView txt_date;
    @BindView(R.id.txt_amount)
    TextView txt_amount;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    @BindView(R.id.btn_checkout)
    Button btn_checkout;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.txt_cart_total)
    TextView txt_cart_total;
    @BindView(R.id.picker_hot_favour)
    RecyclerView mRecyclerHotFavour;

    @BindView(R.id.temp)
    LinearLayout mTemp;
    private List<Attraction> mAttractionList;
    HotFavoritesAdapter mHotFavoritesAdapter;
    private String packageOptionID, productId, packageName;
    /**
     * Stays empty unless bindOrdInfo finds the cart row for the added item; showDetails passes it
     * on only when it is non-empty.
     */
    private String pkgID = "";
    private List<CartOptions> mShoppingCart;
    private DsCart dsOrder;
    private Double subTotal;
    private UserSeassion userSeassion;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_cart);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.title_added_to_cart);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cross_white);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // DsCart and UserSeassion must exist before bindOrdInfo runs, because it reads the profile
        // and the cart through them.
        dsOrder = new DsCart(context);
        userSeassion = new UserSeassion(context);
        // The "Pkgoption" extra is required: without it model is null and the next line throws.
        CartOptions model = (CartOptions) getIntent().getSerializableExtra("Pkgoption");
        packageOptionID = model.ProductPackageOptionsId;
        productId = getIntent().getStringExtra("productId");
        packageName = getIntent().getStringExtra("pkgName");
        String displayDate = getIntent().getStringExtra("displayDate");
        // Falls back to 0 when the caller supplies no subtotal.
        subTotal = getIntent().getDoubleExtra("subTotal", 0);
        // Removing focusability from the list and requesting focus on mTemp keeps the horizontal
        // list from taking the initial focus.
        mRecyclerHotFavour.setFocusable(false);
        mTemp.requestFocus();

        // Builds one line per option with a positive count. For example, counts 2 and 0 for two
        // options give "2 x <first description>\n". Options with count zero are skipped, and every
        // line, including the last, ends with a newline.
        StringBuilder sb = new StringBuilder();
        for(int i= 0 ; i < DataController.bookingOptionQuantities.size() ; i++) {
            BookingOptionQuantity item = DataController.bookingOptionQuantities.get(i);
            if (item.count > 0){
                sb.append(item.count + " x " + item.description );
                sb.append("\n");
            }
        }

        bindOrdInfo(model, packageName, displayDate, sb.toString(), subTotal);
        initDataset();
    }

    @OnClick(R.id.btn_checkout)
    public void Checkout() {
        Intent result = new Intent();
        result.putExtra("result", RESULT_OK);
        setResult(RESULT_OK, result);
        finish();

        try {
            Intent i = new Intent(context, ShoppingCartActivity.class);
            startActivity(i);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.btn_continue)
    public void Continue() {
        Intent result = new Intent();
        result.putExtra("result", RESULT_OK);
        setResult(RESULT_OK, result);
        finish();

    }

    /**
     * Fills the item card from the option and intent values, then scans the whole cart for the
     * thumbnail, pkgID and the running total.
     */
    private void bindOrdInfo(CartOptions oOrderInfo, String pkgName, String displayDate, String optionText, double price) {

        User mUser = userSeassion.getProfile();

        // parseDouble throws when the profile's exchange value is not numeric, so a profile with a
        // numeric rate is a precondition.
        Double ConversionRate = Double.parseDouble(mUser.getUserCurrencyEx());
        CurrencyConveter cc = new CurrencyConveter();
        Double newPrice = cc.newPrice(price, ConversionRate);
        String cCode = mUser.getUserCurrency();
        txt_title_cart_item.setText(oOrderInfo.Title);
        // SGD amounts keep one decimal and every other currency is rounded to whole units, e.g. a
        // converted 12.34 shows as "SGD 12.3" or as "<code> 12".
        if(cCode.equals("SGD")) {
            txt_amount.setText(cCode.concat(" ") + String.format(Locale.ENGLISH, "%.1f", newPrice));
        } else {
            txt_amount.setText(cCode.concat(" ") + String.format(Locale.ENGLISH, "%.0f", newPrice));
        }

        txt_date.setText(displayDate);
        txt_package.setText(pkgName);
        txt_option.setText(optionText);

        // When the cart is null or empty, the total line keeps whatever text the layout gives it.
        ArrayList<Cart> ordItemListInfo = dsOrder.getOrder();
        if (ordItemListInfo != null && ordItemListInfo.size() > 0) {
            double total = 0;
            int cnt = 0;

            for(int inx = 0; inx < ordItemListInfo.size(); inx++){
                Cart oOrdItemInfo = ordItemListInfo.get(inx);

               // The row whose CartId equals the option's ordhed supplies the thumbnail and pkgID;
               // if several rows match, the last one wins.
               if (oOrdItemInfo.CartId.equals(oOrderInfo.ordhed)){
                   RequestOptions options = new RequestOptions();
                   options.placeholder(R.drawable.default_banner_mobile);
                   options.error(R.drawable.default_banner_mobile);
                   pkgID = oOrdItemInfo.ProductPackageId;
                   Glide.with(context).setDefaultRequestOptions(options).load(oOrdItemInfo.ProductImage).into(thumbnail);
               }

                try {

                    // Ticket dates are expected in "dd MMM yyyy" form, which parses to midnight at
                    // the start of that day.
                    SimpleDateFormat curFormater = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                    Date ticketDate = curFormater.parse(oOrdItemInfo.TicketDate);

                    Date curDate = new Date();
                    // A row counts toward the total when now is not after its ticket date, or when
                    // both fall on the same calendar day. formatDate reduces each Date.toString()
                    // result to "dd MMM yyyy", so time of day is ignored. A ticket for today
                    // parses to midnight, which is before now, so only the second test keeps
                    // today's tickets in.
                    if (!curDate.after(ticketDate) || formatDate(curDate.toString()).equals(formatDate(ticketDate.toString()))) {
                        cnt++;
                        total = total + oOrdItemInfo.TotalAmount;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }
            }
            // The summed total is converted with the same rate as the item price and formatted
            // with the same SGD rule.
            Double newPrice1 = cc.newPrice(total, ConversionRate);
            if(cCode.equals("SGD")) {
                txt_cart_total.setText( getResources().getString(R.string.txt_cart_subTotal) + cnt + getResources().getString(R.string.txt_items) + cCode.concat(" ") + String.format(Locale.ENGLISH, "%.1f", newPrice1));
            } else {
                txt_cart_total.setText( getResources().getString(R.string.txt_cart_subTotal) + cnt + getResources().getString(R.string.txt_items) + cCode.concat(" ") + String.format(Locale.ENGLISH, "%.0f", newPrice1));
            }
        }

    }

    /**
     * Hides both the label and the list only when there are no popular products at all.
     */
    private void initDataset() {

        if(DataController.popularChoiceArrayList!=null && DataController.popularChoiceArrayList.size() > 0) {
            ArrayList<Product> similarTours = new ArrayList<>();
            for (Product ele : DataController.popularChoiceArrayList) {
                // Leaves out the product just added; if every entry is that product, the list is
                // set up empty and stays visible.
                if(!ele.Id.equals(productId)){
                    similarTours.add(ele);
                }
            }

            // Drawing as many items as there are candidates turns the draw into a random
            // reordering of all of them.
            ArrayList<Product> similarToursPickedRandom = getRandomElement(similarTours, similarTours.size());
            setYouMayAlsoLikeAdapter(similarToursPickedRandom);

        }else{
            mliSimilar.setVisibility(View.GONE);
            mLblSimilarText.setVisibility(View.GONE);
        }
    }


    /**
     * Draws totalItems elements without replacement and removes each from list, so the caller's
     * list is used up. Example: [A, B, C] with 3 picks an index from 0..2, then from 0..1, then 0,
     * returning all three in random order and leaving list empty. totalItems above list.size()
     * makes nextInt get 0 and throw, and 0 returns an empty list.
     */
    public ArrayList<Product> getRandomElement(ArrayList<Product> list,
                                               int totalItems) {
        Random rand = new Random();

        //create a temporary list for storing
        //selected element
        ArrayList<Product> newList = new ArrayList<Product>();
        for (int i = 0; i < totalItems; i++) {

            // take a raundom index between 0 to size
            // of given List
            int randomIndex = rand.nextInt(list.size());

            // add element in temporary list
            newList.add(list.get(randomIndex));

            // Remove selected element from orginal list
            list.remove(randomIndex);
        }
        return newList;

    }

    /**
     * The list scrolls horizontally with nested scrolling turned off, and the LinearSnapHelper
     * settles each scroll on a single item.
     */
    private void setYouMayAlsoLikeAdapter(ArrayList<Product> similarToursPickedRandom) {
        mRecyclerHotFavour.setNestedScrollingEnabled(false);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerHotFavour.setLayoutManager(horizontalLayoutManagaer);

        mHotFavoritesAdapter = new HotFavoritesAdapter(this, similarToursPickedRandom, 10, this, false, this);
        mRecyclerHotFavour.setAdapter(mHotFavoritesAdapter);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerHotFavour);
    }

    /**
     * Parses text in Date.toString() layout and rewrites it as "dd MMM yyyy", returning null if
     * parsing fails. Locale.US keeps English day and month names parseable whatever the device
     * locale.
     */
    public String formatDate (String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        Date resultDate = null;
        try{
            resultDate = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        SimpleDateFormat srcDf = new SimpleDateFormat("dd MMM yyyy", Locale.US);

            //format the date into another format
        final String strDate = srcDf.format(resultDate);

        return strDate;
    }

    @OnClick(R.id.txt_sea_details)
    public void showDetails() {
        Intent i = new Intent(context, DetailViewActivity.class);
        i.putExtra("price",subTotal);
        if (!pkgID.equals("")) {
            i.putExtra("pkgID", pkgID);
        }
        i.putExtra("topic",packageName);
        i.putExtra("type","paid");
        i.putExtra("productID",productId);
        i.putExtra("title", getResources().getString(R.string.txt_package_details));
        startActivity(i);
    }

    /**
     * Required by OnTaskCompleted; responses are ignored on this screen.
     */
    @Override
    public void onTaskCompleted(String response) {

    }

}
