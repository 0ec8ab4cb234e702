/*
 * Holds one item of an id, a description and an image URL, read by Gson from JSON and passed
 * between Android components as a Parcelable.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WhatToExpect implements Parcelable {

    @SerializedName("ID")
    @Expose
    public String id;
    @SerializedName("Description")
    @Expose
    public String description;
    @SerializedName("ImageUrl")
    @Expose
    public String imageUrl;

    /**
     * Reads id, description and imageUrl in the order writeToParcel writes them. All three are
     * strings, so a change in order would silently swap values rather than fail.
     */
    protected WhatToExpect(Parcel in) {
        id = in.readString();
        description = in.readString();
        imageUrl = in.readString();
    }

    public static final Creator<WhatToExpect> CREATOR = new Creator<WhatToExpect>() {
        @Override
        public WhatToExpect createFromParcel(Parcel in) {
            return new WhatToExpect(in);
        }

        @Override
        public WhatToExpect[] newArray(int size) {
            return new WhatToExpect[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(imageUrl);
    }
}
