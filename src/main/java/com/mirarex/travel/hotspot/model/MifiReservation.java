/*
 * Reservation identifier with its date and a Boolean expiry flag that Gson leaves null when the
 * key is missing; the constructor stores values unchecked.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MifiReservation {

    @SerializedName("ID")
    @Expose
    public String ID;

    @SerializedName("Date")
    @Expose
    public String date;

    @SerializedName("IsExpire")
    @Expose
    public Boolean isExpire;

    public MifiReservation(String ID, String date, Boolean isExpire) {
        this.ID = ID;
        this.date = date;
        this.isExpire = isExpire;
    }
}
