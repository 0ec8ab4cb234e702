/*
 * Device status reply for a MiFi unit, with every value kept as a String.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResMifi {

    /**
     * Gson's String adapter also accepts JSON numbers, so a battery level sent as 80 arrives as
     * "80"; callers parse it themselves.
     */
    @SerializedName("battery_remaining")
    @Expose
    public String battery_remaining;
    @SerializedName("device_connections")
    @Expose
    public String device_connections;
    @SerializedName("mcc")
    @Expose
    public String mcc;
    @SerializedName("mifi_id")
    @Expose
    public String mifi_id;
    @SerializedName("network_signal")
    @Expose
    public String network_signal;
    @SerializedName("zone")
    @Expose
    public String zone;

}
