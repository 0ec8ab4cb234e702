/*
 * Reply listing opening-hours entries, read from the key "result" rather than a key matching the
 * field name.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.ProductOpeningHours;

import java.util.ArrayList;

public class ResOpeningHours {

    @SerializedName("result")
    @Expose
    public ArrayList<ProductOpeningHours> OpeningHoursResults;
}
