/*
 * Single-product reply; ProductData stays null when the reply has no such key.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.Product;

public class ResProductByID {
    @SerializedName("ProductData")
    @Expose
    public Product ProductData = null;
}
