/*
 * Gson-mapped search hit with sub-category, id, name, description and subtitle keys. Index is a
 * primitive int, so a response without "Index" leaves it 0, not null.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotspotSearch {
    @SerializedName("SubCategoryId")
    @Expose
    public  String SubCategoryId;
    @SerializedName("Index")
    @Expose
    public  int Index;
    @SerializedName("Id")
    @Expose
    public  String Id;
    @SerializedName("Name")
    @Expose
    public String Name;
    @SerializedName("Description")
    @Expose
    public  String Description;
    @SerializedName("SubTitle")
    @Expose
    public  String SubTitle;
}
