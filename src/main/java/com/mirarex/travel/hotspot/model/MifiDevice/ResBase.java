/*
 * Carries the Status and Message pair of a server reply. Status is a primitive int, so a missing
 * Status reads as 0.
 */
package com.mirarex.travel.hotspot.model.MifiDevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResBase {
    @Expose
    @SerializedName("Status")
    public int Status;
    @Expose
    @SerializedName("Message")
    public String Message;
}
