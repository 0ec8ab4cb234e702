/*
 * Holds three image strings, thumb, full and banner, filled by Gson and carried across Android
 * components as a Parcelable. The Parcel constructor reads them in the same order that
 * writeToParcel writes them.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.attraction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Images implements Parcelable {

    @SerializedName("thumb")
    @Expose
    public String thumb;
    @SerializedName("full")
    @Expose
    public String full;

    @SerializedName("banner")
    @Expose
    public String banner;


    /**
     * The order here must stay thumb, full, banner to match writeToParcel. A new field must be
     * added at the same position in both methods.
     */
    protected Images(Parcel in) {
        thumb = in.readString();
        full = in.readString();
        banner = in.readString();
    }

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(thumb);
        parcel.writeString(full);
        parcel.writeString(banner);
    }
}
