/*
 * One notification record as sent by the server, plus two flags, IsSelected and IsEditable, that
 * start as false.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResNotification {

    @SerializedName("Id")
    @Expose
    public String id;
    @SerializedName("NotificationId")
    @Expose
    public String notificationId;
    @SerializedName("NotificationContent")
    @Expose
    public String notificationContent;
    @SerializedName("NotificationTitle")
    @Expose
    public String notificationTitle;
    @SerializedName("NotificationCategory")
    @Expose
    public String notificationCategory;
    @SerializedName("CustomerId")
    @Expose
    public String customerId;
    /**
     * Left as an unparsed string; any date handling happens in the caller.
     */
    @SerializedName("Date")
    @Expose
    public String date;
    @SerializedName("IsRead")
    @Expose
    public Boolean isRead;
    @SerializedName("SpecialKey")
    @Expose
    public String specialKey;

    /**
     * Gson builds this class through its default constructor, so a missing key keeps false; an
     * explicit JSON null still sets null, and unboxing that throws NullPointerException.
     */
    @SerializedName("IsSelected")
    @Expose
    public Boolean isSelected = false;


    /**
     * Same default-false rule as IsSelected.
     */
    @SerializedName("IsEditable")
    @Expose
    public Boolean isEditable = false;
}
