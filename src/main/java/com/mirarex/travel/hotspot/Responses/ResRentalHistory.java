/*
 * Rental history reply; the "Result" array fills a List field, which Gson builds as an ArrayList.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.MifiRentalHistroy;

import java.util.List;

public class ResRentalHistory {
    @SerializedName("Result")
    @Expose
    public List<MifiRentalHistroy> mifiRentalHistroy = null;
}
