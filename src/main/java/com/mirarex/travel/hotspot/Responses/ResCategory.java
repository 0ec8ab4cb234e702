/*
 * Gson-mapped reply carrying the category list under "CategoryListResult"; callers get null, not
 * an empty list, when that key is absent.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.CategoryListResult;

import java.util.ArrayList;

public class ResCategory {



    @SerializedName("CategoryListResult")
    @Expose
    public ArrayList<CategoryListResult> categoryListResults;
}
