/*
 * Gson-mapped image reference that keeps its uuid, library uuid and url as received, with no
 * checks.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {
    @Expose
    @SerializedName("uuid")
    public String uuid;
    @Expose
    @SerializedName("libraryUuid")
    public String libraryUuid;

    @Expose
    @SerializedName("url")
    public String url;

}
