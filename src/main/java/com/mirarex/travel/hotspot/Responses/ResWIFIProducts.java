/*
 * WiFi product list under "data", with status and message at the same level rather than in a
 * nested header.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.Product;

import java.util.ArrayList;

public class ResWIFIProducts {

    @SerializedName("data")
    @Expose
    public ArrayList<Product> data = null;
    /**
     * Primitive int, so a missing Status reads as 0.
     */
    @SerializedName("Status")
    @Expose
    public int status;
    @SerializedName("Message")
    @Expose
    public String message;
}
