/*
 * Gson target for one rental order with its detail rows; the boxed numbers and the detail list
 * stay null when their keys are absent from the JSON.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MifiRentalHistroy {

    @SerializedName("orderID")
    @Expose
    public String orderID;
    @SerializedName("SerialNo")
    @Expose
    public String serialNo;
    @SerializedName("StatusId")
    @Expose
    public Integer statusId;
    @SerializedName("Total")
    @Expose
    public Double total;
    @SerializedName("CollectionDate")
    @Expose
    public String collectionDate;
    @SerializedName("ReturnedDate")
    @Expose
    public String returnedDate;
    @SerializedName("CreatedDate")
    @Expose
    public String createdDate;
    /**
     * Gson replaces this null only when the key is present.
     */
    @SerializedName("MifiRentalHistroyDetails")
    @Expose
    public List<MifiRentalHistroyDetail> mifiRentalHistroyDetails = null;

}
