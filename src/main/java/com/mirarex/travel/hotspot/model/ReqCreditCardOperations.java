/*
 * Wraps a single payment token string sent or read under the JSON key PaymentToken.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReqCreditCardOperations {

    @SerializedName("PaymentToken")
    @Expose
    public String paymentToken;

    /**
     * Accessors for the public paymentToken field, which callers can also read or write directly.
     */
    public String getPaymentToken() {
        return paymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }
}
