/*
 * Gson-mapped category with the keys Id, Name, Details and ImageUrl. The two-argument constructor
 * sets only Id and Name and leaves details and ImageUrl null.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("Id")
    @Expose
    public String Id;
    @SerializedName("Name")
    @Expose
    public String Name;
    @SerializedName("Details")
    @Expose
    public String details;
    @SerializedName("ImageUrl")
    @Expose
    public String ImageUrl;

    public Category(String id, String name) {
        Id = id;
        Name = name;
    }
}
