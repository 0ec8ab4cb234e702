/*
 * Gson-mapped list of past rental package records under "RentalPkgHistoryList".
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.RentalPkgHistoryList;

import java.util.ArrayList;

public class ResOldRentals {

    /**
     * Null when the key is missing, so check before iterating.
     */
    @SerializedName("RentalPkgHistoryList")
    @Expose
    public ArrayList<RentalPkgHistoryList> RentalPkgHistoryList = null;

}
