/*
 * Click callback passing a position, string, bitmap and URL string.
 */
package com.mirarex.travel.hotspot.util;

import android.graphics.Bitmap;

public interface RecyclerItemClickReturnImage {

    public void OnClickRecyclerItem(int Position, String PositionONclick, Bitmap Imagepath, String URL);
}
