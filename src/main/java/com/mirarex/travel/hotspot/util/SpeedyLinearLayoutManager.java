/*
 * A LinearLayoutManager whose smooth scrolls run much faster than usual. Each
 * smoothScrollToPosition call builds a LinearSmoothScroller that keeps the default direction logic
 * but sets its own time per pixel. Setting the target and starting the scroll both go through this
 * layout manager.
 */
package com.mirarex.travel.hotspot.util;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds to scroll one inch; a smaller value scrolls faster.
     */
    private static final float MILLISECONDS_PER_INCH = 5;//bigger = slower

    public SpeedyLinearLayoutManager(Context context) {
        super(context);
    }

    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {

        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {

                // Delegates to the default, which works out the scroll direction from this layout
                // manager.
                return super.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 480 dpi this is 5/480, about 0.0104 ms per pixel, so 1000 px takes about 10
                // ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        // The target must be set before starting, or the scroller has no position to move toward.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
