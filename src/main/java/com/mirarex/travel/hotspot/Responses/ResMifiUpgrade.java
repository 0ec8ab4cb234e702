/*
 * Reply for a MiFi upgrade that combines a top-level status and message with a payment result, a
 * nested numeric-status header and an extension result, each read from its own key.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.MifiUpgrade.ExtendMifiResult;
import com.mirarex.travel.hotspot.model.MifiUpgrade.StripePaymentResult;

public class ResMifiUpgrade {

    /**
     * Boxed Integer: null when absent, unlike the int Status in ResCommonInt, which falls back to
     * 0.
     */
    @SerializedName("Status")
    @Expose
    public Integer status;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("StripePaymentResult")
    @Expose
    public StripePaymentResult stripePaymentResult;
    @SerializedName("BaseResult")
    @Expose
    public ResCommonInt baseResult;
    @SerializedName("ExtendMifiResult")
    @Expose
    public ExtendMifiResult extendMifiResult;

}
