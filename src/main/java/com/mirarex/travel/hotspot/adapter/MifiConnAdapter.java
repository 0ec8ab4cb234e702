/*
 * Shows a list of MifiConnection records as RecyclerView rows, each with a progress ring,
 * remaining data, a status and a package time. onCreateViewHolder inflates a row and
 * ConnectionHolder binds its views. onBindViewHolder sets the row's margin and calls
 * ConnectionHolder.bind, which styles the row by its status string. For REMAINING rows, bind
 * starts a per-holder CountDownTimer that rewrites the time each second and switches the row to
 * EXPIRED on finish. The timer is cancelled on rebind and in onViewRecycled. Notifications go
 * through SendNotification, which builds a WifiActivity intent and hands it to NotificationUtils.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.PushNotification.NotificationUtils;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.WifiActivity;
import com.mirarex.travel.hotspot.model.MifiConnection;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MifiConnAdapter extends RecyclerView.Adapter<MifiConnAdapter.ConnectionHolder> {
    /**
     * Used for inflation, colours, drawables, dp conversion and notifications.
     */
    Context mContext;
    /**
     * Stored as given, not copied. getItemCount and onBindViewHolder read it directly.
     */
    List<MifiConnection> mifiConnections;
    /**
     * Replaced by a new NotificationUtils on every showNotificationMessage call.
     */
    private NotificationUtils notificationUtils;
    private long timeCount = 0;
    public MifiConnAdapter(Context mContext, List<MifiConnection> mifiConnections){
        this.mContext = mContext;
        this.mifiConnections = mifiConnections;
    }

    @NonNull
    @Override
    public ConnectionHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the layout root's own layout attributes are not applied
        // here. onBindViewHolder sets the item's layout params on each bind instead.
        View mView = LayoutInflater.from(this.mContext).inflate(R.layout.layout_mifi_connections, null);
        return new ConnectionHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ConnectionHolder holder, int i) {
        MifiConnection mifiConnection = mifiConnections.get(i);

        // A fresh params object is built on every bind, so a holder reused at another position
        // does not keep an earlier margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(getPixelsFromDPs(mContext, 50), 0, 0, 0);

        // Only the first item gets a left margin
        if (i == 0) {
            holder.itemView.setLayoutParams(params);
        } else {
            // params already carries the 50dp left margin from above, so it is zeroed for every
            // row but the first.
            params.setMargins(0, 0, 0, 0);
            holder.itemView.setLayoutParams(params);
        }

        holder.bind(mContext, mifiConnection, i);

    }

    @Override
    public int getItemCount() {
        return mifiConnections.size();
    }

    @Override
    public void onViewRecycled(@NonNull ConnectionHolder holder) {
        // Stops a running countdown so that a recycled holder's timer cannot keep writing into
        // views that now show another row.
        super.onViewRecycled(holder);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
    }

    /**
     * Holds one row's views, bound by ButterKnife when the holder is built, and the countdown
     * timer running for that row, if any.
     */
    public class ConnectionHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.circle_progress_bar)
        ProgressBar circle_progress_bar;
        @BindView(R.id.txt_total_data)
        TextView txt_total_data;
        @BindView(R.id.txt_data_used)
        TextView txt_data_used;
        @BindView(R.id.txt_status)
        TextView txt_status;
        @BindView(R.id.txt_package_time)
        TextView txt_package_time;
        @BindView(R.id.progress_max)
        ProgressBar circle_progress_max;
        @BindView(R.id.parent)
        LinearLayout liParentView;
        View mItemView;
        /**
         * Set only for REMAINING rows that still have time left. Otherwise null.
         */
        CountDownTimer countDownTimer;
        public ConnectionHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bind(Context mContext, MifiConnection mifiConnection, int pos){

            // usedPct is usedData as a percent of totalData, and remainingPct is the rest of 100.
            double usedPct = mifiConnection.usedData / mifiConnection.totalData * 100;
            double remainingPct = 100 - usedPct;

            double usedData = mifiConnection.usedData;
            double totalData = mifiConnection.totalData;

            double remainingData = totalData - usedData;

            // A rebound holder may still run the timer from its previous row. It is cancelled
            // before anything else so it cannot overwrite the new row.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            // Cleared first so that a status branch that sets no time leaves the field blank
            // rather than showing the previous row's text.
            txt_package_time.setText("");

            // Timestamp for every notification from this bind. The timer's onFinish captures it
            // too, so the expiry notification carries the bind time, not the expiry time.
            Date currentTime = Calendar.getInstance().getTime();
            String date = new SimpleDateFormat("MMM dd, yyyy-MM-dd HH:mm", Locale.US).format(currentTime);

            // Package validity in milliseconds
            double mili = mifiConnection.ValidHours * 3.6E06;
            // Rounded to whole milliseconds and held in a long, so 24 hours gives 86,400,000.
            long newNumber = Long.parseLong(String.format(Locale.ENGLISH, "%.0f", mili));
            // Used only by the UPGRADE ANYTIME and UNUSED branches. Each field is the remainder
            // after the larger units, so 90,061,000 ms gives "01 Days 01 : 01 : 01".
            String time = String.format(Locale.ENGLISH, "%02d Days %02d : %02d : %02d",
                    TimeUnit.MILLISECONDS.toDays(newNumber),
                    TimeUnit.MILLISECONDS.toHours(newNumber) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(newNumber)),
                    TimeUnit.MILLISECONDS.toMinutes(newNumber) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(newNumber)),
                    TimeUnit.MILLISECONDS.toSeconds(newNumber) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(newNumber))
            );

           // Status is matched by exact string. An unrecognised status only blanks the time text,
           // and a null status throws.
           if (mifiConnection.status.equals("REMAINING")) {

               // 100 minus the remaining percent, floored, so the bar shows the used share while
               // the text shows what remains.
               circle_progress_bar.setProgress((int) Math.floor(100 - remainingPct));
               circle_progress_max.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_progress_foreground));
               circle_progress_bar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_progress_inactive_background));

               // Remaining percent is floored before formatting, so 37.9 shows as "37%".
               txt_data_used.setText(String.format(Locale.ENGLISH, "%.0f", Math.floor(remainingPct)) + "%");
               txt_total_data.setText(dataConvertion(mifiConnection.totalData, mifiConnection.usedData));

               txt_data_used.setTextColor(mContext.getResources().getColor(R.color.yellow));
               txt_package_time.setTextColor(mContext.getResources().getColor(R.color.white));
               txt_total_data.setTextColor(mContext.getResources().getColor(R.color.white));
               txt_status.setTextColor(mContext.getResources().getColor(R.color.yellow));
               txt_status.setText(mifiConnection.status);

               // Exact comparisons: the alert fires only when remaining data equals exactly 100 or
               // 0. Every bind that sees such a value sends it again.
               if (remainingData == 100) {

                   String title = "Usage Limit Exceed";
                   String message = "Your data balance is now 100MB. Enjoy uninterrupted wifi + 50GB extra data for just SGD12 (~EUR8/USD9).";

                   SendNotification(title, message, date);
               }
               if (remainingData == 0) {
                   String title = "Usage Limit Exceed";
                   String message = "Your data balance is now 0MB. Enjoy uninterrupted wifi + 50GB extra data for just SGD12 (~EUR8/USD9).";

                   SendNotification(title, message, date);
               }
               // RemainingDays and an "H:M:S" RemainingTime are parsed into milliseconds.
               // Non-numeric text or a time with fewer than three parts throws. 1000L keeps the
               // day term in long arithmetic.
               long days = Integer.parseInt(mifiConnection.RemainingDays.trim()) * 1000L * 60 * 60 * 24;
               String []timeOnly = mifiConnection.RemainingTime.split(":");

               // These products are computed in int before widening to long. The hour term stays
               // in range up to 596 hours.
               long hours = Integer.parseInt(timeOnly[0].trim()) * 1000 * 60 * 60;
               long minutes = Integer.parseInt(timeOnly[1].trim()) * 1000 * 60;
               long sec = Integer.parseInt(timeOnly[2].trim()) * 1000;

               // Example: RemainingDays "1" and RemainingTime "02:30:00" give 86,400,000 +
               // 9,000,000 = 95,400,000 ms.
               long totalMils = sec + (days + hours + minutes);
               // Zero or negative time left skips the timer and marks the row EXPIRED at once,
               // with no notification.
               if(totalMils > 0){
                   // The timer is kept on the holder and cancelled when the holder is rebound or
                   // recycled. It ticks every second until it finishes and writes to this holder's
                   // views.
                   countDownTimer = new CountDownTimer(totalMils, 1000) {
                       // Formats the time left the same way as the time string above, once per
                       // second.
                       public void onTick(long millisUntilFinished) {
                           String timeLeftFormatted = String.format(Locale.ENGLISH, "%02d Days %02d : %02d : %02d",
                                   TimeUnit.MILLISECONDS.toDays(millisUntilFinished),
                                   TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)),
                                   TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                   TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                           txt_package_time.setText(""+timeLeftFormatted);
                       }

                       // Sends the expiry notification and writes EXPIRED into the shared
                       // MifiConnection, so later binds of this item take the EXPIRED branch. It
                       // then restyles the row as that branch does.
                       public void onFinish() {
                           String title = "Package Expired";
                           String message = "Your package is expired. Enjoy uninterrupted wifi + 50GB extra data for just SGD12 (~EUR8/USD9).";

                           SendNotification(title, message, date);

                           mifiConnection.status = "EXPIRED";
                           txt_status.setText(mifiConnection.status);
                           txt_package_time.setText("0 Days 00 : 00 : 00");
                           circle_progress_max.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_progress_expired_background));
                           circle_progress_bar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_progress_expired_background));
                           txt_data_used.setTextColor(mContext.getResources().getColor(R.color.lightGrey));
                           txt_package_time.setTextColor(mContext.getResources().getColor(R.color.lightGrey));
                           txt_total_data.setTextColor(mContext.getResources().getColor(R.color.lightGrey));
                           txt_status.setTextColor(mContext.getResources().getColor(R.color.lightGrey));
                           // Passing totalData as both arguments yields zero remaining, so 10240
                           // shows as "0.0 of 10GB".
                           txt_total_data.setText(dataConvertion(mifiConnection.totalData, mifiConnection.totalData));
                           txt_data_used.setText("0%");

                       }
                   }.start();
               }else{
                   // Same expired state and styling as onFinish, applied right away at bind time.
                   mifiConnection.status = "EXPIRED";
                   txt_status.setText(mifiConnection.status);
                   txt_package_time.setText("0 Days 00 : 00 : 00");
                   circle_progress_max.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_progress_expired_background));
                   circle_progress_bar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_progress_expired_background));
                   txt_data_used.setTextColor(mContext.getResources().getColor(R.color.lightGrey));
                   txt_package_time.setTextColor(mContext.getResources().getColor(R.color.lightGrey));
                   txt_total_data.setTextColor(mContext.getResources().getColor(R.color.lightGrey));
                   txt_status.setTextColor(mContext.getResources().getColor(R.color.lightGrey));
                   txt_total_data.setText(dataConvertion(mifiConnection.totalData, mifiConnection.totalData));
                   txt_data_used.setText("0%");
               }
           }else if (mifiConnection.status.equals("EXPIRED")) {
               // Expired rows show zero time, grey text, the expired ring drawables and "0%", with
               // the full total as "0.0 of" it.
               txt_status.setText(mifiConnection.status);
               txt_package_time.setText("0 Days 00 : 00 : 00");
               circle_progress_max.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_progress_expired_background));
               circle_progress_bar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_progress_expired_background));
               txt_data_used.setTextColor(mContext.getResources().getColor(R.color.lightGrey));
               txt_package_time.setTextColor(mContext.getResources().getColor(R.color.lightGrey));
               txt_total_data.setTextColor(mContext.getResources().getColor(R.color.lightGrey));
               txt_status.setTextColor(mContext.getResources().getColor(R.color.lightGrey));
               txt_total_data.setText(dataConvertion(mifiConnection.totalData, mifiConnection.totalData));
               txt_data_used.setText("0%");
           } else if (mifiConnection.status.equals("UPGRADE ANYTIME")) {
               // This branch and UNUSED show the package's DataSize and validity time rather than
               // usage figures.
               txt_status.setText(mifiConnection.status);
               txt_package_time.setText(time);

               circle_progress_max.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_progress_inactive_background));
               circle_progress_bar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_progress_inactive_background));

               txt_data_used.setTextColor(mContext.getResources().getColor(R.color.white));
               txt_package_time.setTextColor(mContext.getResources().getColor(R.color.white));
               txt_total_data.setTextColor(mContext.getResources().getColor(R.color.white));
               txt_status.setTextColor(mContext.getResources().getColor(R.color.yellow));

               // Size to one decimal beside the rounded total: DataSize 5120 gives "5.0" and
               // "5GB".
               txt_data_used.setText(dataConvertionMbToGb(mifiConnection.DataSize, false));
               txt_total_data.setText(dataConvertionMbToGb(mifiConnection.DataSize, true));


           }else if (mifiConnection.status.equals("UNUSED")) {
               txt_status.setText(mifiConnection.status);
               txt_package_time.setText(time);
               circle_progress_max.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_progress_foreground));
               circle_progress_bar.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.circle_progress_foreground));

               txt_data_used.setTextColor(mContext.getResources().getColor(R.color.yellow));
               txt_package_time.setTextColor(mContext.getResources().getColor(R.color.white));
               txt_total_data.setTextColor(mContext.getResources().getColor(R.color.white));
               txt_status.setTextColor(mContext.getResources().getColor(R.color.yellow));

               txt_data_used.setText(dataConvertionMbToGb(mifiConnection.DataSize, false));
               txt_total_data.setText(dataConvertionMbToGb(mifiConnection.DataSize, true));


           }else{
               // Unknown status: only the time text is reset, and all other views keep what they
               // last showed.
               txt_package_time.setText("");
           }
        }
    }

    /**
     * Builds a new intent to WifiActivity carrying the message as the "message" extra, and passes
     * time through as the notification timestamp.
     */
    public void SendNotification(String title, String message, String time) {
        Intent intent = new Intent(mContext.getApplicationContext(), WifiActivity.class);
        intent.putExtra("message", message);

        showNotificationMessage(mContext, title, message, time, intent);
    }

    /**
     * Treats usedData as a share of 1024, so 512 gives "50%".
     */
    public String usageinPecentage(double usedData) {
        double data = usedData * 100 / 1024;
        return String.format(Locale.ENGLISH, "%.0f", data) + "%";
    }

    /**
     * Rounds down to a multiple of roundTo: 7.3 with roundTo 0.5 gives floor(14.6) × 0.5 = 7.0.
     */
    double roundDown(double value, double roundTo) {
        return Math.floor(value / roundTo) * roundTo;
    }

    /**
     * Splits milliseconds into seconds, minutes and hours, each reduced to its own range, but
     * returns only the seconds part. For example, 3,723,000 ms returns "3".
     */
    public String getRealTime(long milliseconds) {
        long seconds = (milliseconds / 1000) % 60;
        long minutes = (milliseconds / (1000 * 60)) % 60;
        long hours = (milliseconds / (1000 * 60 * 60)) % 24;

        String difference = "";
        long days = 0;
        if (hours > 24) {
            days = hours / 24;
        }
        difference += days + " Days " + hours + ": " + minutes + ": " + seconds;

        return seconds + "";
    }


    /**
     * Returns "remaining of total", where remaining is totalData minus dataUsed. Both values are
     * divided by 1024, the remaining amount is truncated to one decimal and the total is rounded
     * to a whole number with a "GB" suffix. Example: totalData 10240 and dataUsed 8224 leave
     * 1.96875, which gives "1.9 of 10GB" where %.1f would give 2.0.
     */
    public String dataConvertion(double totalData, double dataUsed) {
        String usedData = "";
        String convertedTotal = "GB";

        double total = totalData / 1024;
        double remainingGBData = (totalData - dataUsed) / 1024;

        convertedTotal = String.format(Locale.ENGLISH, "%.0f", total) + "GB";

        // Truncate the remaining amount to one decimal place
        String[] totalD = String.format(Locale.ENGLISH, "%.10f", remainingGBData).split("\\.");

        try {
            // A result with no dot, such as NaN or Infinity, falls back to ordinary one-decimal
            // formatting.
            if (totalD.length > 1) {
                char c = totalD[1].charAt(0);
                String d = totalD[0].concat(".");
                usedData = d.concat(String.valueOf(c));
            } else {
                usedData = String.format(Locale.ENGLISH, "%.1f", remainingGBData);
            }
        } catch (Exception e) {
            usedData = String.format(Locale.ENGLISH, "%.1f", remainingGBData);
            e.printStackTrace();
        }

        usedData = usedData.concat(" of ");
        usedData = usedData.concat(convertedTotal);


        return usedData;
    }

    /**
     * Divides by 1024. With to set, it returns a whole number plus "GB"; otherwise, one decimal
     * and no unit. For example, 1536 gives "2GB" or "1.5".
     */
    public String dataConvertionMbToGb(double dataSize, boolean to) {
        double tmt = dataSize / 1024;
        String _data = "";
        if (to) {
            _data = String.format(Locale.ENGLISH, "%.0f", tmt).concat("GB");
        } else {
            _data = String.format(Locale.ENGLISH, "%.1f", tmt);
        }

        return _data;
    }


    /**
     * Returns milliseconds from now until endDate only while now lies strictly between startDate
     * and endDate. Before the start, or at or after the end, it returns 0.
     */
    public long getRemainingTime(long startDate, long endDate) {

        long timeLeft = 0;
        long now = System.currentTimeMillis();

        if (startDate < now && now < endDate) {
            timeLeft = endDate - now;
        }

        return timeLeft;
    }

    /**
     * Measures the time elapsed since startDate and returns it as "D Days H: M: S". Because hours
     * is already reduced mod 24, days stays 0: 90,061,000 ms since start gives "0 Days 1: 1: 1".
     */
    public String tsToDays(long startDate, long endDate) {
        long diff = System.currentTimeMillis() - startDate;
        long seconds = (diff / 1000) % 60;
        long minutes = (diff / (1000 * 60)) % 60;
        long hours = (diff / (1000 * 60 * 60)) % 24;

        String difference = "";
        long days = 0;
        if (hours > 24) {
            days = hours / 24;
        }
        difference += days + " Days " + hours + ": " + minutes + ": " + seconds;

        System.out.println("Time-" + timeCount);

        return difference;
    }

    /**
     * time is read as seconds and multiplied by 1000. The pattern's hh is a 12-hour clock with no
     * AM/PM marker.
     */
    private String getDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time * 1000);
        String date = DateFormat.format("dd-MM-yyyy hh:mm:ss", cal).toString();
        return date;
    }

    /**
     * Scales dp by the display density and truncates, so 50 dp at density 2.0 gives 100 px.
     */
    public static int getPixelsFromDPs(Context activity, int dps) {
        Resources r = activity.getResources();
        int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics()));
        return px;
    }

    /**
     * The flags make the activity this intent starts run in a new task, clearing any existing task
     * for it.
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

}
