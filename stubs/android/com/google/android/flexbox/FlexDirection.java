/*
 * Stand-in for Google's flexbox library, which no registry serves for the support-library
 * RecyclerView: the direction a FlexboxLayoutManager places items in; rows, left to right.
 */
package com.google.android.flexbox;

public final class FlexDirection {

    public static final int ROW = 0;

    private FlexDirection() {
    }
}
