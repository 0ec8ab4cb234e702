/*
 * Wraps one product id under the JSON key ProductId.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WishListID {

    @SerializedName("ProductId")
    @Expose
    public String ProductId;
}
