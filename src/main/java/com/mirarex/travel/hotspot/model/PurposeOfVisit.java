/*
 * Pairs an id with a display name under the JSON keys Id and Name.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurposeOfVisit {
    @SerializedName("Id")
    @Expose
    public String Id;
    @SerializedName("Name")
    @Expose
    public String Name;

    /**
     * Copies both arguments as given; null is kept as null.
     */
    public PurposeOfVisit(String id, String name) {
        Id = id;
        Name = name;
    }
}
