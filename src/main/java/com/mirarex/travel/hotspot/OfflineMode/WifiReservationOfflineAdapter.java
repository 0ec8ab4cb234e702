/*
 * Shows offline Wi-Fi reservations as cards, each with the reservation number as text and as a QR
 * code, booking and collection dates, plan names and a save action. The constructor's list is read
 * by position on each bind and for the count, and holders are recycled, so every bind resets each
 * visual state it may have changed before. Cards whose status is not Available are grayed and
 * their save action does nothing. For Available cards, a save tap renders the card's print area to
 * a bitmap and passes it to the callback set through setRecyclerItemClick.
 */
package com.mirarex.travel.hotspot.OfflineMode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.mirarex.travel.hotspot.util.RecyclerItemClickReturnImage;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class WifiReservationOfflineAdapter extends RecyclerView.Adapter<WifiReservationOfflineAdapter.WifiReservationHolder> {

    Context mContext;
    /**
     * Read directly by position on each bind and for the item count; the constructor stores the
     * reference as given.
     */
    List<ReservationOffline> wifiReservations;
    /**
     * Stays null until setRecyclerItemClick is called; while it is null, save taps are ignored.
     */
    private RecyclerItemClickReturnImage recyclerItemClick;
    Activity mActivity;

    public WifiReservationOfflineAdapter(Context context, List<ReservationOffline> wifiReservations, Activity activity) {
        this.mContext = context;
        mActivity = activity;
        this.wifiReservations = wifiReservations;
    }

    @NonNull
    @Override
    public WifiReservationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Inflating without a parent drops the layout root's own params, so full-width,
        // wrap-content RecyclerView params are set before the holder is made.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_wifi_reservation_list, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new WifiReservationHolder(view);
    }

    /**
     * Fills the row from the item at position: the reservation number with two prefixes, the
     * booking date, two collection date fields, the plans, cancel visibility, the QR code, and
     * then the status styling.
     */
    @Override
    public void onBindViewHolder(@NonNull WifiReservationHolder holder, final int position) {

        final ReservationOffline wifiReservation = wifiReservations.get(position);
        holder.txtReservationNo_2.setText(mContext.getResources().getString(R.string.txt_hotspot_reservation_no).concat(" ").concat(wifiReservation.getReservationNo()));
        holder.txtReservationNo.setText(mContext.getResources().getString(R.string.txt_reservation_no).concat(" ").concat(wifiReservation.getReservationNo()));
        // Booking date alone, without a label; it shows empty text when the date cannot be parsed.
        holder.txtBookingDate.setText(cahngeDateformat(wifiReservation.getBookingDate()));
        holder.txtCollectionDate2.setText(mContext.getResources().getString(R.string.txt_collection_date).concat(" ").concat(cahngeDateformat(wifiReservation.getArrivalDate())));
        holder.txtCollectionDate.setText(mContext.getResources().getString(R.string.txt_collection_date).concat(" ").concat(cahngeDateformat(wifiReservation.getArrivalDate())));

        // With plans A, B, C: A is appended with a newline, B is appended with none, and C, the
        // last, goes alone to txtWifiPlan2, so txtWifiPlan1 reads A newline B. With one plan, i is
        // 1, equal to the size, so only txtWifiPlan2 gets the name and txtWifiPlan1 gets an empty
        // string.
        if (wifiReservation.getWifiPlans() != null && wifiReservation.getWifiPlans().size() > 0) {
            String val = "";
            int i = 1;
            for (WifiPlansOffline wifiPlans : wifiReservation.getWifiPlans()) {
                if (i == wifiReservation.getWifiPlans().size()) {
                    holder.txtWifiPlan2.setText(wifiPlans.getName());

                } else if (i == wifiReservation.getWifiPlans().size() - 1) {
                    val = val.concat(wifiPlans.getName());


                } else {
                    val = val.concat(wifiPlans.getName()).concat("\n");

                }

                i++;
            }
            holder.txtWifiPlan1.setText(val);
        } else {
            holder.txtWifiPlan1.setText("");
            holder.txtWifiPlan2.setText("");

        }
        // The time of day is kept, so twoDaysAgo is the current moment shifted back two days.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -2);
        Date twoDaysAgo = calendar.getTime();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        Date arrivalDate = null;

        try {
            // Re-parsing the "dd MMM yyyy" text gives midnight of the collection day. If today is
            // day D, a collection on D-2 or earlier hides cancel and one on D-1 or later shows it.
            // When the date text is empty, parse throws and this bind shows cancel.
            arrivalDate = simpleDateFormat.parse(cahngeDateformat(wifiReservation.getArrivalDate()));


            // Hide cancel once the collection date is two or more days in the past
            if (twoDaysAgo.after(arrivalDate) || simpleDateFormat.format(twoDaysAgo).equals(simpleDateFormat.format(arrivalDate))) {

                // INVISIBLE rather than GONE keeps the cancel text's space in the layout.
                holder.txtCancel.setVisibility(View.INVISIBLE);
            } else {
                holder.txtCancel.setVisibility(View.VISIBLE);

            }

        } catch (ParseException e) {
            holder.txtCancel.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }

        // Cleared first so that, if encoding fails, a recycled holder shows no code instead of the
        // previous item's code.
        holder.imgReservationNo.setImageBitmap(null);
        holder.imgReservationNo2.setImageBitmap(null);
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // The reservation number is encoded as a 200 by 200 QR matrix, and one bitmap is
            // shared by both image views. Any exception from encoding or rendering is printed and
            // leaves both images empty.
            BitMatrix bitMatrix = multiFormatWriter.encode(wifiReservation.getReservationNo(), BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            holder.imgReservationNo.setImageBitmap(bitmap);
            holder.imgReservationNo2.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Any status other than the exact, case-sensitive string Available takes the gray branch;
        // a null status throws here.
        if (!wifiReservation.getReservationStatus().equals("Available")) {

            PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.LTGRAY,
                    PorterDuff.Mode.MULTIPLY);

            holder.cardView.setBackgroundColor(Color.LTGRAY);

            holder.thumbnail.setColorFilter(filter);
            holder.imgReservationNo.setColorFilter(filter);
            holder.txtSeaDetails.setTextColor(Color.GRAY);
            holder.txtCollectionDate.setTextColor(Color.GRAY);
            holder.rlShare.setBackgroundColor(Color.LTGRAY);
            holder.rlSave.setBackgroundColor(Color.LTGRAY);
            holder.txtSave.setTextColor(Color.GRAY);
            holder.txtShare.setTextColor(Color.GRAY);
            holder.txtSave.setText(wifiReservation.getReservationStatus());
            holder.txtShare.setText(wifiReservation.getReservationStatus());
            holder.imgSave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_save_gray));
            holder.imgShare.setImageDrawable(mContext.getResources().getDrawable(R.drawable.share_gray));
            holder.rlSave.setClickable(false);
            holder.rlShare.setClickable(false);
            holder.txtCancel.setClickable(false);
            holder.grayView1.setVisibility(View.VISIBLE);
            holder.grayView2.setVisibility(View.VISIBLE);


            // The empty listener replaces any save listener this recycled holder kept from an
            // Available item, so a tap does nothing.
            holder.rlSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {

            // Each property changed in the gray branch is set back here, since this holder may
            // have been gray for a previous item.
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

            // position is the value captured at this bind. The card's print area is rendered at
            // tap time, so the bitmap reflects the card as it is currently laid out.
            holder.rlSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recyclerItemClick != null) {
                        recyclerItemClick.OnClickRecyclerItem(position, "save_qr", setViewToBitmapImage(holder.view), wifiReservation.getReservationNo());
                    }

                }
            });
        }

    }

    /**
     * Listeners read the field at tap time, so a callback set after binding still receives taps on
     * rows that are already bound.
     */
    public void setRecyclerItemClick(RecyclerItemClickReturnImage recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;

    }


    @Override
    public int getItemCount() {
        return wifiReservations.size();
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor through the matching binding class,
     * which throws if any id is missing from the row layout.
     */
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
     * Draws the view's background, or plain white when it has none, and then the view itself onto
     * a new ARGB_8888 bitmap of the view's current size. A view that has not been measured has
     * zero width or height, and Bitmap.createBitmap throws for that.
     */
    public static Bitmap setViewToBitmapImage(View v) {

        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(returnedBitmap);
        Drawable bgDrawable = v.getBackground();

        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.draw(c);

        return returnedBitmap;
    }

    /**
     * Writes a JPEG at quality 90 into the saved_images folder under external storage, named
     * Image- plus a random number from 0 to 9999. A file that already has that name is deleted and
     * replaced. Write failures are printed and otherwise ignored.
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
     * Keeps the text before the first T, parses it as yyyy-MM-dd and formats it as dd MMM yyyy
     * with US month names, so a value shaped yyyy-MM-ddThh:mm:ss becomes the day, a three-letter
     * month and the year. A parse failure returns an empty string; a null input throws on split.
     */
    private String cahngeDateformat(String date) {
        String[] datesplit = date.split("T");
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        date = "";
        try {
            Date date1 = originalFormat.parse(datesplit[0]);

            date = targetFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
