/*
 * Gson-mapped city search reply: an integer-status header under "result" plus the matching cities.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.CitySearchList;

import java.util.ArrayList;

public class ResCitySearch {


    @SerializedName("result")
    @Expose
    public ResCommonInt result;

    /**
     * Stays null when the reply omits this key, so check before iterating.
     */
    @SerializedName("CitySearchListData")
    @Expose
    public ArrayList<CitySearchList> citySearchListData = null;

}
