/*
 * Search reply whose "ProductSearchListData" array is parsed into HotspotSearch entries rather
 * than full Product objects.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.HotspotSearch;

import java.util.ArrayList;

public class ResProductSearchListData {
    @SerializedName("ProductSearchListData")
    @Expose
    public ArrayList<HotspotSearch> hotspotSearches;

}
