/*
 * Shows the signed-in user's orders on two tabs, paid and free vouchers, drawing on the server
 * when a network is up and on a local Realm copy when it is not. When online, onResume asks
 * DownloadData for the orders. The result lands in DataController.myorderslist, and
 * onTaskCompleted then runs initDataSet. That step rebuilds both lists, writes every order line to
 * Realm through prepareOfflineData and storeMyorders, and queues voucher PDF downloads for paid
 * orders once storage permission is held. When offline, the Realm rows are loaded into realmOrders
 * and split by their free-voucher flag. Download completion receivers are tracked in
 * downloadReceivers so that onDestroy can unregister any that are still registered.
 */
package com.mirarex.travel.hotspot.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mirarex.travel.hotspot.OfflineMode.MyOrderController;
import com.mirarex.travel.hotspot.OfflineMode.MyOrderOffline;
import com.mirarex.travel.hotspot.OfflineMode.OfflineOrderAdapter;
import com.mirarex.travel.hotspot.OfflineMode.Prefs;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.OrderAdapter;
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.OrderPosting.Order;
import com.mirarex.travel.hotspot.model.OrderPosting.OrderDetail;
import com.mirarex.travel.hotspot.model.OrderPosting.PackageOptions;
import com.mirarex.travel.hotspot.model.OrderPosting.PostOrder;
import com.mirarex.travel.hotspot.model.OrderPosting.ProductPkg;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.Voucher;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UserSeassion;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnTaskCompleted because the DownloadData built in onCreate receives this activity and
 * reports finished requests back through onTaskCompleted.
 */
