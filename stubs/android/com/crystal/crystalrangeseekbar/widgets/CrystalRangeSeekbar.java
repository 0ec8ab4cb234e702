/*
 * Stand-in for the crystal range seek bar library, which no registry serves: a bar over a range
 * of values (0 to the max value) with two thumbs that choose a smaller and a larger value within
 * it. The setters stage new values; apply() takes them in, keeping 0 <= min <= max <= max value.
 * Dragging moves the nearer thumb; on letting go the listener gets the chosen pair.
 */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * Maps values linearly onto the width less a 10 dp thumb radius at each end, so with maxValue 100
 * and 220 px between the insets, the value 50 sits 110 px right of the left inset. When both
 * thumbs hold the same value, a touch left of them moves the smaller one and any other touch moves
 * the larger. The listener hears only ACTION_UP, so a cancelled drag keeps the thumb where it was
 * moved and reports nothing.
 */
public class CrystalRangeSeekbar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private float maxValue = 100f;
    private float minStartValue;
    private float maxStartValue = 100f;
    private float selectedMin;
    private float selectedMax = 100f;
    private boolean draggingMin;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) {
        super(context);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    public void apply() {
        selectedMax = clamp(maxStartValue, 0, maxValue);
        selectedMin = clamp(minStartValue, 0, selectedMax);
        invalidate();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float toX(float value) {
        float width = getWidth() - 2 * thumbRadius();
        return thumbRadius() + (maxValue > 0 ? width * value / maxValue : 0);
    }

    private float toValue(float x) {
        float width = getWidth() - 2 * thumbRadius();
        return width > 0 ? clamp((x - thumbRadius()) / width, 0, 1) * maxValue : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(value - selectedMin) < Math.abs(value - selectedMax)
                        || (selectedMin == selectedMax && value < selectedMin);
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
                moveThumb(value);
                if (finalValueListener != null) {
                    finalValueListener.finalValue(selectedMin, selectedMax);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (draggingMin) {
            selectedMin = Math.min(value, selectedMax);
        } else {
            selectedMax = Math.max(value, selectedMin);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (3 * thumbRadius());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(4 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbRadius(), y, getWidth() - thumbRadius(), y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, paint);
        canvas.drawCircle(toX(selectedMin), y, thumbRadius(), paint);
        canvas.drawCircle(toX(selectedMax), y, thumbRadius(), paint);
    }
}
