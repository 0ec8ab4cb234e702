/*
 * Carries a response status, made of a numeric code, a message and error details, read from
 * lowercase JSON keys.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {

    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("errorDetail")
    @Expose
    public String errorDetail;

}
