/*
 * Inner attraction payload made of a total count and the Attraction list. The list stays null when
 * the data key is absent.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.attraction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("totalRecord")
    @Expose
    public Integer totalRecord;
    @SerializedName("data")
    @Expose
    public List<Attraction> data = null;

}
