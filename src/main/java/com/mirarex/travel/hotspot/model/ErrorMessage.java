/*
 * Gson target that reads the "message" key of an error response into Message.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorMessage {
    @SerializedName("message")
    @Expose
    public String Message;
}
