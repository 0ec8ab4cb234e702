/*
 * City search result that Gson reads from CityUFI, CityName and CountryName, then passed between
 * Android components as a Parcel. cityUFI is a nullable Integer, so both parcel methods put a
 * one-byte presence marker in front of it.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CitySearchList implements Parcelable {

    @SerializedName("CityUFI")
    @Expose
    public Integer cityUFI;
    @SerializedName("CityName")
    @Expose
    public String cityName;

    @SerializedName("CountryName")
    @Expose
    public String countryName;

    protected CitySearchList(Parcel in) {
        // A marker of 0 means the writer saw a null cityUFI and wrote no int, so nothing more is
        // read for it. Any other marker is followed by the int value.
        if (in.readByte() == 0) {
            cityUFI = null;
        } else {
            cityUFI = in.readInt();
        }
        cityName = in.readString();
        countryName = in.readString();
    }

    public static final Creator<CitySearchList> CREATOR = new Creator<CitySearchList>() {
        @Override
        public CitySearchList createFromParcel(Parcel in) {
            return new CitySearchList(in);
        }

        @Override
        public CitySearchList[] newArray(int size) {
            return new CitySearchList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeInt takes a primitive int, and unboxing null would throw. For example, a cityUFI of
        // 42 writes byte 1 then 42, and a null writes byte 0 alone.
        if (cityUFI == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(cityUFI);
        }
        parcel.writeString(cityName);
        parcel.writeString(countryName);
    }
}
