/*
 * Lists notifications in a RecyclerView, showing the title, the content, a formatted date, an
 * unread marker, an edit checkbox and one of three category views per row. onBindViewHolder first
 * lets the holder set the row margin and then fills the views from the item. Each holder passes
 * row taps to an optional RecyclerItemClick along with the item's specialKey. setEditable sets the
 * editable flag on every item and rebinds, which shows or hides each row's checkbox. Dates pass
 * through changeFormat, which turns timestamp text into a readable date and time.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.Responses.ResNotification;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {
    Context mContext;

    /**
     * Null until setRecyclerItemClick is called, and taps are ignored while it is null.
     */
    RecyclerItemClick recyclerItemClick;

    /**
     * Held by reference, so setEditable writes into these same objects.
     */
    ArrayList<ResNotification> mNotifications;

    public NotificationAdapter(Context mContext, ArrayList<ResNotification> mNotifications) {
        this.mContext = mContext;
        this.mNotifications = mNotifications;
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notifications, null);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {

        final ResNotification notifications = mNotifications.get(position);
        holder.bind(mContext, notifications, position);
        holder.mTitle.setText(notifications.notificationTitle);
        holder.mDescription.setText(notifications.notificationContent);
        holder.mDates.setText(changeFormat(notifications.date));
        // INVISIBLE keeps the marker's space in the layout, while GONE on the checkbox gives its
        // space up.
        if (notifications.isRead) {
            holder.mImgIsRead.setVisibility(View.INVISIBLE);
        } else {
            holder.mImgIsRead.setVisibility(View.VISIBLE);
        }
        if (notifications.isEditable) {
            holder.chEdit.setVisibility(View.VISIBLE);
        } else {
            holder.chEdit.setVisibility(View.GONE);
        }

        // Every branch sets all three views, so a recycled row keeps none from its earlier item.
        // Any value other than "1" or "2" shows catView3, and a null category throws
        // NullPointerException from the string switch.
        switch (notifications.notificationCategory) {
            case "1":
                holder.catView1.setVisibility(View.VISIBLE);
                holder.catView2.setVisibility(View.GONE);
                holder.catView3.setVisibility(View.GONE);
                break;
            case "2":
                holder.catView1.setVisibility(View.GONE);
                holder.catView2.setVisibility(View.VISIBLE);
                holder.catView3.setVisibility(View.GONE);
                break;
            case "3":
                holder.catView1.setVisibility(View.GONE);
                holder.catView2.setVisibility(View.GONE);
                holder.catView3.setVisibility(View.VISIBLE);
                break;

            default:
                holder.catView1.setVisibility(View.GONE);
                holder.catView2.setVisibility(View.GONE);
                holder.catView3.setVisibility(View.VISIBLE);
                break;

        }

    }

    @Override
    public int getItemCount() {
        return mNotifications.size();
    }


    public class NotificationHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.txt_title)
        TextView mTitle;
        @BindView(R.id.txt_description)
        TextView mDescription;
        @BindView(R.id.txt_date)
        TextView mDates;
        @BindView(R.id.img_is_read)
        ImageView mImgIsRead;
        @BindView(R.id.cate_view_2)
        RelativeLayout catView2;
        @BindView(R.id.cate_view_1)
        RelativeLayout catView1;
        @BindView(R.id.cate_view_3)
        RelativeLayout catView3;
        @BindView(R.id.ch_edit)
        CheckBox chEdit;


        public NotificationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener per holder, set once; the tapped item is looked up from the holder's
            // current position at tap time.
            itemView.setOnClickListener(this);
        }

        /**
         * Only the last row gets a bottom margin of 90 pixels. Other rows get fresh params with no
         * margins, so a recycled last-row view loses that margin.
         */
        public void bind(Context mContext, ResNotification notifications, int position) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (position != mNotifications.size() - 1) {
                itemView.setLayoutParams(lp);

            } else {
                // else a default margin
                lp.setMargins(0, 0, 0, 90);
                itemView.setLayoutParams(lp);
            }


        }

        @Override
        public void onClick(View view) {
            if (recyclerItemClick !=null) {
                try {

                    // getAdapterPosition returns -1 (NO_POSITION) when the row is being removed or
                    // the data changed before the next layout. The get then throws, and the catch
                    // prints the error.
                    String spacialKey = mNotifications.get(getAdapterPosition()).specialKey;
                    recyclerItemClick.OnClickRecyclerItem(getAdapterPosition(), spacialKey);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setRecyclerItemClick(RecyclerItemClick recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    /**
     * Parses yyyy-MM-dd'T'HH:mm:ss text in the US locale and returns an abbreviated month, a
     * two-digit day and the year, then " at " and a 12-hour time, so a time of 14:07:00 shows as
     * 02:07 PM. Null, the one fixed value checked below and unparseable text all give an empty
     * string.
     */
    private String  changeFormat(String dateString){
        if (dateString != null && !dateString.equals("0001-01-01T00:00:00")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.US);
            try {
                Date myDate = sdf.parse(dateString);
                SimpleDateFormat newsdf = new SimpleDateFormat("MMM dd, yyyy",Locale.US);
                SimpleDateFormat timesdf = new SimpleDateFormat("hh:mm a",Locale.US);

                String date = newsdf.format(myDate);
                String time = timesdf.format(myDate);
                time = time.replace("am", "AM").replace("pm", "PM");
                return date + " at " + time;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Every item gets the same flag, then notifyDataSetChanged rebinds the rows so each checkbox
     * is shown or hidden to match.
     */
    public void setEditable(Boolean isEditabe )
    {
        try {
            for (int i = 0; i < mNotifications.size(); i++) {
                mNotifications.get(i).isEditable = isEditabe;
            }
            notifyDataSetChanged();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
