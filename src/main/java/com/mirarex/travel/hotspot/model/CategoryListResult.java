/*
 * Gson-mapped main category header whose sub-categories come under the JSON key "data".
 * categoryArrayList stays null when that key is missing, so check it before iterating.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryListResult {
    @SerializedName("MainCategoryId")
    @Expose
    public String MainCategoryId;
    @SerializedName("MainCategoryName")
    @Expose
    public String MainCategoryName;
    @SerializedName("MainCategoryDetails")
    @Expose
    public String MainCategoryDetails;
    @SerializedName("data")
    @Expose
    public ArrayList<Category> categoryArrayList = null;
}
