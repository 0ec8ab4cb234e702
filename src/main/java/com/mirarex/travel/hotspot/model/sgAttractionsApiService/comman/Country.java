/*
 * Holds one country entry from a list reply. isDefault is a primitive boolean, so a missing
 * IsDefault key leaves it false.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("Id")
    @Expose
    public String id;
    @SerializedName("CountryCode")
    @Expose
    public String countryCode;
    @SerializedName("IsDefault")
    @Expose
    public boolean isDefault;

}
