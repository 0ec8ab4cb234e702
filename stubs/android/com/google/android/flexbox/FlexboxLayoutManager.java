/*
 * Stand-in for Google's flexbox library, which no registry serves for the support-library
 * RecyclerView (it is served only for the AndroidX one): a layout manager that places the items
 * side by side in rows, from left to right, and (with FlexWrap.WRAP) starts a new row below when
 * the next item does not fit in the width. With AlignItems.STRETCH each item takes the height of
 * its row's tallest item. It lays out all items and scrolls vertically when they are taller than
 * the view.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexWrap = FlexWrap.NOWRAP;
    private int alignItems = AlignItems.FLEX_START;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /** FlexDirection.ROW, the one direction this manager lays out. */
    public void setFlexDirection(int flexDirection) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        List<View> row = new ArrayList<>();
        for (int position = 0; position < state.getItemCount(); position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = outerWidth(view);
            if (flexWrap == FlexWrap.WRAP && x > left && x + width > right) {
                layoutRow(row, y - scrollOffset, rowHeight);
                y += rowHeight;
                x = left;
                rowHeight = 0;
                row.clear();
            }
            row.add(view);
            x += width;
            rowHeight = Math.max(rowHeight, outerHeight(view));
        }
        layoutRow(row, y - scrollOffset, rowHeight);
        contentHeight = y + rowHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
    }

    private void layoutRow(List<View> row, int top, int rowHeight) {
        int x = getPaddingLeft();
        for (View view : row) {
            if (alignItems == AlignItems.STRETCH && outerHeight(view) < rowHeight) {
                int height = view.getMeasuredHeight() + rowHeight - outerHeight(view);
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            }
            int width = outerWidth(view);
            layoutDecoratedWithMargins(view, x, top, x + width, top + outerHeight(view));
            x += width;
        }
    }

    private int outerWidth(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    private int outerHeight(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int next = Math.max(0, Math.min(scrollOffset + dy, contentHeight - getHeight()));
        int moved = next - scrollOffset;
        scrollOffset = next;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
