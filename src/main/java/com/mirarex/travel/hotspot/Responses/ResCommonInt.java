/*
 * Numeric-status header, nested as "result" or "BaseResult" in other replies here; a missing
 * Status reads as 0.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResCommonInt {

    @SerializedName("Status")
    @Expose
    public int Status;

    @SerializedName("Message")
    @Expose
    public String Message;

}
