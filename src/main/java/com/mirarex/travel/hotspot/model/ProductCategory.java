/*
 * Gson mapping of a category's Id, Name and IsActive, with IsActive kept as a string rather than a
 * Boolean.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCategory {
    @SerializedName("Id")
    @Expose
    public String Id;
    @SerializedName("Name")
    @Expose
    public String Name;
    @SerializedName("IsActive")
    @Expose
    public String IsActive;
}
