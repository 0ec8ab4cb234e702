package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the list of TIH results carried in each data entry of a TIHResponse.
 */
public class TIHResultData {
    @SerializedName("results")
    @Expose
    public List<TIH> results = null;

}
