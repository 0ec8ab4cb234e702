package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.Kioskless.WifiProduct;

/**
 * Single WiFi product reply: a nullable Integer status, a free-form message and the product under
 * "Result".
 */
public class ResWifiProduct {
    @SerializedName("Status")
    @Expose
    public Integer status;
    /**
     * Object lets the message arrive as a string, number or object without a parse error.
     */
    @SerializedName("Message")
    @Expose
    public Object message;
    @SerializedName("Result")
    @Expose
    public WifiProduct wifiProduct;
}
