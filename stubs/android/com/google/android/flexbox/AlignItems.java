/*
 * Stand-in for Google's flexbox library, which no registry serves for the support-library
 * RecyclerView: how a FlexboxLayoutManager sizes items across a row; at the top of the row at
 * their own height, or stretched to the height of the row's tallest item.
 */
package com.google.android.flexbox;

public final class AlignItems {

    public static final int FLEX_START = 0;
    public static final int STRETCH = 1;

    private AlignItems() {
    }
}
