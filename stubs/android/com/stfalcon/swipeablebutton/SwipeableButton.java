/*
 * Stand-in for stfalcon's SwipeableButton, which no registry serves: a two-state button that is
 * switched by swiping its round thumb across it, rightwards to check it and leftwards to uncheck
 * it. A swipe of more than half its width tells the listener first, then moves the button to its
 * new state. Taps do nothing, and a disabled button ignores swipes. Its text is the text laid out
 * while unchecked, and the checked text (when one is set) while checked.
 */
package com.stfalcon.swipeablebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SwipeableButton extends TextView {

    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence uncheckedText;
    private CharSequence checkedText;
    private boolean checked;
    private Function0<Unit> onSwipedListener;
    private float startX;
    private float offset;

    public SwipeableButton(Context context) {
        super(context);
        init();
    }

    public SwipeableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        uncheckedText = getText();
        setGravity(Gravity.CENTER);
    }

    public boolean isChecked() {
        return checked;
    }

    /** Moves the button to the given state (the thumb jumps to that side). */
    public void setCheckedAnimated(boolean checked) {
        this.checked = checked;
        offset = 0;
        setText(checked && checkedText != null ? checkedText : uncheckedText);
        invalidate();
    }

    public void setCheckedText(String text) {
        checkedText = text;
        if (checked) {
            setText(text);
        }
    }

    public void setOnSwipedListener(Function0<Unit> listener) {
        onSwipedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = event.getX() - startX;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                float distance = event.getX() - startX;
                offset = 0;
                if (!checked && distance > getWidth() / 2f) {
                    swiped(true);
                } else if (checked && distance < -getWidth() / 2f) {
                    swiped(false);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void swiped(boolean newState) {
        if (onSwipedListener != null) {
            onSwipedListener.invoke();
        }
        setCheckedAnimated(newState);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f - getPaddingTop();
        if (radius <= 0) {
            return;
        }
        float x = (checked ? getWidth() - getHeight() / 2f : getHeight() / 2f) + offset;
        x = Math.max(getHeight() / 2f, Math.min(getWidth() - getHeight() / 2f, x));
        thumbPaint.setColor(getCurrentTextColor());
        thumbPaint.setAlpha(isEnabled() ? 160 : 60);
        canvas.drawCircle(x, getHeight() / 2f, radius, thumbPaint);
    }
}
