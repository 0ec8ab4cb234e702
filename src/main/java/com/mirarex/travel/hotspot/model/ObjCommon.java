/*
 * Minimal Gson target that reads the Status and Message pair of a response body.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjCommon {

    @SerializedName("Status")
    @Expose
    public String Status;
    @SerializedName("Message")
    @Expose
    public String Message;

}
