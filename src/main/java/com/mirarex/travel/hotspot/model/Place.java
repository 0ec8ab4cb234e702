/*
 * Plain Gson mapping of a place record whose JSON keys match the field names; it has no behaviour
 * of its own.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Place
    {
        /**
         * Every field is a boxed Integer, so a key absent from the JSON leaves its field null
         * rather than zero.
         */
        @SerializedName("AdditionalInfo")
        @Expose
        public Integer AdditionalInfo;

        @SerializedName("Address")
        @Expose
        public Integer Address;

        @SerializedName("Description")
        @Expose
        public Integer Description;

        @SerializedName("GooglePlaceId")
        @Expose
        public Integer GooglePlaceId;

        /**
         * Id is an Integer here, unlike the String ids of the other models in this package, so
         * comparing it with them needs a conversion.
         */
        @SerializedName("Id")
        @Expose
        public Integer Id;

        @SerializedName("ImportantInfo")
        @Expose
        public Integer ImportantInfo;

        @SerializedName("Latitude")
        @Expose
        public Integer Latitude;

        @SerializedName("Longitude")
        @Expose
        public Integer Longitude;

        @SerializedName("MainCategoryId")
        @Expose
        public Integer MainCategoryId;

        @SerializedName("MapCategoryId")
        @Expose
        public Integer MapCategoryId;

        @SerializedName("Name")
        @Expose
        public Integer Name;

        /**
         * NormalPrice and SellingPrice are boxed integers, so they carry whole amounts only and
         * stay null when absent.
         */
        @SerializedName("NormalPrice")
        @Expose
        public Integer NormalPrice;

        @SerializedName("Phone")
        @Expose
        public Integer Phone;

        @SerializedName("SellingPrice")
        @Expose
        public Integer SellingPrice;

        @SerializedName("SubCategoryId")
        @Expose
        public Integer SubCategoryId;



    }
