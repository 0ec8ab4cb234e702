/*
 * Payment section of an order post: the payment token, the card's last four digits and the total
 * bill amount as a nullable Double.
 */
package com.mirarex.travel.hotspot.model.OrderPosting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    @SerializedName("PaymentToken")
    @Expose
    public String PaymentToken;
    @SerializedName("Last4Digits")
    @Expose
    public String Last4Digits;
    @SerializedName("TotalBillAmount")
    @Expose
    public Double TotalBillAmount;

}
