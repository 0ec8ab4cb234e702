/*
 * Reply carrying a "data" array of PopularData entries; Gson leaves the list null if the key is
 * missing.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.PopularData;

import java.util.ArrayList;

public class ResPopularData {

    @SerializedName("data")
    @Expose
    public ArrayList<PopularData> popularData;
}
