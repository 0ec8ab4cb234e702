/*
 * Gson target for one notification with identifiers, timestamps kept as raw strings, and integer
 * view and delivery states that stay null when missing.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class   Notifications {

    @SerializedName("Id")
    @Expose
    public String id;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: a number becomes
     * Double, a string String, an object a map.
     */
    @SerializedName("CustomerID")
    @Expose
    public Object customerID;
    @SerializedName("Title")
    @Expose
    public String title;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("CreatedOn")
    @Expose
    public String createdOn;
    @SerializedName("ModifiedOn")
    @Expose
    public String modifiedOn;
    @SerializedName("ViewState")
    @Expose
    public Integer viewState;
    @SerializedName("DeliveryStatus")
    @Expose
    public Integer deliveryStatus;
    @SerializedName("ViewStateId")
    @Expose
    public String viewStateId;

}
