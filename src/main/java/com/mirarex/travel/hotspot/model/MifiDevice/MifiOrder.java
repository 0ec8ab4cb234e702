/*
 * Holds one order record as Gson reads it from JSON, linking order, mifi_id, sim_iccid and plan
 * identifiers with dates, data use, status and price. It has no behavior. Its keys mix snake_case
 * and PascalCase, and each one is matched exactly by its @SerializedName.
 */
package com.mirarex.travel.hotspot.model.MifiDevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MifiOrder {
    @Expose
    @SerializedName("order_id")
    public String order_id;

    @Expose
    @SerializedName("mifi_id")
    public String mifi_id;

    @Expose
    @SerializedName("sim_iccid")
    public String sim_iccid;

    @Expose
    @SerializedName("transaction_id")
    public String transaction_id;

    @Expose
    @SerializedName("plan_id")
    public String plan_id;

    @Expose
    @SerializedName("plan_name")
    public String plan_name;

    /**
     * The boxed numbers stay null when their key is absent, so callers must check them before
     * unboxing.
     */
    @Expose
    @SerializedName("date_added")
    public Long date_added;

    @Expose
    @SerializedName("date_expired")
    public Long date_expired;

    @Expose
    @SerializedName("data_used")
    public Double data_used;

    @Expose
    @SerializedName("data_added")
    public Double data_added;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("RemainingDays")
    public String RemainingDays;

    @Expose
    @SerializedName("RemainingTime")
    public String RemainingTime;

    @Expose
    @SerializedName("DataSize")
    public Double DataSize;

    @Expose
    @SerializedName("Price")
    public Double Price;

    @Expose
    @SerializedName("ValidHours")
    public Double ValidHours;
}
