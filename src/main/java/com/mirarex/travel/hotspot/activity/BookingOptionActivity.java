/*
 * Lets the user pick ticket quantities for one package of a product on a chosen date, then writes
 * the choice into the local cart store. onCreate reads the product, the package position and the
 * dates from the launching intent. initDataset then fills the shared
 * DataController.bookingOptionQuantities list from that package's options and hands the list to
 * the adapter, with this activity as its OnTaskCompleted listener. addtoCart reads the counts back
 * from the same list, writes a cart header and one detail row per selected option through DsCart,
 * and opens AddToCartActivity. onActivityResult passes an OK result from there back to this
 * screen's caller.
 */
package com.mirarex.travel.hotspot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.BoQuantityAdapter;
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.model.BookingOptionQuantity;
import com.mirarex.travel.hotspot.model.Cart;
import com.mirarex.travel.hotspot.model.CartOptions;
import com.mirarex.travel.hotspot.model.PackageOptions;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.ProductPackages;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BookingOptionActivity extends BaseActivity implements OnTaskCompleted {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.rv_quantity)
    RecyclerView mRvQuantity;

    @BindView(R.id.btn_edit_place)
    TextView btn_edit_place;

    @BindView(R.id.txt_placename)
    TextView txt_placename;

    @BindView(R.id.btn_add_to_cart)
    Button btn_add_to_cart;

    @BindView(R.id.txt_book_date)
    TextView txt_book_date;

    @BindView(R.id.txt_package_detail)
    TextView txt_package_detail;

    @BindView(R.id.option_parent)
    CoordinatorLayout option_parent;

    private DsCart dsOrder;
    private Alerts alerts;
    /**
     * Running sum of the sub_total of every selected option, added to in addtoCart and set back to
     * 0 only after the redirect to the cart screen.
     */
    private double Total = 0;
    /**
     * Raw "bookingDate" extra, kept apart from displayDate, which is what the cart rows store.
     */
    private String selected_date = null;
    private Context context = this;
    private String TAG = ShoppingCartActivity.class.getSimpleName();

    /**
     * Filled in addtoCart from the KEY_EDIT_CART extra; when non-null, its CartId is passed to
     * DsCart so an existing cart entry is edited.
     */
    public Cart editingCartDetail;

    private Intent intent;

    private Product product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_booking_option);
        setSupportActionBar(mToolbar);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.title_booking_option);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        intent = this.getIntent();

        if (intent != null) {
            // Index into product.PackageOptionList used by initDataset; defaults to the first
            // package when the extra is absent.
            sel_pkg_pos = intent.getIntExtra("sel_pkg_pos", 0);
            product = intent.getParcelableExtra(Constant.KEY_PRODUCT);

            if (product != null) {
                txt_placename.setText(product.Name);

                // Expected in "MMM dd, yyyy" form; the try block below rewrites it as "dd MMM
                // yyyy", and that rewritten value is what the cart rows and the extras carry.
                displayDate = intent.getStringExtra("bookingDate_show");
                selected_date = intent.getStringExtra("bookingDate");

                // Convert the received date for display as dd MMM yyyy
                try {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                    Date inputDate = inputFormat.parse(displayDate);
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                    displayDate = outputFormat.format(inputDate);

                    txt_book_date.setText(displayDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        System.out.println("selected_date" + selected_date);

        // Both helpers are built with this activity as their context.
        dsOrder = new DsCart(context);
        userSeassion = new UserSeassion(context);
        LanguageID = userSeassion.getAppLanguageID();
        alerts = new Alerts();

        // Must run after the intent is read, since it indexes the product's packages with
        // sel_pkg_pos.
        initDataset();
        changeStatusBarColor();
    }

    @OnClick(R.id.btn_edit_place)
    public void edit() {
        // The shared quantity list is emptied before leaving for date selection, so stale counts
        // are not carried into the next booking screen.
        DataController.bookingOptionQuantities.clear();

        if (product != null) {
            Intent i = new Intent(context.getApplicationContext(), SelectBookingDateActivity.class);
            // The flag is set because the intent is started from the application context, not from
            // this activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra(Constant.KEY_PRODUCT, product);
            startActivity(i);
        }
    }

    @OnClick(R.id.btn_add_to_cart)
    public void add_to_cart() {
        addtoCart();
    }


    /**
     * Runs in two passes over the shared quantity list: the first counts selected options and sums
     * their totals, and the second writes the detail rows once the cart header exists.
     */
    public void addtoCart() {
        int selectedCount = 0;

        DataController.cartOptions.clear();

        CartOptions Pkgoption = new CartOptions();
        // For example, options with counts 2, 0 and 1 and sub_totals 20, 0 and 15 give
        // selectedCount 2 and add 35 to Total.
        for (BookingOptionQuantity boq : DataController.bookingOptionQuantities) {
            dsOrder.getlastQtyof_PkgOption(boq.Id, displayDate);

            if (boq.count > 0) {
                selectedCount++;
                Total += boq.sub_total;
            }
        }

        // With no option selected, only an info alert is shown and nothing is written.
        if (selectedCount == 0) {
            alerts.showInfo(option_parent, getString(R.string.notification_select_option_adding_to_cart));
        } else {

            String cartId = null;

            // check activity intent has cart id - this goes edit cart call here
            if (intent != null) {
                editingCartDetail = intent.getParcelableExtra(Constant.KEY_EDIT_CART);
                if (editingCartDetail != null) {
                    cartId = editingCartDetail.CartId;
                }
            }

            Cart cart = new Cart();

            cart.ProductId = product.Id;
            cart.TicketDate = displayDate;
            cart.TotalAmount = Total;
            cart.TotalTickets = getTicketCount();
            cart.PackageDetail = pkgName;
            cart.ProductPackageId = pkgId;
            cart.ProductImage = product.ImageUrl;

            // cartId is null for a new booking; the returned id becomes the ordhed key of every
            // detail row written below.
            long id = dsOrder.createOrder(cart, product.Id, pkgId, cartId, displayDate);

            System.out.println("createOrder" + product.Id);

            dsOrder.getOrder();

            // delete existing items from database, if exists
            if (cartId != null) {
                dsOrder.removeOrderItemsRelatedProduct(cartId);
            }

            dsOrder.removeOrderItemsRelatedProduct(String.valueOf(id));

            int cartCounter = 0;
            for (int i = 0; i < DataController.bookingOptionQuantities.size(); i++) {
                BookingOptionQuantity boq = DataController.bookingOptionQuantities.get(i);

                dsOrder.checkOptions(boq.Id);

                // Only options with a positive count get a detail row; this uses the same test as
                // the first loop, so cartCounter ends equal to selectedCount.
                if (boq.count > 0) {
                    cartCounter++;

                    // One Pkgoption instance is overwritten for each selected option. The object
                    // put in the extra below therefore holds the last selected option.
                    Pkgoption.ordhed = String.valueOf(id);
                    Pkgoption.ProductPackageOptionsId = boq.Id;
                    Pkgoption.OriginalPrice = boq.original_price;
                    Pkgoption.SellingPrice = boq.selling_price;
                    Pkgoption.Subttoal = boq.sub_total;
                    Pkgoption.TotalTickets = boq.count;
                    Pkgoption.VoucherId = product.Name;
                    Pkgoption.Description = boq.description;
                    Pkgoption.Title = product.Name;
                    Pkgoption.Booking_Date = displayDate;

                    dsOrder.createOrdDet(Pkgoption);
                }
            }

            if (cartCounter > 0) {
                // -- Redirect to cart activity -- //
                Intent i = new Intent(context, AddToCartActivity.class);
                i.putExtra("Pkgoption", Pkgoption);
                i.putExtra("pkgName", pkgName);
                i.putExtra("displayDate", displayDate);
                // Carries the accumulated Total, which is reset only after this intent is started.
                i.putExtra("subTotal", Total);

                if (product != null) {
                    i.putExtra("productId", product.Id);
                }

                // Request code 1; the outcome arrives in onActivityResult.
                startActivityForResult(i, 1);
                killActivity();
                Total = 0;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK is forwarded with a "result" extra whatever the request code, and this
        // screen then closes so the caller sees the same outcome.
        if (resultCode == RESULT_OK) {//comes from cart page
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", RESULT_OK);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Counts tickets across all options. For example, counts of 2, 0 and 1 give 3.
     */
    public int getTicketCount() {
        int total = 0;
        for (int i = 0; i < DataController.bookingOptionQuantities.size(); i++) {
            BookingOptionQuantity boq = DataController.bookingOptionQuantities.get(i);

            if (boq.count > 0) {
                total += boq.count;
            }
        }

        return total;
    }

    //Select Package
    private int sel_pkg_pos;
    private String pkgName = null;
    private String pkgId = null;
    private String displayDate = null;
    UserSeassion userSeassion;
    private String LanguageID;

    /**
     * Rebuilds the shared quantity list from scratch, so the list always matches the selected
     * package's options in their original order.
     */
    private void initDataset() {

        ProductPackages packages = product.PackageOptionList.get(sel_pkg_pos);

        pkgName = packages.description;
        pkgId = packages.id;
        txt_package_detail.setText(pkgName);

        ArrayList<PackageOptions> packageOptions = packages.packageOptions;
        DataController.bookingOptionQuantities.clear();

        for (int j = 0; j < packageOptions.size(); j++) {
            PackageOptions po = packageOptions.get(j);
            // Each package option becomes one list entry, seeded from its id, description and
            // selling price.
            BookingOptionQuantity bo = new BookingOptionQuantity(po.id, po.description, po.sellingPrice, 0, 0, po.sellingPrice);

            DataController.bookingOptionQuantities.add(bo);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRvQuantity.setLayoutManager(mLayoutManager);

        // The adapter gets the shared list itself, so addtoCart and getTicketCount read the counts
        // it holds, plus this activity as its completion listener.
        BoQuantityAdapter boq = new BoQuantityAdapter(this, DataController.bookingOptionQuantities, BookingOptionActivity.this, displayDate);
        mRvQuantity.setAdapter(boq);

    }

    @Override
    public void onTaskCompleted(String response) {
        // "Qty_Update" only activates the add button, "Cart_Update" also relabels it for updating,
        // and any other response leaves the button unchanged.
        switch (response) {
            case "Qty_Update":
                btn_add_to_cart.setBackgroundResource(R.drawable.button_active);
                btn_add_to_cart.setTextColor(getResources().getColor(R.color.white));
                break;
            case "Cart_Update":
                btn_add_to_cart.setText(getResources().getString(R.string.btn_update_cart));
                btn_add_to_cart.setBackgroundResource(R.drawable.button_active);
                btn_add_to_cart.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    public String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        // Pattern "dd-M-yyyy" pads the day to two digits but writes the month number without
        // padding.
        SimpleDateFormat df = new SimpleDateFormat("dd-M-yyyy", Locale.US);
        String formattedDate = df.format(c.getTime());

        return formattedDate;
    }

    private void changeStatusBarColor() {
    }

    private void killActivity() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language ID is read again each time the screen returns to the front, not only in
        // onCreate.
        userSeassion = new UserSeassion(context);
        LanguageID = userSeassion.getAppLanguageID();
    }
}