public class MyOrderActivity extends AppCompatActivity implements OnTaskCompleted {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.container)
    CoordinatorLayout mContainer;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Empty view for the paid list, also shown when a fetch is attempted without a connection.
     */
    @BindView(R.id.empty_orders)
    RelativeLayout empty_parent;

    @BindView(R.id.button_free)
    Button mButtonFree;

    @BindView(R.id.button_paid)
    Button mButtonPaid;

    @BindView(R.id.rv_free_voucher)
    RecyclerView rvFreeVoucher;

    LinearLayoutManager mLayoutManagerFreeVoucher;
    @BindView(R.id.empty_free_orders)
    RelativeLayout empty_free_orders;

    @BindView(R.id.rl_free_voucher)
    RelativeLayout rlFreeVoucher;

    @BindView(R.id.rl_paid_voucher)
    RelativeLayout rlPaidVoucher;

    private DsCart dsCart;
    private User user;
    OrderAdapter mOrderAdapter;
    OrderAdapter mFreeVoucherAdapter;
    LinearLayoutManager mLayoutManager;
    private String auth_token;
    private DownloadData download;
    private Alerts alerts;
    /**
     * Paid order lines, rebuilt from scratch on every initDataSet call.
     */
    ArrayList<OrderDetail> mMOrders;
    /**
     * Free-voucher order lines, rebuilt alongside mMOrders.
     */
    ArrayList<OrderDetail> mFreeOrders;
    private Dialog dialog;
    private UserSeassion seassion;
    private Context context = MyOrderActivity.this;
    /**
     * Set only in the offline branches of onCreate and onResume, and read by the offline loaders.
     */
    RealmResults<MyOrderOffline> realmOrders;
    private OfflineOrderAdapter offlineOrderAdapter;
    private Realm realm;
    /**
     * Product to scroll to in the free list; the empty string means no target.
     */
    private String product_ID = "";
    /**
     * Taken from the launching intent; together with product_ID it decides whether initDataSet
     * scrolls the free list.
     */
    boolean isFreeVoucher = false;

    /**
     * Cached result of the last storage permission check, set to true by the Dexter callback once
     * every requested permission is granted.
     */
    private boolean access = false;
    /**
     * Blocks a second Dexter request while one is in flight, since initDataSet can call
     * checkDirectoryPermission once per paid order line.
     */
    private boolean permissionRequestPending = false;
    /**
     * Receivers still registered for download completion; each removes itself when it fires, and
     * onDestroy unregisters whatever remains.
     */
    private final ArrayList<BroadcastReceiver> downloadReceivers = new ArrayList<>();


    @Override
    protected void attachBaseContext(Context newBase) {
        // The session is created here because attachBaseContext runs before onCreate, and the
        // stored language is needed to wrap the base context with the chosen locale.
        seassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase,seassion.getAppLanaguage()));
    }
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.title_orders);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Applied right after finish so that the closing screen slides out to the right.
                overridePendingTransition(R.anim.slide_from_left,
                        R.anim.slide_to_right);
            }
        });
        alerts = new Alerts();
        dsCart = new DsCart(context);
        download = new DownloadData(context, this);
        seassion = new UserSeassion(context);



        // Blocking progress dialog that initmyOrders shows and onTaskCompleted dismisses.
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        dialog.setCancelable(false);

        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManagerFreeVoucher = new LinearLayoutManager(this);
        rvFreeVoucher.setLayoutManager(mLayoutManagerFreeVoucher);
        // The default configuration must be set before MyOrderController asks for a Realm. Because
        // deleteRealmIfMigrationNeeded is set, a schema change wipes the stored offline orders.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(this).name(Realm.DEFAULT_REALM_NAME).schemaVersion(0).deleteRealmIfMigrationNeeded().build());
        realm = MyOrderController.with(this).getRealm();

        // Online, the intent extras pick the opening tab: a true free-voucher flag opens the free
        // tab, and anything else, including a missing flag, opens the paid tab.
        if(isInternetAvailable()) {
            Intent intent  = getIntent();
            if(intent!=null && intent.hasExtra(Constant.KEY_IS_FREE_VOUCHER) ) {
                if(intent.hasExtra(Constant.KEY_PRODUCT_ID)) {
                    product_ID = intent.getStringExtra(Constant.KEY_PRODUCT_ID);
                }
                isFreeVoucher  = intent.getBooleanExtra(Constant.KEY_IS_FREE_VOUCHER,false);
                if(isFreeVoucher) {
                    freeVoucherOnClick();
                } else {
                    paidVoucherOnClick();
                }

            } else {
                paidVoucherOnClick();
            }


        } else {
            // Offline, the stored orders must be loaded before paidVoucherOnClick, because the
            // loader filters realmOrders.
            realmOrders = MyOrderController.with(MyOrderActivity.this).getOrders();
            paidVoucherOnClick();
        }
    }
    /**
     * Returns true only if both storage permissions were already granted when it was called.
     * Otherwise it starts at most one Dexter request at a time and returns the cached flag.
     */
    public boolean checkDirectoryPermission() {
        access = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (access || permissionRequestPending) {
            return access;
        }
        permissionRequestPending = true;
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The flag records a grant here; the method returns the state checked
                        // before the request was made.
                        permissionRequestPending = false;
                        if (report.areAllPermissionsGranted()) {
                            access = true;
                        }
                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing any rationale to the user.
                        token.continuePermissionRequest();
                    }
                }).
                onSameThread()
                .check();
        return access;
    }


    /**
     * A flag of 1 keeps free-voucher orders, and any other value keeps paid ones. Input order is
     * preserved, and an empty input gives an empty list.
     */
    public ArrayList<MyOrderOffline> filterOfflineOrders(int flag, List<MyOrderOffline> orders) {
        ArrayList<MyOrderOffline> myorders = new ArrayList<>();
        if (flag == 1) {
            for (MyOrderOffline order : orders) {
                if (order.isFreeVoucher()) {
                    myorders.add(order);
                }

            }
        } else {
            for (MyOrderOffline order : orders) {
                if (!order.isFreeVoucher()) {
                    myorders.add(order);
                }
            }
        }
        return myorders;
    }
    /**
     * Each order is copied into Realm in its own transaction, so one call with three orders opens
     * and commits three transactions.
     */
    public void storeMyorders(ArrayList<MyOrderOffline> myOrders) {

        for (MyOrderOffline myorder : myOrders) {
            realm.beginTransaction();
            realm.copyToRealm(myorder);
            realm.commitTransaction();
        }

// Marks offline data as loaded once the loop has committed every order.
Prefs.with(MyOrderActivity.this).setPreLoad(true);


    }

    /**
     * Switches the UI to the paid tab. The list itself only changes here when offline, because the
     * online paid adapter is set by initDataSet.
     */
    @OnClick(R.id.button_paid)
    public void paidVoucherOnClick(){
        rlPaidVoucher.setVisibility(View.VISIBLE);
        rlFreeVoucher.setVisibility(View.GONE);
        mButtonPaid.setBackground(getResources().getDrawable(R.drawable.corner_radius_selected));
        mButtonFree.setBackground(getResources().getDrawable(R.drawable.corner_radius));
        loadPaidVoucherOffline();
    }

    /**
     * Offline only: shows the stored paid orders in recyclerView through an OfflineOrderAdapter.
     */
    public void loadPaidVoucherOffline() {
        if (!isInternetAvailable()) {
            ArrayList<MyOrderOffline> updatedList = new ArrayList<>();
            updatedList = filterOfflineOrders(2, realmOrders);
            OfflineOrderAdapter orderAdapter = new OfflineOrderAdapter(context, updatedList);
            recyclerView.setAdapter(orderAdapter);
        }
    }
    /**
     * Highlights the free button. Container visibility is left to loadFreeVoucherOffline, because
     * offline and online use different containers.
     */
    @OnClick(R.id.button_free)
    public void freeVoucherOnClick(){
        mButtonFree.setBackground(getResources().getDrawable(R.drawable.corner_radius_selected));
        mButtonPaid.setBackground(getResources().getDrawable(R.drawable.corner_radius));
        loadFreeVoucherOffline();
    }

    /**
     * Offline, free orders are shown in recyclerView inside the paid container, since the offline
     * view uses a single list. Online, the free container with rvFreeVoucher is shown instead.
     */
    public void loadFreeVoucherOffline() {
        if (!isInternetAvailable()) {
            rlPaidVoucher.setVisibility(View.VISIBLE);
            ArrayList<MyOrderOffline> updatedList = new ArrayList<>();
            updatedList = filterOfflineOrders(1, realmOrders);
            offlineOrderAdapter = new OfflineOrderAdapter(context, updatedList);
            recyclerView.setAdapter(offlineOrderAdapter);
        } else {
            rlPaidVoucher.setVisibility(View.GONE);
            rlFreeVoucher.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the server fetch, whose result arrives later in onTaskCompleted. Without a connection
     * it warns the user and shows the empty view.
     */
    private void initmyOrders(String auth_token,String user_id) {
        if (isInternetAvailable()) {
            // The progress dialog appears only on the first load; when cached orders exist, the
            // refresh runs without blocking the screen.
            if(DataController.myorderslist.size()==0) {
                dialog.show();
            }

            download.getMyOrders(auth_token,user_id);
        } else {
            alerts.showWarning(mContainer, getString(R.string.notification_no_connection));
            empty_parent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the paid and free lists from DataController.myorderslist, mirrors each line into
     * Realm, then attaches sorted adapters and sets the empty views.
     */
    private void initDataSet() {
        // Called on the offline store before the loop below copies every order line back into
        // Realm.
        MyOrderController.with(MyOrderActivity.this).clearAll();
        mMOrders = new ArrayList<>();
        mFreeOrders = new ArrayList<>();
        Order mOrder = null;
        // Reused across all orders as scratch space that carries the current order's Last4Digits
        // into each paid line.
        OrderDetail mOrderDetail = new OrderDetail();
        // Counts every order in the list, including those skipped for having no details, and is
        // passed to both adapters.
        int i = 0;
        if (DataController.myorderslist != null && DataController.myorderslist.size() > 0) {

            for (PostOrder myOrder : DataController.myorderslist) {

               // Orders with a null or empty detail list are skipped but still counted in i.
               if(myOrder.OrderDetail !=null && myOrder.OrderDetail.size()>0){
                    mOrder = myOrder.Order;
                    mOrderDetail.OrderReference = mOrder.OrderReference;
                    // A failure here, for example a null Payment, leaves the card digits as null
                    // instead of aborting the rebuild.
                    try {
                        mOrderDetail.Last4Digits = myOrder.Payment.Last4Digits;
                    }catch (Exception e){
                        e.printStackTrace();
                        mOrderDetail.Last4Digits = null;
                    }

                    // The first detail's flag decides the list for the whole order, so every line
                    // of a free order goes to mFreeOrders.
                    if (!myOrder.OrderDetail.get(0).IsFreeVoucher) {
                        for (OrderDetail mOrderD : myOrder.OrderDetail) {
                            mOrderD.OrderReference = mOrder.OrderReference;
                            mOrderD.OrderDate = mOrder.OrderDate;
                            mOrderD.Last4Digits = mOrderDetail.Last4Digits;
                            mMOrders.add(mOrderD);
                            prepareOfflineData(mOrder, mOrderD);
                            // For an order with two paid lines, downloadVouchers can be reached
                            // twice, once per line, whenever permission is already granted.
                            if (checkDirectoryPermission()) {
                                downloadVouchers(myOrder);
                            }
                        }
                    } else {
                        for (OrderDetail mOrderD : myOrder.OrderDetail) {
                            mOrderD.OrderReference = mOrder.OrderReference;
                            mOrderD.OrderDate = mOrder.OrderDate;
                            prepareOfflineData(mOrder, mOrderD);
                            mFreeOrders.add(mOrderD);
                        }
                    }

                }
                i++;
            }
            if (mMOrders.size() > 0) {
                System.out.println("myOders-----"+new Gson().toJson(mMOrders));

                // mOrder holds the last order that had details, so its customer name is used for
                // the whole list. It is non-null here because mMOrders has entries.
                mOrderAdapter = new OrderAdapter(this, filterMyBookings(mMOrders), mOrder.CustomerName, false, mContainer, i);
                recyclerView.setAdapter(mOrderAdapter);
                empty_parent.setVisibility(View.INVISIBLE);
            } else {
                empty_parent.setVisibility(View.VISIBLE);
            }
            if (mFreeOrders.size() > 0) {
                ArrayList<OrderDetail> orders  = filterMyBookings(mFreeOrders);
                mFreeVoucherAdapter = new OrderAdapter(this,orders , mOrder.CustomerName, true, mContainer, i);
                rvFreeVoucher.setAdapter(mFreeVoucherAdapter);
                // Scrolls to the first free voucher, in sorted order, whose product matches and
                // whose StatusId is 0; with no match it scrolls to position 0.
                if(isFreeVoucher && !product_ID.equals("")) {
                    int productPosition = 0;
                    for (int index= 0;index<orders.size();index++) {
                        if(orders.get(index).ProductId.equals(product_ID) && orders.get(index).StatusId == 0) {
                            productPosition =index;
                            break;
                        }
                    }
                    rvFreeVoucher.smoothScrollToPosition(productPosition);
                }
                empty_free_orders.setVisibility(View.INVISIBLE);
            } else {
                empty_free_orders.setVisibility(View.VISIBLE);
            }


        } else {
            empty_parent.setVisibility(View.VISIBLE);
            empty_free_orders.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Queues one PDF download per voucher in the order's CebuVoucherList, naming the files by a
     * counter that starts at 0.
     */
    public void downloadVouchers(PostOrder myOrder) {
        ArrayList<Voucher> cebuVouchers = myOrder.CebuVoucherList;

        Order order = myOrder.Order;
        // DIRECTORY_DOWNLOADS is the relative name "Download", so folder.getPath() becomes
        // "Download/hotspot_vouchers". That is the directory type later handed to
        // setDestinationInExternalPublicDir.
        File folder = new File(Environment.DIRECTORY_DOWNLOADS + "/hotspot_vouchers/");

        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Points at the first voucher file of this order, the same location downloadPDF writes for
        // index 0.
        String pathString = Environment.getExternalStorageDirectory() + "/Download/hotspot_vouchers/" + order.OrderReference + "/0.pdf";
        File pdfFile = new File(pathString);

        int i = 0;
        for (Voucher vouchers : cebuVouchers) {

            // skip downloading when the order's first voucher file is already present
            if (Long.valueOf(pdfFile.getTotalSpace()) > 0) {

            } else {
                // For an order with reference R and three vouchers, this queues R/0.pdf, R/1.pdf
                // and R/2.pdf under Download/hotspot_vouchers on external storage.
                downloadPDF(i, folder.getPath(), vouchers.VoucherUrl, order.OrderReference);
                i++;
            }


        }
    }

    /**
     * Flattens one order line and its parent order into a MyOrderOffline row and stores it at
     * once. Both flag branches read the same fields.
     */
    public void prepareOfflineData(Order myOrders, OrderDetail myOrderDetails) {
        String packageName = null;
        String packageOptionId = null;
        String packageOption = null;
        int totalTickets = 0;
        String name = null;
        String imageUrl =null;
        String qRCodeImageUrl = null;
        boolean isFreeV = false;
        if (myOrderDetails.IsFreeVoucher) {
            ArrayList<ProductPkg> productPackages = myOrderDetails.ProductPkg_2;
            // Each pass overwrites the package values, so the last package's first option wins.
            // With an empty package list, the names stay null and the ticket count stays 0.
            for (int poc = 0; poc < productPackages.size(); poc++) {
                ProductPkg productPkg = productPackages.get(poc);
                packageName = productPkg.description;
                PackageOptions packageOptions = productPkg.packageOptions.get(0);
                totalTickets = packageOptions.TotalTickets;
                packageOption = packageOptions.PackageOptionName;
                packageOptionId = packageOptions.ProductPackageOptionsId;
            }
            name = myOrderDetails.Name;
            imageUrl=  myOrderDetails.ImageUrl;
            qRCodeImageUrl= myOrderDetails.QRCodeImageURL;
            isFreeV = myOrderDetails.IsFreeVoucher;
        }else{
            ArrayList<ProductPkg> productPackages = myOrderDetails.ProductPkg_2;
            for (int poc = 0; poc < productPackages.size(); poc++) {
                ProductPkg productPkg = productPackages.get(poc);
                packageName = productPkg.description;
                PackageOptions packageOptions = productPkg.packageOptions.get(0);
                totalTickets = packageOptions.TotalTickets;
                packageOption = packageOptions.PackageOptionName;
                packageOptionId = packageOptions.ProductPackageOptionsId;
            }
            name = myOrderDetails.Name;
            imageUrl=  myOrderDetails.ImageUrl;
            qRCodeImageUrl= myOrderDetails.QRCodeImageURL;
            isFreeV = myOrderDetails.IsFreeVoucher;
        }

        // Wrapped in a one-element list because storeMyorders takes a list.
        ArrayList<MyOrderOffline> offlineOrders = new ArrayList<>();
        MyOrderOffline myorder = new MyOrderOffline();
        myorder.setAmount(myOrders.TotalAmount);
        myorder.setOrderId(myOrderDetails.OrderId);
        myorder.setOrderNo(myOrders.OrderReference);
        myorder.setTicketdate(myOrderDetails.TicketDate);
        // Both the user id and the user name are filled from CustomerName.
        myorder.setUserId(myOrders.CustomerName);
        myorder.setUserName(myOrders.CustomerName);
        myorder.setPackageName(packageName);
        myorder.setPackageOptionId(packageOptionId);
        myorder.setPackageOption(packageOption);
        myorder.setProductId(myOrderDetails.ProductId);
        myorder.setQty(totalTickets);
        myorder.setExpireDate(myOrderDetails.ExpireDate);
        myorder.setStatusId(myOrderDetails.StatusId);
        myorder.setTitle(name);
        myorder.setImageUrl(imageUrl);
        myorder.setQrImageUrl(qRCodeImageUrl);
        myorder.setStatus(myOrderDetails.StatusId);
        myorder.setFreeVoucher(isFreeV);
        offlineOrders.add(myorder);
        storeMyorders(offlineOrders);


    }

    /**
     * Dismisses the progress dialog for every callback, but only "getmy_order" triggers a rebuild.
     */
    @Override
    public void onTaskCompleted(String methodName) {

        dialog.dismiss();


        switch (methodName) {
            case "getmy_order":
                initDataSet();
                break;
        }
    }
    /**
     * True when an active network exists and is connected or connecting, so a network that is
     * still connecting counts as available.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each resume, so a token refreshed while the screen was away is picked up; the
        // profile email serves as the user id for the fetch.
        auth_token = "bearer "+seassion.getoldToken();
       user = new User();
        user =  seassion.getProfile();
        if (isInternetAvailable()) {
            // onResume follows onCreate, so on first launch the offline branch runs twice,
            // reloading Realm orders and re-showing the paid tab.
            initmyOrders(auth_token,user.getUserEmail());
        } else{
            realmOrders = MyOrderController.with(MyOrderActivity.this).getOrders();
            paidVoucherOnClick();

        }
    }

    /**
     * Queues a system download and registers a completion receiver tracked in downloadReceivers.
     */
    public void downloadPDF(int name, String dwldsPath, String url, String orderno) {

        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // With dwldsPath "Download/hotspot_vouchers", order R and name 1, the file lands at
        // Download/hotspot_vouchers/R/1.pdf on external storage.
        request.setDestinationInExternalPublicDir(dwldsPath, "/" + orderno + "/" + name + ".pdf");
        BroadcastReceiver onComplete = new BroadcastReceiver() {

            @Override
            public void onReceive(Context ctxt, Intent intent) {
                // The receiver matches every completed download broadcast, so it unregisters
                // itself on the first completion it sees, whichever download finished.
                unregisterReceiver(this);
                downloadReceivers.remove(this);
            }
        };
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadReceivers.add(onComplete);

        downloadManager.enqueue(request);

    }

    /**
     * Unregisters any receivers whose download did not complete while the activity was alive.
     * Receivers that already fired have removed themselves from the list, so none is unregistered
     * twice.
     */
    @Override
    protected void onDestroy() {
        for (BroadcastReceiver receiver : downloadReceivers) {
            unregisterReceiver(receiver);
        }
        downloadReceivers.clear();
        super.onDestroy();
    }

    /**
     * Opens a local PDF in an external viewer. Returns false and shows a toast when no app can
     * handle it. NO_HISTORY keeps the viewer out of the back stack.
     */
    public boolean openPdfDocument(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No PDF reader found", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Sorts the given list in place by TicketDate, then returns upcoming tickets soonest first,
     * followed by past tickets most recent first.
     */
    private ArrayList<OrderDetail> filterMyBookings(ArrayList<OrderDetail> mMOrders) {
        ArrayList<OrderDetail> bookingsFuture = new ArrayList<OrderDetail>();
        ArrayList<OrderDetail> bookingsPast = new ArrayList<OrderDetail>();

        ArrayList<OrderDetail> newListUpcoming = new ArrayList<OrderDetail>();

        Collections.sort(mMOrders, new Comparator<OrderDetail>() {
            @Override
            public int compare(OrderDetail oderDetail1, OrderDetail oderDetail2) {
                // Dates are parsed as yyyy-MM-dd'T'HH:mm:ss. If either value fails to parse, the
                // raw strings are compared instead, which keeps ISO-style ordering.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

                int i = 0;
                try {
                    i = sdf.parse(oderDetail1.TicketDate).compareTo(sdf.parse(oderDetail2.TicketDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                    i = oderDetail1.TicketDate.compareTo(oderDetail2.TicketDate);
                }
                return i;
            }
        });

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat formatOnlyDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date currentDate = new Date();
        for (OrderDetail model : mMOrders) {
            Date modelDatetime;
            try {
                modelDatetime = simpleDateFormat.parse(model.TicketDate);
                // A ticket earlier today counts as upcoming because the calendar days match.
                // Tickets from three and ten days ago are past, and unparseable dates are also
                // treated as past.
                if (modelDatetime.after(currentDate) || formatOnlyDate.format(currentDate).equals(formatOnlyDate.format(modelDatetime))) {
                    bookingsFuture.add(model);
                } else {
                    bookingsPast.add(model);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                bookingsPast.add(model);
            }
        }

        newListUpcoming.addAll(bookingsFuture);
        // Reversing the ascending past list puts the ticket from three days ago ahead of the one
        // from ten days ago.
        Collections.reverse(bookingsPast);
        newListUpcoming.addAll(bookingsPast);
        return newListUpcoming;
    }

    /**
     * Turns a Date.toString-style string into yyyy-MM-dd, returning null if parsing fails.
     */
    public String formatDate(String inputDate){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        try {
            Date date = simpleDateFormat.parse(inputDate);
            SimpleDateFormat formatOnlyDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return formatOnlyDate.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
