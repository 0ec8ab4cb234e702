/*
 * Reservation reply that pairs an id and status with completion, cancellation and fault flags and
 * the reservation list itself.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.Kioskless.WifiReservationResult;

import java.util.List;

public class ResWifiReservation {

    @SerializedName("Id")
    @Expose
    public Integer id;
    @SerializedName("Status")
    @Expose
    public Integer status;
    @SerializedName("IsCanceled")
    @Expose
    public Boolean isCanceled;
    @SerializedName("IsCompleted")
    @Expose
    public Boolean isCompleted;
    @SerializedName("CreationOptions")
    @Expose
    public Integer creationOptions;
    /**
     * AsyncState and Exception are untyped, so Gson turns any JSON object in them into a map, not
     * a typed class.
     */
    @SerializedName("AsyncState")
    @Expose
    public Object asyncState;
    @SerializedName("IsFaulted")
    @Expose
    public Boolean isFaulted;
    @SerializedName("Exception")
    @Expose
    public Object exception;
    /**
     * Null when the key is absent, so check before iterating.
     */
    @SerializedName("Reservations")
    @Expose
    public List<WifiReservationResult> reservations = null;

}
