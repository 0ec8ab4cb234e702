/*
 * Shows the vouchers of one booking. The intent extras fill the header fields. When a network is
 * active, the voucher list is built from order data held in DataController's static lists; when it
 * is not, it is built from PDF files saved under the external storage Download folder. Online,
 * fetchOrder walks each order detail's first package and calls initVouchers once per package
 * option. Each call appends to the shared DataController.vouchersList and sets a new
 * VoucherAdapter on the RecyclerView. The views must be bound before any of this runs, since every
 * step writes to them.
 */
package com.mirarex.travel.hotspot.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.VoucherAdapter;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.OrderPosting.OrderDetail;
import com.mirarex.travel.hotspot.model.OrderPosting.PackageOptions;
import com.mirarex.travel.hotspot.model.OrderPosting.PostOrder;
import com.mirarex.travel.hotspot.model.Voucher;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class VoucherActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_ticket_type)
    TextView txt_ticket_type;
    @BindView(R.id.txt_book_no)
    TextView txt_book_no;
    @BindView(R.id.txt_book_date)
    TextView txt_book_date;
    @BindView(R.id.pkg_qty)
    TextView pkg_qty;
    @BindView(R.id.txt_cus_name)
    TextView txt_cus_name;
    @BindView(R.id.voucher_list)
    RecyclerView voucher_list;

    private LinearLayoutManager mLayoutManager;
    private UserSeassion userSeassion;
    private VoucherAdapter voucherAdapter;
    private Context context = this;
    private int order_pos;
    /**
     * Names the booking's subfolder that the offline branch lists.
     */
    private String bookingNo = null;
    private ArrayList<OrderDetail> orderDetails;
    private int orderReference = 0;
    /**
     * Copied onto every voucher built in the offline branch.
     */
    private String order_Id = null;

    /**
     * Runs before onCreate, so the session is created here to read the saved language and wrap the
     * base context in that locale before any resource is loaded.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must follow setContentView, because the bound fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_activity_voucher);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mLayoutManager = new LinearLayoutManager(this);
        voucher_list.setLayoutManager(mLayoutManager);

        order_pos = getIntent().getIntExtra("order_pos", 0);
        if (getIntent() != null) {
            txt_title.setText(getIntent().getStringExtra("prod_Name"));
            txt_book_no.setText(getIntent().getStringExtra("book_Number"));
            txt_cus_name.setText(getIntent().getStringExtra("user_Name"));
            txt_ticket_type.setText(getIntent().getStringExtra("Pkg_Name"));
            // formatDate returns null for a date it cannot parse, which leaves the field empty.
            txt_book_date.setText(formatDate(getIntent().getStringExtra("date")));
            pkg_qty.setText(getIntent().getStringExtra("ticketQty"));

            // The same booking number shown in the header also selects the offline voucher folder.
            bookingNo = getIntent().getStringExtra("book_Number");
            orderReference = getIntent().getIntExtra("order_reference",0);
            order_Id = getIntent().getStringExtra("order_Id");
        }
        System.out.println("Order--" + DataController.myorderslist.size());
        System.out.println("Order--" + order_Id);

        // Online, the list comes from the loaded orders. Offline, it comes only from files saved
        // earlier for this booking.
        if (this.isInternetAvailable()) {
            fetchOrder(order_pos);
        } else {
            // Here the quantity is read as an int extra, defaulting to 0, and replaces the text
            // set above. For example, 2 and an option name N give "2 x N".
            int ticketQty = getIntent().getIntExtra("ticketQty", 0);
            String pkgOptName = getIntent().getStringExtra("pkg_option_name");
            String packQty = ticketQty + " x " + pkgOptName;
            pkg_qty.setText(packQty);

            // Offline: list the vouchers previously downloaded for this booking
            String path = Environment.getExternalStorageDirectory()
                    + "/Download/hotspot_vouchers/" + bookingNo + "/";
            File directory = new File(path);
            File[] files = directory.listFiles();
            // listFiles gives null when the folder is missing or is not a directory. An empty
            // array keeps the loop from running, so the list shows nothing.
            if (files == null) {
                files = new File[0];
            }
            Log.d("Files", "Size: " + files.length);
            // The list is static and shared, so it is emptied first; otherwise vouchers from an
            // earlier booking would still show.
            DataController.vouchersList.clear();
            for (int i = 0; i < files.length; i++) {
                Log.d("Files", "FileName:" + files[i].getName());
                Voucher voucher = new Voucher();
                voucher.setOrderId(order_Id);
                // The URL comes from the loop index, not from the file name. Three files give path
                // + "0.pdf", path + "1.pdf" and path + "2.pdf".
                voucher.setVoucherUrl(path+i+".pdf");
                DataController.vouchersList.add(voucher);
            }
            voucherAdapter = new VoucherAdapter(context, DataController.vouchersList);
            voucher_list.setAdapter(voucherAdapter);
        }
    }

    /**
     * Returns false when there is no active network, and true while the active one is connected or
     * connecting.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager= (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo= connectivityManager.getActiveNetworkInfo();
        return networkInfo!=null && networkInfo.isConnectedOrConnecting();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void fetchOrder(int pos) {
        orderDetails = new ArrayList<>();

        if (DataController.myorderslist != null) {
            if (DataController.myorderslist.size() > 0) {

                // Each package option adds its vouchers to the one list.
                DataController.vouchersList.clear();
                for (int j = 0; j < DataController.orderDetails.size(); j++) {
                    OrderDetail item = DataController.orderDetails.get(j);
                    // Only the first package of each detail is read. Its options drive both the
                    // quantity text and the voucher lookup.
                    ArrayList<PackageOptions> packageOptions = item.ProductPkg_2.get(0).packageOptions;
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < packageOptions.size(); i++) {
                        PackageOptions pkgOptions = packageOptions.get(i);
                        sb.append(pkgOptions.TotalTickets + " X " + pkgOptions.PackageOptionName + "\n");

                        initVouchers(item, pkgOptions.ProductPackageOptionsId);
                    }
                    pkg_qty.setText(sb.toString());
                }
            }
        }
    }

    /**
     * Reads a yyyy-MM-dd string and rewrites it as day, short English month name and four-digit
     * year. A string that does not match is logged and yields null.
     */
    public String formatDate(String dateString){
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date date = null;
        try {
            date = outputFormat.parse(dateString);

            SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            return inputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void initVouchers(OrderDetail o, String ProductOptionId) {
        ArrayList<Voucher> vouchers = null;
        // The list already holds the vouchers of the options before this one.
        int listed = DataController.vouchersList.size();
        // The break leaves only the inner loop, so a later order holding a matching detail
        // replaces the vouchers found earlier. If no order matches, vouchers stays null and only
        // the QR fallback below can add an entry.
        for (int i = 0; i < DataController.myorderslist.size(); i++) {
            PostOrder order = DataController.myorderslist.get(i);

            ArrayList<OrderDetail> orderDetails = order.OrderDetail;
            for (int j = 0; j < orderDetails.size(); j++) {
                OrderDetail item = orderDetails.get(j);
                String orderId = item.OrderId;
                // Order ids are compared without regard to case.
                if (orderId.equalsIgnoreCase(o.OrderId)) {
                    vouchers = order.CebuVoucherList;
                    break;
                }
            }
        }

        System.out.println("-----------" + (vouchers != null ? vouchers.size() : 0));

        if (vouchers != null) {
            if (vouchers.size() > 0) {
                for (int i = 0; i < vouchers.size(); i++) {
                    Voucher voucher = vouchers.get(i);
                    // Vouchers with no option id are skipped. The rest must match the option id,
                    // ignoring case.
                    if (voucher.PackageOptionId != null && voucher.PackageOptionId.equalsIgnoreCase(ProductOptionId)) {
                        System.out.println("-----------" + voucher.VoucherUrl);
                        DataController.vouchersList.add(voucher);
                    }
                }
            }
        }

        // No matching vouchers for this option: fall back to its QR code image
        if (DataController.vouchersList == null || DataController.vouchersList.size() == listed) {
            // The fallback takes the option of the first package that is ProductOptionId. The
            // added voucher carries just a QR image URL and no order id.
            if (o.ProductPkg_2 != null && o.ProductPkg_2.size() > 0) {
                // Both the package list and its options are checked for null and empty, so an
                // order detail without them adds nothing.
                if (o.ProductPkg_2.get(0).packageOptions != null && o.ProductPkg_2.get(0).packageOptions.size() > 0) {
                    for (PackageOptions packageOptions : o.ProductPkg_2.get(0).packageOptions) {
                        if (ProductOptionId == null || !ProductOptionId.equalsIgnoreCase(packageOptions.ProductPackageOptionsId)) {
                            continue;
                        }
                        // Each option with a matching id adds one entry, so options sharing an id
                        // each add their QR code.
                        Voucher voucher = new Voucher();
                        voucher.VoucherUrl = packageOptions.QRCodeImageURL;
                        DataController.vouchersList.add(voucher);
                    }
                }
            }
        }

        // Set again after every call, so a booking with three options creates three adapters. The
        // last one shows the whole accumulated list.
        voucherAdapter = new VoucherAdapter(context, DataController.vouchersList);
        voucher_list.setAdapter(voucherAdapter);
    }
}
