/*
 * Holds one saved payment card as read from JSON through Gson, along with a Selected flag that
 * callers flip through isSelected and setSelected. The class does no validation or formatting;
 * accessors simply mirror most fields. Name, Primary, Icon and IsDefault have no accessors and are
 * reached only through their public fields.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyCard {

    @SerializedName("Id")
    @Expose
    public String Id;
    @SerializedName("PaymentId")
    @Expose
    public String PaymentId;
    @SerializedName("PaymentToken")
    @Expose
    public String PaymentToken;
    @SerializedName("Operation")
    @Expose
    public String Operation;
    @SerializedName("Name")
    @Expose
    public String Name;
    /**
     * Primary is text, unlike the boolean IsDefault, so any test on it must compare strings.
     */
    @SerializedName("Primary")
    @Expose
    public String Primary;
    @SerializedName("Brand")
    @Expose
    public String Brand;
    @SerializedName("Country_Code")
    @Expose
    public String Country_Code;
    @SerializedName("Icon")
    @Expose
    public String Icon;
    @SerializedName("Last4Digits")
    @Expose
    public String Last4Digits;
    /**
     * Primitive ints: a missing key leaves them 0.
     */
    @SerializedName("ExpireMonth")
    @Expose
    public int ExpireMonth;
    @SerializedName("ExpireYear")
    @Expose
    public int ExpireYear;
    @SerializedName("Funding")
    @Expose
    public String Funding;
    @SerializedName("CvcCheck")
    @Expose
    public String CvcCheck;
    /**
     * Primitive boolean, so a missing key reads as false, the same as an explicit false.
     */
    @SerializedName("IsDefault")
    @Expose
    public boolean IsDefault;
    @SerializedName("ObjectType")
    @Expose
    public String ObjectType;
    /**
     * Selected is also mapped from JSON, so a response that contains it overrides the starting
     * value set below.
     */
    @SerializedName("Selected")
    @Expose
    public boolean Selected;
    {
        // Runs during the implicit no-arg constructor, which Gson uses to create instances before
        // assigning JSON values, so this false holds only when the JSON has no Selected key.
        Selected = false;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPaymentId() {
        return PaymentId;
    }

    public void setPaymentId(String paymentId) {
        PaymentId = paymentId;
    }

    public String getPaymentToken() {
        return PaymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        PaymentToken = paymentToken;
    }

    public String getOperation() {
        return Operation;
    }

    public void setOperation(String operation) {
        Operation = operation;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getCountry_Code() {
        return Country_Code;
    }

    public void setCountry_Code(String country_Code) {
        Country_Code = country_Code;
    }

    public int getExpireMonth() {
        return ExpireMonth;
    }

    public void setExpireMonth(int expireMonth) {
        ExpireMonth = expireMonth;
    }

    public int getExpireYear() {
        return ExpireYear;
    }

    public void setExpireYear(int expireYear) {
        ExpireYear = expireYear;
    }

    public String getFunding() {
        return Funding;
    }

    public void setFunding(String funding) {
        Funding = funding;
    }

    public String getCvcCheck() {
        return CvcCheck;
    }

    public void setCvcCheck(String cvcCheck) {
        CvcCheck = cvcCheck;
    }

    public String getLast4Digits() {
        return Last4Digits;
    }

    public void setLast4Digits(String last4Digits) {
        Last4Digits = last4Digits;
    }

    public String getObjectType() {
        return ObjectType;
    }

    public void setObjectType(String objectType) {
        ObjectType = objectType;
    }
}
