/*
 * Gathers the values for a Wi-Fi reservation request, which Gson turns into JSON under keys such
 * as Last4Digits and WifiPlanOptions. Callers fill it through the setters or the public fields
 * directly, since both reach the same fields. The getters and setters add no checks or conversion.
 * Unset fields stay null, and with Gson's default settings null fields are left out of the output.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostWifiReservation {

    /**
     * Holds whatever string the caller sets; nothing here checks its length or that it contains
     * only digits.
     */
    @SerializedName("Last4Digits")
    @Expose
    public String last4Digits;
    @SerializedName("Customer")
    @Expose
    public WifCustomer customer;
    @SerializedName("PromoCode")
    @Expose
    public String promoCode;
    /**
     * Dates are plain strings passed through unchanged, so the caller decides their format.
     */
    @SerializedName("CollectionDate")
    @Expose
    public String collectionDate;
    /**
     * The JSON key is Returndate with a lower-case d, unlike the camel-cased keys around it.
     */
    @SerializedName("Returndate")
    @Expose
    public String returndate;
    @SerializedName("UserId")
    @Expose
    public String userId;
    /**
     * Each entry pairs a plan id with an optional kiosk option id. If the list is left null,
     * default Gson settings omit the key.
     */
    @SerializedName("WifiPlanOptions")
    @Expose
    public List<WifiPlanOption> wifiPlanOptions = null;
    @SerializedName("PaymentToken")
    @Expose
    public String paymentToken;

    @SerializedName("ArrivalFlightNo")
    @Expose
    public String arrivalFlightNo;

    @SerializedName("DepartureFlightNo")
    @Expose
    public String departureFlightNo;


    @SerializedName("CampaignType")
    @Expose
    public String campaignType;

    /**
     * Accessors only read or assign the field. A list passed to setWifiPlanOptions is stored as
     * given, so later changes by the caller show up here.
     */
    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public void setCollectionDate(String collectionDate) {
        this.collectionDate = collectionDate;
    }

    public String getReturndate() {
        return returndate;
    }

    public void setReturndate(String returndate) {
        this.returndate = returndate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

    public void setLast4Digits(String last4Digits) {
        this.last4Digits = last4Digits;
    }

    public WifCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(WifCustomer customer) {
        this.customer = customer;
    }

    public List<WifiPlanOption> getWifiPlanOptions() {
        return wifiPlanOptions;
    }

    public void setWifiPlanOptions(List<WifiPlanOption> wifiPlanOptions) {
        this.wifiPlanOptions = wifiPlanOptions;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public String getArrivalFlightNo() {
        return arrivalFlightNo;
    }

    public void setArrivalFlightNo(String arrivalFlightNo) {
        this.arrivalFlightNo = arrivalFlightNo;
    }

    public String getDepartureFlightNo() {
        return departureFlightNo;
    }

    public void setDepartureFlightNo(String departureFlightNo) {
        this.departureFlightNo = departureFlightNo;
    }

    public String getCampaignType() {
        return campaignType;
    }

    public void setCampaignType(String campaignType) {
        this.campaignType = campaignType;
    }

}
