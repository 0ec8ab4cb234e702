/*
 * Gson-mapped map category whose Product entries come under the JSON key "data". mapLocations
 * stays null when that key is absent.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MapCategoryListResult {

    @SerializedName("MapCategoryId")
    @Expose
    public String MapCategoryId;
    @SerializedName("MapCategoryName")
    @Expose
    public String MapCategoryName;

    @SerializedName("data")
    @Expose
    public ArrayList<Product> mapLocations = null;
}
