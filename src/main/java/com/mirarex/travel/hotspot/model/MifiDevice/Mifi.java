/*
 * Holds a Gson-mapped reply with a ts, an id and a result, each kept as a string.
 */
package com.mirarex.travel.hotspot.model.MifiDevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mifi {
    @Expose
    @SerializedName("ts")
    public  String ts;

    @Expose
    @SerializedName("id")
    public  String id;

    @Expose
    @SerializedName("result")
    public  String result;
}
