/*
 * Stand-in for Google's flexbox library, which no registry serves for the support-library
 * RecyclerView: whether a FlexboxLayoutManager starts a new row when an item does not fit.
 */
package com.google.android.flexbox;

public final class FlexWrap {

    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
