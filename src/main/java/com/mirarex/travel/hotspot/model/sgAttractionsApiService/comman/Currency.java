/*
 * Holds one currency entry, linked to a country by CountryId. isDefault is primitive, so an absent
 * key reads as false. Only countryName has an accessor pair, and its public field can also be set
 * directly.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency {

    @SerializedName("Id")
    @Expose
    public String id;
    @SerializedName("CountryId")
    @Expose
    public String countryId;
    @SerializedName("Code")
    @Expose
    public String code;
    @SerializedName("CountryName")
    @Expose
    public String countryName;
    @SerializedName("IsDefault")
    @Expose
    public boolean isDefault;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

}
