/*
 * Holds a list of NearByPlace results and a status string read from the lowercase keys results and
 * status.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestaurantResponse {
    @SerializedName("results")
    @Expose
    public List<NearByPlace> results = null;
    @SerializedName("status")
    @Expose
    public String status;
}
