package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top of a search response: an optional token for the next page, a Status, and a list of
 * TIHResultData blocks that each hold TIH results.
 */
public class TIHResponse {
    @SerializedName("nextToken")
    @Expose
    public String nextToken;
    @SerializedName("status")
    @Expose
    public Status status;
    /**
     * Stays null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("data")
    @Expose
    public List<TIHResultData> data = null;

}
