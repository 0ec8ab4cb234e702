/*
 * Product category list reply, parsed from "ProductCategoryListData" into ProductCategory objects;
 * null when the key is absent.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.ProductCategory;

import java.util.ArrayList;

public class ResProductCategory {


    @SerializedName("ProductCategoryListData")
    @Expose
    public ArrayList<ProductCategory> productCategories;
}
