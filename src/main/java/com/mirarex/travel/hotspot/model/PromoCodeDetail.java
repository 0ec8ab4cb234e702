/*
 * Groups an id, collection and return date strings and two flight-number strings under the JSON
 * keys ID, CollectionDate, ReturnDate, ArrivalFlightNo and DepartureFlightNo.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCodeDetail {
    @SerializedName("ID")
    @Expose
    public String ID;
    @SerializedName("CollectionDate")
    @Expose
    public String collectionDate;
    @SerializedName("ReturnDate")
    @Expose
    public String returnDate;
    @SerializedName("ArrivalFlightNo")
    @Expose
    public String arrivalFlightNo;
    @SerializedName("DepartureFlightNo")
    @Expose
    public String departureFlightNo;
    /**
     * Stores all five strings exactly as given, without parsing or checks, so the dates stay in
     * whatever text form the caller passes.
     */
    public PromoCodeDetail(String ID,String collectionDate,String returnDate,String arrivalFlightNo,String departureFlightNo){
        this.ID = ID;
        this.collectionDate=collectionDate;
        this.returnDate=returnDate;
        this.arrivalFlightNo=arrivalFlightNo;
        this.departureFlightNo=departureFlightNo;
    }
}
