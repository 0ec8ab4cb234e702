/*
 * Shows Wi-Fi hotspot reservations as cards in a RecyclerView, one row per entry of the list given
 * at construction. onBindViewHolder fills each row from the reservation at its position with
 * reservation-number text, reformatted dates, plan names split over two text views, a QR code of
 * the reservation number, and a cancel link that depends on the collection date. Rows whose status
 * is not "Available" are greyed out and get handlers that do nothing. Available rows open the
 * cancel screen, or pass save, share and details taps, with a bitmap snapshot of the row, to the
 * listener set through setRecyclerItemClick. Holders are recycled, so each branch sets every look
 * and handler the other branch changes.
 */
package com.mirarex.travel.hotspot.mifiReservation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.mifiReservation.CancelReservationActivity;
import com.mirarex.travel.hotspot.model.Kioskless.WifiPlan;
import com.mirarex.travel.hotspot.model.Kioskless.WifiReservationResult;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.RecyclerItemClickReturnImage;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class WifiReservationAdapter extends RecyclerView.Adapter<WifiReservationAdapter.WifiReservationHolder> {

    /**
     * Cast to Activity when the cancel link is tapped, so it must be an Activity for that tap to
     * work.
     */
    Context mContext;
    Activity mActivity;
    /**
     * Rows are read from this list by position, and its size is the item count.
     */
    ArrayList<WifiReservationResult> wifiReservations;
    /**
     * Stays null until setRecyclerItemClick is called. Every tap handler checks for null, so taps
     * are ignored until a listener is set.
     */
    private RecyclerItemClickReturnImage recyclerItemClick;

    public WifiReservationAdapter(Context mContext, ArrayList<WifiReservationResult> wifiReservations, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.wifiReservations = wifiReservations;
    }

    @NonNull
    @Override
    public WifiReservationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflated with no parent, so the root layout params from the XML are not applied. The
        // next statement sets full width and content height instead.
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_wifi_reservation_list, null, false);
        itemView.setLayoutParams(
                new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return new WifiReservationHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final WifiReservationHolder holder, final int position) {

        // This item and position are captured by the click listeners created below.
        final WifiReservationResult wifiReservation = wifiReservations.get(position);
        holder.txtReservationNo_2.setText(mContext.getResources().getString(R.string.txt_hotspot_reservation_no).concat(" ").concat(wifiReservation.reservationNo));
        holder.txtReservationNo.setText(mContext.getResources().getString(R.string.txt_reservation_no).concat(" ").concat(wifiReservation.reservationNo));
        holder.txtBookingDate.setText(cahngeDateformat(wifiReservation.bookingDate));
        holder.txtCollectionDate2.setText(mContext.getResources().getString(R.string.txt_collection_date).concat(" ").concat(cahngeDateformat(wifiReservation.arrivalDate)));
        holder.txtCollectionDate.setText(mContext.getResources().getString(R.string.txt_collection_date).concat(" ").concat(cahngeDateformat(wifiReservation.arrivalDate)));

        if (wifiReservation.wifiPlans != null && wifiReservation.wifiPlans.size() > 0) {

            // The plan before the last gets no trailing newline. With plans A, B and C the first
            // text becomes "A\nB" and the second "C". With a single plan, the first text stays
            // empty.
            String wifiPlans = "";
            String allWifiPlans = "";
            // 1-based index of the plan being handled, compared with the list size to find the
            // last and the second-to-last plan.
            int size = 1;
            for (WifiPlan wifiPlan : wifiReservation.wifiPlans) {
                if (wifiPlan.sellingPrice > 0) {
                    wifiPlan.sellingPrice.doubleValue();
                }

                // The last plan goes to the second line, all earlier ones to the first
                if (size == wifiReservation.wifiPlans.size()) {
                    allWifiPlans = allWifiPlans + wifiPlan.name;
                    holder.txtWifiPlan2.setText(wifiPlan.name);
                } else {
                    allWifiPlans = allWifiPlans + wifiPlan.name + "\n";
                    if (size == wifiReservation.wifiPlans.size() - 1) {
                        wifiPlans = wifiPlans.concat(wifiPlan.name);
                    } else {
                        wifiPlans = wifiPlans.concat(wifiPlan.name).concat("\n");
                    }
                }
                size = size + 1;
            }

            holder.txtWifiPlan1.setText(wifiPlans);

        } else {
            // Both are cleared explicitly, because a recycled holder may still show another row's
            // plans.
            holder.txtWifiPlan1.setText("");
            holder.txtWifiPlan2.setText("");
        }

        // Same time of day, one day ahead.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date tmrow = c.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        Date date = null;
        try {
            // Reformatting and then parsing drops the time after "T". If the date cannot be
            // parsed, Cancel is shown.
            date = sdf.parse(cahngeDateformat(wifiReservation.arrivalDate));
            // Cancelling is only offered when the collection date is after tomorrow
            if (tmrow.after(date) || sdf.format(tmrow).equals(sdf.format(date))) {
                // The parsed collection date is at midnight. A collection tomorrow is therefore
                // before tmrow, and the day comparison also catches it, so the link is hidden. A
                // collection on the day after tomorrow or later shows it.
                holder.txtCancel.setVisibility(View.INVISIBLE);
            } else {
                holder.txtCancel.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            holder.txtCancel.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }

        // The images are cleared first so that, if encoding fails, a recycled holder does not keep
        // the previous row's QR code.
        holder.imgReservationNo.setImageBitmap(null);
        holder.imgReservationNo2.setImageBitmap(null);
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

        try {
            // The same 200x200 bitmap goes into both images. Any encoding failure is only logged
            // and leaves both images empty.
            BitMatrix bitMatrix = multiFormatWriter.encode(wifiReservation.reservationNo, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);

            holder.imgReservationNo.setImageBitmap(bitmap);
            holder.imgReservationNo2.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // reservationStatus must not be null here. Any value other than exactly "Available",
        // compared case-sensitively, takes the greyed branch.
        if (!wifiReservation.reservationStatus.equals("Available")) {
            // One light-grey multiply filter is shared by the thumbnail and the first QR image,
            // darkening both toward grey.
            ColorFilter filter = new PorterDuffColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
            holder.cardView.setBackgroundColor(Color.LTGRAY);
            holder.thumbnail.setColorFilter(filter);
            holder.imgReservationNo.setColorFilter(filter);
            holder.txtSeaDetails.setTextColor(Color.GRAY);
            holder.grayView1.setVisibility(View.VISIBLE);
            holder.grayView2.setVisibility(View.VISIBLE);
            holder.txtCollectionDate.setTextColor(Color.GRAY);
            holder.rlShare.setBackgroundColor(Color.LTGRAY);
            holder.rlSave.setBackgroundColor(Color.LTGRAY);
            holder.txtSave.setTextColor(Color.GRAY);
            holder.txtShare.setTextColor(Color.GRAY);
            // The status text replaces both the save and the share labels.
            holder.txtSave.setText(wifiReservation.reservationStatus);
            holder.txtShare.setText(wifiReservation.reservationStatus);
            holder.imgSave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_save_gray));
            holder.imgShare.setImageDrawable(mContext.getResources().getDrawable(R.drawable.share_gray));
            holder.rlSave.setClickable(false);
            holder.rlShare.setClickable(false);
            holder.txtCancel.setClickable(false);

            // Empty listeners replace handlers left on this recycled holder by an earlier
            // Available row, so taps here do nothing.
            holder.txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });


            holder.rlSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            holder.rlShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        } else {
            // Restores every property the greyed branch changes, since this holder may have shown
            // an unavailable reservation before.
            holder.cardView.setBackgroundColor(Color.WHITE);
            holder.thumbnail.setColorFilter(null);
            holder.imgReservationNo.setColorFilter(null);
            holder.txtSeaDetails.setTextColor(mContext.getResources().getColor(R.color.blue_c));
            holder.txtCollectionDate.setTextColor(mContext.getResources().getColor(R.color.salomon_c));
            holder.rlSave.setBackgroundColor(mContext.getResources().getColor(R.color.salomon_c));
            holder.rlShare.setBackgroundColor(mContext.getResources().getColor(R.color.blue_c));
            holder.txtSave.setTextColor(Color.WHITE);
            holder.txtSave.setText(mContext.getResources().getString(R.string.btn_save_qr_code));
            holder.txtShare.setText(mContext.getResources().getString(R.string.btn_share_qr_code));
            holder.txtShare.setTextColor(Color.WHITE);
            holder.imgSave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_save));
            holder.imgShare.setImageDrawable(mContext.getResources().getDrawable(R.drawable.share_white));
            holder.rlSave.setClickable(true);
            holder.rlShare.setClickable(true);
            holder.txtCancel.setClickable(true);

            holder.grayView1.setVisibility(View.GONE);
            holder.grayView2.setVisibility(View.GONE);

            holder.txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole reservation travels as an extra under KEY_RESERVATION_DETAIL.
                    // Request code 112 lets the hosting Activity recognise the result.
                    Intent cancelReservationIntent = new Intent(mContext, CancelReservationActivity.class);
                    cancelReservationIntent.putExtra(Constant.KEY_RESERVATION_DETAIL, wifiReservation);
                    ((Activity) mContext).startActivityForResult(cancelReservationIntent, 112);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            });

            holder.rlSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recyclerItemClick != null) {
                        // The snapshot of the print view is taken at tap time, not at bind time.
                        // "save_qr" and "share_qr" tell the listener which action was chosen, and
                        // position is the one captured when the row was bound.
                        recyclerItemClick.OnClickRecyclerItem(position, "save_qr", setViewToBitmapImage(holder.view), wifiReservation.reservationNo);
                    }
                }
            });

            holder.rlShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recyclerItemClick != null) {
                        recyclerItemClick.OnClickRecyclerItem(position, "share_qr", setViewToBitmapImage(holder.view), wifiReservation.reservationNo);
                    }
                }
            });

        }

        // This listener is set in both branches. It acts only when a package voucher and a
        // listener exist, and it passes the voucher Id with no bitmap.
        holder.txtSeaDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wifiReservation.packageVoucher!=null)
                if (recyclerItemClick != null) {
                    recyclerItemClick.OnClickRecyclerItem(position, "sea_detail", null, wifiReservation.packageVoucher.Id);
                }
            }
        });

    }

    /**
     * Can be set after rows are bound, because each handler reads this field when the tap happens.
     */
    public void setRecyclerItemClick(RecyclerItemClickReturnImage recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    @Override
    public int getItemCount() {
        return wifiReservations.size();
    }

    public class WifiReservationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_reservation_no)
        public ImageView imgReservationNo;
        @BindView(R.id.img_reservation_no2)
        public ImageView imgReservationNo2;
        @BindView(R.id.txt_reservation_no_2)
        public TextView txtReservationNo_2;
        @BindView(R.id.txt_reservation_no)
        public TextView txtReservationNo;

        @BindView(R.id.txt_collection_date2)
        public TextView txtCollectionDate2;
        @BindView(R.id.txt_collection_date)
        public TextView txtCollectionDate;
        @BindView(R.id.wifi_plan_1)
        public TextView txtWifiPlan1;
        @BindView(R.id.wifi_plan_2)
        public TextView txtWifiPlan2;

        @BindView(R.id.txt_booking_date)
        public TextView txtBookingDate;
        @BindView(R.id.thumbnail)
        public ImageView thumbnail;
        @BindView(R.id.img_share)
        public ImageView imgShare;
        @BindView(R.id.img_save)
        public ImageView imgSave;
        @BindView(R.id.txt_cancel)
        public TextView txtCancel;
        @BindView(R.id.txt_sea_details)
        public TextView txtSeaDetails;
        @BindView(R.id.txt_save)
        public TextView txtSave;
        @BindView(R.id.txt_share)
        public TextView txtShare;
        @BindView(R.id.card_view)
        public CardView cardView;
        @BindView(R.id.rl_share)
        public RelativeLayout rlShare;
        @BindView(R.id.rl_save)
        public RelativeLayout rlSave;
        @BindView(R.id.printView)
        public LinearLayout view;
        @BindView(R.id.gray_view1)
        public View grayView1;
        @BindView(R.id.gray_view2)
        public View grayView2;

        public WifiReservationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Draws the view's background, or white if it has none, and then the view itself into a bitmap
     * of the view's current size. A view not yet laid out has zero width or height, and
     * createBitmap throws for that.
     */
    public static Bitmap setViewToBitmapImage(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(c);
        else
            c.drawColor(Color.WHITE);
        v.draw(c);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into saved_images under the external storage root.
     * The name is "Image-" plus a random number from 0 to 9999, and an existing file with that
     * name is deleted first. Any failure is only logged.
     */
    public static void SaveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the text before the first "T", parses it as yyyy-MM-dd, and returns it as day,
     * three-letter English month and year. Input that cannot be parsed returns an empty string,
     * which the cancel check in onBindViewHolder then fails to parse.
     */
    private String cahngeDateformat(String date) {

        String[] splitDate = date.split("T");
        String dateTime = "";
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        Date date1;
        try {
            date1 = originalFormat.parse(splitDate[0]);
            dateTime = targetFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }
}
