/*
 * Product list reply keyed "ProductListData"; ResSimilarProduct reads the same key into its own
 * field.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.Product;

import java.util.ArrayList;

public class ResProduct {

    @SerializedName("ProductListData")
    @Expose
    public ArrayList<Product> productArrayList;
}
