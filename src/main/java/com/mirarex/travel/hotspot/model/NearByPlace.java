/*
 * Gson target for one nearby place result with its rating, price level, location geometry and
 * photos; Geometry is a nested holder for the location object.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearByPlace {

        @SerializedName("icon")
        @Expose
        public String icon;
        @SerializedName("vicinity")
        @Expose
        public String vicinity;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("id")
        @Expose
        public String id;
        /**
         * Filled from the JSON key "code", not "name".
         */
        @SerializedName("code")
        @Expose
        public String name;
        /**
         * Boxed rating and priceLevel stay null when their keys are missing.
         */
        @SerializedName("rating")
        @Expose
        public Double rating;
        @SerializedName("price_level")
        @Expose
        public Integer priceLevel;
        @SerializedName("geometry")
        @Expose
        public Geometry geometry;
        /**
         * Stays null when the key is absent.
         */
        @SerializedName("photos")
        @Expose
        public List<Photo> photos = null;

        public class Geometry {

            @SerializedName("location")
            @Expose
            public Location location;

        }

}
