/*
 * Shows a product chosen on the previous screen as a free voucher and lets the user save it to
 * their bookings. onCreate reads the product, order and booking date from the launching Intent and
 * fills the header views. It then builds a blocking progress dialog and lists other popular
 * products in random order. Tapping save builds a zero-amount PostOrder and hands it to
 * UploadData. The outcome arrives through onTaskCompleted, which closes the dialog and shows
 * either a success alert leading to the bookings list or a failure alert. The product must be
 * present before saving or the details link run, since both read it.
 */
package com.mirarex.travel.hotspot.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.adapter.HotFavoritesAdapter;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.OrderPosting.Order;
import com.mirarex.travel.hotspot.model.OrderPosting.OrderDetail;
import com.mirarex.travel.hotspot.model.OrderPosting.OrderProductPkg;
import com.mirarex.travel.hotspot.model.OrderPosting.PostOrder;
import com.mirarex.travel.hotspot.model.PackageOptions;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.ProductPackages;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UploadData;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class SaveVoucherActivity extends AppCompatActivity implements OnTaskCompleted {


    /**
     * ButterKnife.bind in onCreate fills these views; they are null before that call.
     */
    @BindView(R.id.toolbar)Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.lbl_similar_text)
    TextView mLblSimilarText;
    @BindView(R.id.txt_date)
    TextView mTxtDate;
    @BindView(R.id.txt_title)
    TextView mTitle;
    @BindView(R.id.txt_description)
    TextView mDescription;
    @BindView(R.id.txt_free_voucher)
    TextView mFreeVoucher;
    @BindView(R.id.thumbnail)
    ImageView imgThumbnail;
    @BindView(R.id.txt_package_name)
    TextView txtPackageName;
    @BindView(R.id.li_similar)
    CoordinatorLayout mliSimilar;
    @BindView(R.id.picker_hot_favour)
    RecyclerView mRecyclerHotFavour;
    @BindView(R.id.temp)
    LinearLayout mTemp;

    /**
     * Assigned only when the popular list has entries; otherwise it stays null.
     */
    HotFavoritesAdapter mHotFavoritesAdapter;

    private Product product;
    /**
     * onCreate replaces this with the KEY_VOUCHER extra, which becomes the order header of the
     * posted PostOrder.
     */
    private Order order = new Order();
    private Context context = this;
    private UserSeassion userSeassion;
    /**
     * Progress dialog that stays up while the order is posted; onTaskCompleted dismisses it.
     */
    private Dialog dialog;
    private ArrayList<OrderProductPkg> orderProductPkgs;
    /**
     * Kept so that SaveVoucher can read the booking date again when the user saves.
     */
    private Intent intentData;


    @Override
    protected void attachBaseContext(Context context) {
        // The session is built from the incoming context because the activity is not attached yet
        // at this point. Its stored language is applied to the base context so that resources load
        // in that locale.
        userSeassion = new UserSeassion(context);
        super.attachBaseContext(LocaleHelper.onAttach(context, userSeassion.getAppLanaguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_voucher);

        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.save_to_my_bookings);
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

        userSeassion = new UserSeassion(context);
        // data from previous screen.
        intentData = getIntent();
        if (intentData != null){
            // The product and order come from the previous screen as Parcelable extras. The same
            // 'bookingDate_show' string shown here is later sent as the ticket date.
            product  = intentData.getParcelableExtra(Constant.KEY_PRODUCT);
            order  = intentData.getParcelableExtra(Constant.KEY_VOUCHER);
            mTxtDate.setText((intentData.getStringExtra("bookingDate_show")));

            mTitle.setText(product.Name);


            // Only the first package and its first option supply the description and package name.
            // If there are no packages, both views are left unchanged.
            if (product.PackageOptionList != null && product.PackageOptionList.size() > 0) {

                mDescription.setText(product.PackageOptionList.get(0).description);

                if(product.PackageOptionList.get(0).packageOptions != null && product.PackageOptionList.get(0).packageOptions.size()>0 ) {
                    txtPackageName.setText(product.PackageOptionList.get(0).packageOptions.get(0).description);
                }
            }

            // pass the price remarks.

            if (product.PriceRemarks.contains("\\n")) {
                // The remarks mark line breaks with the two characters backslash and n. Replacing
                // them turns a remark such as A\nB into two lines, A and B.
                String tempPriceRemark = product.PriceRemarks.replace("\\n", "\n");
                mFreeVoucher.setText(tempPriceRemark);
            } else {
                mFreeVoucher.setText(product.PriceRemarks);
            }


            // The placeholder shows while the image loads, and the same drawable replaces it if
            // ImageUrl cannot be loaded.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.default_banner_mobile);
            requestOptions.error(R.drawable.default_banner_mobile);

            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(product.ImageUrl)
                    .into(imgThumbnail);


        }

        dialog = new Dialog(this);
        // requestFeature must be called before setContentView, so it runs first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches cannot close the dialog, so the user waits for the post result;
        // only onTaskCompleted dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.hotspot_progress_dialog);

        // prevent auto focus and show soft input.
        mRecyclerHotFavour.setFocusable(false);
        mTemp.requestFocus();
        initDataset();
    }

    @OnClick(R.id.btn_save)
    public void SaveVoucher() {

        // The posted PostOrder has exactly one OrderDetail: the product id, the booking date from
        // the Intent, a total of 0.00 and one ticket.
        PostOrder postOrder = new PostOrder();
        postOrder.OrderDetail = new ArrayList<>();
        postOrder.Order = order;

        OrderDetail orderDetail = new OrderDetail();
        orderDetail.ProductId = product.Id;
        orderDetail.TicketDate =  intentData.getStringExtra("bookingDate_show");
        orderDetail.TotalAmount = 0.00;
        orderDetail.TotalTickets = 1 ;

        orderProductPkgs = new ArrayList<>();
        // When PackageOptionList is null, this method assigns no package list to orderDetail.
        if(product.PackageOptionList != null) {
            // For example, packages P1 with options A and B and P2 with no options yield a single
            // entry built from A, with one ticket.
            for (ProductPackages productPackage : product.PackageOptionList) {
                // Takes the first option of every package. Packages with no options are skipped.
                if (productPackage.packageOptions == null || productPackage.packageOptions.size() == 0) {
                    continue;
                }
                PackageOptions pocket = productPackage.packageOptions.get(0);
                OrderProductPkg orderProcuctPkg = new OrderProductPkg();
                orderProcuctPkg.ProductPackageOptionsId = pocket.id;
                orderProcuctPkg.OriginalPrice = pocket.originalPrice;
                orderProcuctPkg.SellingPrice = pocket.sellingPrice;
                // The option's AgentTicketReference is sent as the voucher id.
                orderProcuctPkg.VoucherId = pocket.AgentTicketReference;
                orderProcuctPkg.PackageName = pocket.description;
                orderProcuctPkg.TotalTickets = 1;
                orderProductPkgs.add(orderProcuctPkg);
            }
            orderDetail.orderProductPkgs = orderProductPkgs;
        }
        postOrder.OrderDetail.add(orderDetail);

        // The JSON is only printed; UploadData receives the PostOrder object itself.
        String jsonObject = new Gson().toJson(postOrder);
        System.out.println("OrderDetail"+ jsonObject);

        // This activity is passed as the OnTaskCompleted listener. The dialog is shown right after
        // the call and stays up until onTaskCompleted runs.
        new UploadData(context,this).postFreeOrder(postOrder);
        dialog.show();

    }

    @OnClick(R.id.btn_cancel)
    public void Continue() {
        // Cancel closes the screen without posting anything.
        finish();
    }

    private void initDataset() {

        ArrayList<Product> hotFavoritesArrayList = new ArrayList<>();
        // we are not going to add the current product in the list if we already have.

        if (DataController.popularChoiceArrayList != null && DataController.popularChoiceArrayList.size() > 0) {

            // The current product is left out by comparing Ids with equals, so every entry sharing
            // its Id is skipped.
            for (Product product1 : DataController.popularChoiceArrayList) {
                // add if the id is not the same as that of product.
                if (!product1.Id.equals(product.Id)) {
                    hotFavoritesArrayList.add(product1);

                }
            }
            // prepare the list of products.
            setYouMayAlsoLikeAdapter(getRandomElement(hotFavoritesArrayList, hotFavoritesArrayList.size()));
        } else {
            // With no popular products, both the list container and its label are hidden.
            mliSimilar.setVisibility(View.GONE);
            mLblSimilarText.setVisibility(View.GONE);
        }

    }

    /**
     * Draws size items without repeats. Each pass picks a random index into the shrinking list,
     * adds that item and removes it from the list that was passed in. For three items, the indices
     * come from 0..2, then 0..1, then 0. Called with the full size, as initDataset does, it
     * returns every product in random order and empties the caller's list. size must not exceed
     * the list length, or nextInt receives zero.
     */
    public ArrayList<Product> getRandomElement(ArrayList<Product> hotFavItemArrayList, int size) {

        Random rand = new Random();
        ArrayList<Product> getList = new ArrayList<>();

        for (int i = 0; i < size; i++)         {

            int index = (int) rand.nextInt(hotFavItemArrayList.size());
            getList.add(hotFavItemArrayList.get(index));
            hotFavItemArrayList.remove(index);
        }
        return getList;
    }

    /**
     * Load you may also like.
     */
    private void setYouMayAlsoLikeAdapter(ArrayList<Product> productArrayList) {
        // Nested scrolling is turned off so this horizontal list does not join the enclosing
        // layout's nested scrolling.
        mRecyclerHotFavour.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerHotFavour.setLayoutManager(layoutManager);
        mHotFavoritesAdapter = new HotFavoritesAdapter(SaveVoucherActivity.this, productArrayList, 10,SaveVoucherActivity.this,false, SaveVoucherActivity.this);
        mRecyclerHotFavour.setAdapter(mHotFavoritesAdapter);
        // LinearSnapHelper settles a fling with the nearest item centred.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerHotFavour);
    }

    /**
     * Parses text in the Date.toString layout (weekday, month, day, time, zone, year) and rewrites
     * it as day, short month and four-digit year. The US locale keeps English day and month names
     * parseable whatever the app language is. Text that cannot be parsed returns null.
     */
    public String formatDate(String sDate) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        try {
            Date date = inputDateFormat.parse(sDate);
            SimpleDateFormat outputDateFormatter = new SimpleDateFormat("dd MMM yyyy" , Locale.US);
            String sNewDate = outputDateFormatter.format(date);
            return sNewDate;

        } catch (ParseException e) {
            e.printStackTrace();
            return null;

        }

    }

    @OnClick(R.id.txt_sea_details)
    public void showDetails() {
        // Opens the details screen only when the first package has at least one option, because
        // that option supplies the details and price. Otherwise the tap does nothing.
        if (product.PackageOptionList != null && product.PackageOptionList.size() > 0 ) {
            if ( product.PackageOptionList.get(0).packageOptions != null && product.PackageOptionList.get(0).packageOptions.size()>0 ) {


                Intent intentDetail = new Intent(context, DetailViewActivity.class);
                intentDetail.putExtra("des", product.PackageOptionList.get(0).packageOptions.get(0).details);
                intentDetail.putExtra("price", product.PackageOptionList.get(0).packageOptions.get(0).sellingPrice);
                intentDetail.putExtra("topic", product.PackageOptionList.get(0).description);
                intentDetail.putExtra(Constant.KEY_PRODUCT, product);
                intentDetail.putExtra("title", getResources().getString(R.string.txt_package_details));
                startActivity(intentDetail);
            }
        }
    }

    @Override
    public void onTaskCompleted(String className) {
        // The dialog is dismissed for every callback name; any name other than the two below only
        // closes it.
        dialog.dismiss();
        if (className.equalsIgnoreCase("save_order")){

            paymentConfirmation();

        }else if (className.equalsIgnoreCase("save_order_fail")){

        orderFail();

        }

    }

    public void paymentConfirmation() {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Clears the shared process_payment list and returns RESULT_OK with a
                        // 'result' extra to the caller. It then opens MyOrderActivity flagged as
                        // coming from a free voucher.
                        DataController.process_payment.clear();
                        Intent intent = new Intent();
                        intent.putExtra("result", Activity.RESULT_OK);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        try{
                            // finish has already been called, so any error while starting
                            // MyOrderActivity is only printed.
                            Intent intentMyBooking = new Intent(context.getApplicationContext(), MyOrderActivity.class);
                            intentMyBooking.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentMyBooking.putExtra(Constant.KEY_IS_FREE_VOUCHER,true); // pass the flag of is from save to my booking.
                            startActivity(intentMyBooking);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        break;

                }
            }
        };
        new AlertDialog.Builder(context).setCancelable(false).
                setMessage(R.string.notification_booking_success)
                .setTitle(getResources().getString(R.string.txt_booking_thanks_note))
                .setPositiveButton("OK", dialogClickListener)
                .show();
    }
    public void orderFail() {

        String mesageString ="";

        // A non-empty failure message stored in DataController is shown as it is; otherwise the
        // generic payment error string is used.
        if(!DataController.mFreeVoucherFailMessage.equals("")){
            mesageString = DataController.mFreeVoucherFailMessage;
        }else {
            mesageString = getResources().getString(R.string.notification_payment_error);
        }

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Confirming clears process_payment and closes the screen without setting
                        // a result.
                        DataController.process_payment.clear();
                        finish();
                        break;

                }
            }
        };
        new AlertDialog.Builder(context).setCancelable(false).setMessage(mesageString)
                .setTitle(R.string.notification_payment_error_title)
                .setPositiveButton(R.string.yes, dialogClickListener)
                .show();
    }

}
