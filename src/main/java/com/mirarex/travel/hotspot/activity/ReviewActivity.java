/*
 * Shows a booking's details and lets the user rate the product and write a review, or view a
 * review already posted. onCreate fills the header from intent extras, builds a non-cancelable
 * progress dialog and calls initOrder. initOrder reads orders from DataController's static lists
 * to fill the package quantities and, when an order already has a review, shows it and locks the
 * rating, the comment and the submit button. Rating and comment listeners call setEnabel to
 * restyle the submit button, and postReview sends a ProductReview through UploadData, which
 * reports back through onTaskCompleted with a string code.
 */
package com.mirarex.travel.hotspot.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.OrderPosting.OrderDetail;
import com.mirarex.travel.hotspot.model.OrderPosting.PackageOptions;
import com.mirarex.travel.hotspot.model.OrderPosting.ProductPkg;
import com.mirarex.travel.hotspot.model.ProductReview;
import com.mirarex.travel.hotspot.model.Review;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UploadData;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ReviewActivity extends AppCompatActivity implements OnTaskCompleted {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.et_comment)
    EditText mComment;
    @BindView(R.id.btn_submit_review)
    Button mSubmit;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_book_no)
    TextView txt_book_no;
    @BindView(R.id.txt_cus_name)
    TextView txt_cus_name;
    @BindView(R.id.txt_book_date)
    TextView txt_book_date;
    @BindView(R.id.txt_ticket_type)
    TextView txt_ticket_type;
    private Context context = this;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    private ArrayList<OrderDetail> orderDetails;
    private Dialog dialog;
    private String selected_ProductId;
    private UploadData uploadData;
    private float rating_count = 0;
    @BindView(R.id.pkg_qty)
    TextView pkg_qty;
    @BindView(R.id.lbl_qty)
    TextView lbl_qty;

    private UserSeassion userSeassion;
    private Boolean freeVoucher = false;


    /**
     * Runs before onCreate, so userSeassion is created here from the incoming context, and the
     * context that LocaleHelper.onAttach returns for the stored app language is attached instead.
     */
    @Override
    protected void attachBaseContext(Context context) {
        userSeassion = new UserSeassion(context);
        super.attachBaseContext(LocaleHelper.onAttach(context, userSeassion.getAppLanaguage()));
    }



    /**
     * ButterKnife.bind must follow setContentView, since it looks the annotated views up in that
     * layout. The API N annotation matches the one on initOrder, which this method calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_activity_review);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_left_white);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A missing string extra gives null, which the TextView shows as empty text. The "date"
        // extra goes through formatDate first.
        if (getIntent() != null) {
            txt_title.setText(getIntent().getStringExtra("prod_Name"));
            txt_book_no.setText(getIntent().getStringExtra("book_Number"));
            txt_cus_name.setText(getIntent().getStringExtra("user_Name"));
            txt_ticket_type.setText(getIntent().getStringExtra("Pkg_Name"));
            txt_book_date.setText(formatDate(getIntent().getStringExtra("date")));
            // If the extras are absent, order_pos falls back to 0 and freeVoucher to false.
            int order_pos=getIntent().getIntExtra("order_pos",0);
            freeVoucher= getIntent().getBooleanExtra("type",false);
            initOrder(order_pos);
        }


        // Because the dialog cannot be cancelled by the user, onTaskCompleted is the only code
        // here that closes it.
        dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);
        dialog.setCancelable(false);

        mRatingBar.setEnabled(true);

        // rating_count is the value postReview checks, so a rating left at 0 blocks submission.
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                rating_count = mRatingBar.getRating();
                String rateValue = String.valueOf(mRatingBar.getRating());
                System.out.println("Rate for Module is" + rateValue);
                setEnabel();
            }
        });

        // Each edit re-runs setEnabel, so the button follows the comment text as it is typed or
        // cleared.
        mComment.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                setEnabel();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEnabel();
            }
        });

        mComment.clearFocus();
        // This activity is passed as the OnTaskCompleted callback, so upload results arrive in
        // onTaskCompleted.
        uploadData = new UploadData(context, this);
    }

    /**
     * Reparses a yyyy-MM-dd string and writes it as "dd MMM yyyy" with US month abbreviations, so
     * the month name is English whatever the app language. Text that does not parse logs the
     * exception and returns null.
     */
    public String formatDate(String date) {
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date getdate = dt.parse(date);
            SimpleDateFormat dt1 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            return dt1.format(getdate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With a rating of 0 the method returns without any message. With a rating but an empty
     * comment, it marks the comment field with an error and sends nothing. Otherwise it shows the
     * progress dialog before the upload starts.
     */
    @OnClick(R.id.btn_submit_review)
    public void postReview() {
        if (rating_count != 0) {
            if (mComment.getText().length() == 0) {
                mComment.setError(getResources().getString(R.string.notification_please_enter_something));
                return;
            } else {
                dialog.show();
                ProductReview productReview = new ProductReview();
                productReview.ProductId = selected_ProductId;
                productReview.RatingCount = rating_count;
                productReview.ReviewDetails = mComment.getText().toString();
                System.out.println("PostProductReview" + new Gson().toJson(productReview));
                uploadData.postReviews(productReview);
            }
        }
    }

    /**
     * Loops over DataController.orderDetails whenever myorderslist is non-empty, and each pass
     * overwrites selected_ProductId and pkg_qty. With two orders, for example, the second order's
     * ProductId and quantities are the values left on screen and sent by postReview.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initOrder(int position) {
        orderDetails=new ArrayList<>();
        if (DataController.myorderslist != null && DataController.myorderslist.size() > 0) {

            for(int i=0;i<DataController.orderDetails.size();i++) {
                OrderDetail orderModel=  DataController.orderDetails.get(i);
                ArrayList<ProductPkg> productPkgs=orderModel.ProductPkg_2;
                selected_ProductId=orderModel.ProductId;
                // Only the first review is shown. The rating is rounded to one decimal with
                // Locale.ENGLISH so the string always uses a '.' that parseFloat accepts; for
                // example 3.46 becomes "3.5" and then 3.5f.
                if (orderModel.review != null && orderModel.review.size() > 0) {
                    Review review = orderModel.review.get(0);
                    mComment.setText(review.reviewDetails);
                    try {
                        float rate_float = Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", review.ratingCount));
                        mRatingBar.setRating(rate_float);
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }
                    mRatingBar.setIsIndicator(true);
                    mComment.setEnabled(false);
                    mSubmit.setVisibility(View.GONE);
                }

                    // Writes one line per option of the first package only, such as "2 X Adult\n1
                    // X Child\n" for two options with 2 and 1 tickets. Orders without packages
                    // show their TotalTickets number instead.
                    if (productPkgs != null && productPkgs.size() > 0) {
                        ArrayList<PackageOptions> get_packageOptions = productPkgs.get(0).packageOptions;
                        StringBuilder builder = new StringBuilder();
                        for (int j = 0; j < get_packageOptions.size(); j++) {
                            PackageOptions optionModel = get_packageOptions.get(j);
                            builder.append(optionModel.TotalTickets + " X " + optionModel.PackageOptionName + "\n");
                        }
                        pkg_qty.setText(builder.toString());
                    } else {
                        pkg_qty.setText(String.valueOf(orderModel.TotalTickets));
                    }


            }
        }
        // Applied after the loop, so for a free voucher this label and text replace whatever
        // quantities initOrder wrote.
        if(freeVoucher){
            lbl_qty.setText(getResources().getString(R.string.lbl_ticket_name));
            pkg_qty.setText(getResources().getString(R.string.txt_free_voucher_cap));
        }
    }

    /**
     * The button is disabled only when the comment is empty and the rating is 0, which
     * String.valueOf gives as "0.0". With a rating of 3 and no comment it is enabled, and
     * postReview then flags the empty comment.
     */
    private void setEnabel() {
        if (mComment.getText().toString().isEmpty() && String.valueOf(mRatingBar.getRating()).equals("0.0")) {
            mSubmit.setEnabled(false);
            mSubmit.setTextColor(getResources().getColor(R.color.gray_c));
            mSubmit.setBackground(getResources().getDrawable(R.drawable.btn_border));
        } else {
            mSubmit.setEnabled(true);
            mSubmit.setTextColor(getResources().getColor(R.color.red));
            mSubmit.setBackground(getResources().getDrawable(R.drawable.btn_border_red));
        }
    }

    /**
     * A refused or failed upload only dismisses the non-cancelable progress dialog, so the review
     * can be sent again.
     */
    @Override
    public void onTaskCompleted(String response) {
        // Only these two codes close the dialog; any other response leaves it showing. Success
        // also finishes the activity after the dialog is dismissed.
        switch (response) {
            case "post_review":
                dialog.dismiss();
                finish();
                break;
            case "post_review_fail":
                dialog.dismiss();
                break;
        }

    }
}
