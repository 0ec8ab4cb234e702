/*
 * Gson-mapped reply pairing map category results under "result" with the nearest products and a
 * total product count.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.MapCategoryListResult;
import com.mirarex.travel.hotspot.model.Product;

import java.util.ArrayList;

public class MapCategory {

    @SerializedName("result")
    @Expose
    public ArrayList<MapCategoryListResult> mapCcategoryListResults;

    @SerializedName("NearestProducts")
    @Expose
    public ArrayList<Product> NearestProducts;

    /**
     * Primitive int, so a reply without this key leaves 0 rather than null.
     */
    @SerializedName("TotalProductCount")
    @Expose
    public int totalProductCount;
}
