/*
 * Holds two strings: the constructor stores prompt in subtitle and mobileConfirm in productID.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

public class AirLineDetail {
    public String subtitle;
    public String productID;

    public AirLineDetail(String prompt, String mobileConfirm) {
        this.subtitle = prompt;
        this.productID = mobileConfirm;
    }
}
