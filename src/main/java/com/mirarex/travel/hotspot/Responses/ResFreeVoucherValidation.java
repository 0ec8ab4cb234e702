/*
 * Reply to a free-voucher check: integer status, message and an availability flag.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResFreeVoucherValidation {

    @SerializedName("Status")
    @Expose
    public int Status;

    @SerializedName("Message")
    @Expose
    public String Message;

    /**
     * Boxed Boolean, so null means the key was absent or null, which is distinct from false.
     */
    @SerializedName("Availablity")
    @Expose
    public Boolean Availablity;

}
