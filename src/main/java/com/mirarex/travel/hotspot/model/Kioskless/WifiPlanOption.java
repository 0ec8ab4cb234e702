/*
 * Pairs a plan id with an optional kiosk option id, which Gson writes as PlanId and KioskOptionId.
 * The constructor just stores both.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiPlanOption {

    @SerializedName("PlanId")
    @Expose
    public String planId;
    @SerializedName("KioskOptionId")
    @Expose
    public Integer kioskOptionId;

    public WifiPlanOption(String planId, Integer kioskOptionId) {
        this.planId = planId;
        this.kioskOptionId = kioskOptionId;
    }

}
