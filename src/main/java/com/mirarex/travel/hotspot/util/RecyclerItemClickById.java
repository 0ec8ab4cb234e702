/*
 * Click callback passing a position, place name, id and URL.
 */
package com.mirarex.travel.hotspot.util;

public interface RecyclerItemClickById {

    public void OnClickRecyclerItemById(int position,String placeName, String id,String URl);
}
