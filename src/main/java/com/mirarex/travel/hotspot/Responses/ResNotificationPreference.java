/*
 * A customer's notification preferences: email and notification toggles for reminders and for
 * offers and news, plus a Default flag.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResNotificationPreference {

    @SerializedName("Id")
    @Expose
    public String id;
    @SerializedName("CustomerId")
    @Expose
    public String customerId;
    @SerializedName("RemindersEmail")
    @Expose
    public Boolean remindersEmail;
    @SerializedName("RemindersNotification")
    @Expose
    public Boolean remindersNotification;
    @SerializedName("OfferNewsEmail")
    @Expose
    public Boolean offerNewsEmail;
    @SerializedName("OfferNewsNotification")
    @Expose
    public Boolean offerNewsNotification;
    /**
     * default is a reserved word in Java, so the field cannot carry that name; the annotation
     * still binds it to the key "Default".
     */
    @SerializedName("Default")
    @Expose
    public Boolean _default;


}
