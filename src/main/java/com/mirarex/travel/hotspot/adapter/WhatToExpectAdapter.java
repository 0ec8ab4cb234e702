/*
 * Shows a list of what-to-expect entries, each an image loaded with Glide above a description. It
 * also supplies a touch listener that reports taps and long presses on list items. The adapter
 * only renders. RecyclerTouchListener is attached to a RecyclerView separately and forwards
 * gestures to a ClickListener, along with the touched child and its position.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.model.WhatToExpect;

import java.util.List;

public class WhatToExpectAdapter extends RecyclerView.Adapter<WhatToExpectAdapter.WhatToExpectHolder>{

    Context mContext;
    /**
     * Read by position on bind, and its size is the item count.
     */
    List<WhatToExpect> mWhatToExpects;

    public WhatToExpectAdapter(Context mContext, List<WhatToExpect> mWhatToExpects) {
        this.mContext = mContext;
        this.mWhatToExpects = mWhatToExpects;
    }

    public class WhatToExpectHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.img_what_to_expect)
        public ImageView mWhatToExpect;

        @BindView(R.id.txt_wt_des)
        public TextView mDescription;

        public WhatToExpectHolder(View view)
        {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @NonNull
    @Override
    public WhatToExpectAdapter.WhatToExpectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflating against the parent without attaching lets the layout's own params apply, while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_what_to_expect,parent,false);
        return new WhatToExpectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WhatToExpectHolder holder, int position)
    {
        WhatToExpect expect = mWhatToExpects.get(position);

        // The default banner shows while loading and if loading fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.default_banner_mobile);
        options.error(R.drawable.default_banner_mobile);
        Glide.with(mContext).setDefaultRequestOptions(options).load(expect.imageUrl).into(holder.mWhatToExpect);

        holder. mDescription.setText(expect.description);

    }

    @Override
    public int getItemCount() {
        return mWhatToExpects.size();
    }

    /**
     * Watches touches on a RecyclerView without consuming them. onInterceptTouchEvent always
     * returns false, so scrolling and child clicks still work.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener
    {
        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener)
        {
            this.clickListener = clickListener;
            // onSingleTapUp returns true, which makes the detector's onTouchEvent return true on
            // the lifting event of a tap. That is the signal onInterceptTouchEvent uses to fire
            // onClick. Long presses arrive through onLongPress instead.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // intentionally empty
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Because of the short-circuit, the detector only sees events that land on a child
            // while a listener is set. A gesture that starts over empty space never reaches it.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e))
            {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // intentionally empty
        }
    }

    /**
     * Receivers get the touched child view and its position as reported by getChildPosition.
     */
    public interface ClickListener {
        void onClick(View view, int position);
        void onLongClick(View view, int position);
    }
}
