/*
 * Stand-in for vipulasri's timelineview library, which no registry serves: one row's piece of a
 * vertical timeline, a round marker with a line above it (start line) and one below it (end line).
 * The row's place in the list decides which lines show: the first row has no start line, the last
 * none below, a lone row neither. The app passes these places as the view types of its adapters
 * (0 a middle row, 1 the first, 2 the last) and with each line colour.
 */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    private static final int NORMAL = 0;
    private static final int START = 1;
    private static final int END = 2;
    private static final int ONLY_ONE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private int markerColor = Color.GRAY;
    private int startLineColor = Color.GRAY;
    private int endLineColor = Color.GRAY;
    private boolean showStartLine = true;
    private boolean showEndLine = true;

    public TimelineView(Context context) {
        super(context);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view type of the row at position in a list of totalSize rows. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLY_ONE;
        } else if (position == 0) {
            return START;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    public void initLine(int viewType) {
        showStartLine = viewType == NORMAL || viewType == END;
        showEndLine = viewType == NORMAL || viewType == START;
        invalidate();
    }

    public void setMarkerColor(int color) {
        markerColor = color;
        invalidate();
    }

    public void setStartLineColor(int color, int viewType) {
        startLineColor = color;
        initLine(viewType);
    }

    public void setEndLineColor(int color, int viewType) {
        endLineColor = color;
        initLine(viewType);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        paint.setStrokeWidth(2 * density);
        if (showStartLine) {
            paint.setColor(startLineColor);
            canvas.drawLine(x, 0, x, y - radius, paint);
        }
        if (showEndLine) {
            paint.setColor(endLineColor);
            canvas.drawLine(x, y + radius, x, getHeight(), paint);
        }
        paint.setColor(markerColor);
        canvas.drawCircle(x, y, radius, paint);
    }
}
