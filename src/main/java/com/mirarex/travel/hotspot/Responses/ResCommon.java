/*
 * Common Message/Status pair whose Status is kept as text; ResCommonInt is the numeric
 * counterpart.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResCommon      {

    @SerializedName("Message")
    @Expose
    public String Message;

    @SerializedName("Status")
    @Expose
    public String Status;

}
