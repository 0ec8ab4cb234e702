/*
 * Similar-product reply, read from the same "ProductListData" key as ResProduct, so either class
 * can parse that shape.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.Product;

import java.util.ArrayList;

public class ResSimilarProduct {
    @SerializedName("ProductListData")
    @Expose
    public ArrayList<Product> similarProductList ;
}
