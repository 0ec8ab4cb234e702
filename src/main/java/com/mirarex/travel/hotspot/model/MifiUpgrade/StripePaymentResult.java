/*
 * Gson model for a payment response: an integer status, a message, and the raw success response
 * text under the StripeSuccessRespone key.
 */
package com.mirarex.travel.hotspot.model.MifiUpgrade;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StripePaymentResult {
    @SerializedName("Status")
    @Expose
    public Integer status;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("StripeSuccessRespone")
    @Expose
    public String stripeSuccessRespone;
}
