/*
 * Stand-in for the AVLoadingIndicatorView library (com.wang.avi), which no registry serves: a busy
 * indicator, an arc that turns while the view is shown. show() shows it and starts the turning,
 * hide() stops it and hides the view.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a 270-degree arc that steps 30 degrees every 50 ms, a full turn in 600 ms, through a
 * Runnable re-posted on the view. Detaching stops the stepping but keeps the view visible, and
 * show() restarts it.
 */
public class AVLoadingIndicatorView extends View {

    private static final long FRAME_MILLIS = 50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean running;
    private float angle;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            angle = (angle + 30) % 360;
            invalidate();
            if (running) {
                postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public AVLoadingIndicatorView(Context context) {
        super(context);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        if (!running) {
            running = true;
            postDelayed(turn, FRAME_MILLIS);
        }
    }

    public void hide() {
        running = false;
        removeCallbacks(turn);
        setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, angle, 270, false, paint);
    }
}
