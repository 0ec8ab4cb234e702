/*
 * Wraps the CountryListData array of Country entries. The list is null, not empty, when that key
 * is absent.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CountryResponse {

    @SerializedName("CountryListData")
    @Expose
    public ArrayList<Country> countryListData;

}
