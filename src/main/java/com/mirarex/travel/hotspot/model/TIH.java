/*
 * Holds one search result, with identifying text, a rating, a price, a location and image lists,
 * as Gson reads it from lowercase JSON keys. A list of these sits inside TIHResultData, which in
 * turn sits inside TIHResponse.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TIH {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("source")
    @Expose
    public String source;
    /**
     * The name field is filled from the JSON key "code", not a "name" key, so a maintainer
     * searching by key must look for "code".
     */
    @SerializedName("code")
    @Expose
    public String name;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("typeDescription")
    @Expose
    public String typeDescription;
    @SerializedName("categoryDescription")
    @Expose
    public String categoryDescription;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("shortDescription")
    @Expose
    public String shortDescription;
    /**
     * Boxed Boolean, so it is null when the key is missing. The primitive rating below falls back
     * to 0.0 instead.
     */
    @SerializedName("isPrivate")
    @Expose
    public Boolean isPrivate;
    @SerializedName("rating")
    @Expose
    public double rating;
    @SerializedName("body")
    @Expose
    public String body;
    @SerializedName("companyDisplayName")
    @Expose
    public String companyDisplayName;
    @SerializedName("dataset")
    @Expose
    public String dataset;
    /**
     * Pricing, Location and Image objects are mapped by Gson into their own model types.
     */
    @SerializedName("pricing")
    @Expose
    public Pricing pricing;
    @SerializedName("location")
    @Expose
    public Location location;
    @SerializedName("thumbnails")
    @Expose
    public List<Image> thumbnails = null;
    @SerializedName("images")
    @Expose
    public List<Image> images = null;

}
