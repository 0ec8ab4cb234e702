/*
 * Click callback giving an item position plus an extra string.
 */
package com.mirarex.travel.hotspot.util;

public interface RecyclerItemClick {

    public void OnClickRecyclerItem(int Position, String PositionONclick);
}
