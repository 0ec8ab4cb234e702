/*
 * Stand-in for aakira's expandable-layout library, which no registry serves: a RelativeLayout
 * whose content can be shown (expanded) and hidden (collapsed). It starts expanded, as laid out.
 */
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout implements ExpandableLayout {

    private boolean expanded = true;
    private ExpandableLayoutListenerAdapter listener;

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ExpandableLayoutListenerAdapter listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void expand() {
        if (listener != null) {
            listener.onPreOpen();
        }
        expanded = true;
        setVisibility(View.VISIBLE);
    }

    public void collapse() {
        if (listener != null) {
            listener.onPreClose();
        }
        expanded = false;
        setVisibility(View.GONE);
    }

    @Override
    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }
}
