/*
 * Plain Gson mapping of a photo's height, width and reference string from the lowercase and
 * snake_case JSON keys shown.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Photo
    {

        @SerializedName("height")
        @Expose
        public Integer height;
        @SerializedName("photo_reference")
        @Expose
        public String photoReference;
        @SerializedName("width")
        @Expose
        public Integer width;

    }
