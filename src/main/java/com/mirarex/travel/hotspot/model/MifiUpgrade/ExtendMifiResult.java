/*
 * Holds the id and result description that Gson reads from a response's id and ResultDescription
 * keys.
 */
package com.mirarex.travel.hotspot.model.MifiUpgrade;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtendMifiResult {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("ResultDescription")
    @Expose
    public String resultDescription;
}
