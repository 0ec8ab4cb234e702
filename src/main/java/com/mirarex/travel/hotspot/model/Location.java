/*
 * Gson-mapped coordinate pair. lat and lng are boxed Doubles, so a missing key leaves null.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {
    @Expose
    @SerializedName("lat") public Double lat;
    @Expose
    @SerializedName("lng")public Double lng;
}
