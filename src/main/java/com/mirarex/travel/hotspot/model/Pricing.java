/*
 * Gson mapping of price labels per traveller group, each kept as a string exactly as the JSON
 * supplies it.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pricing
{

    @SerializedName("adult")
    @Expose
    public String adult;
    @SerializedName("child")
    @Expose
    public String child;
    @SerializedName("seniorCitizen")
    @Expose
    public String seniorCitizen;
    @SerializedName("others")
    @Expose
    public String others;

}
