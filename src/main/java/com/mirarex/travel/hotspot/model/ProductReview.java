/*
 * Carries a product's rating count and review text with its product id, as Gson reads them from
 * JSON.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductReview {
    @SerializedName("RatingCount")
    @Expose
    public float RatingCount;
    @SerializedName("ReviewDetails")
    @Expose
    public String ReviewDetails;
    @SerializedName("ProductId")
    @Expose
    public String ProductId;
}
