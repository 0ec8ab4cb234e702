/*
 * Holds one history entry, a rental number and a creation time string, read from JSON by Gson and
 * passed between Android components as a Parcelable.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RentalPkgHistoryList implements Parcelable {

    @SerializedName("RentalNo")
    @Expose
    public String rentalNo;

    @SerializedName("CreatedOn")
    @Expose
    public String createdOn;

    /**
     * Reads rentalNo before createdOn, matching the write order in writeToParcel. Swapping either
     * side would exchange the two values.
     */
    protected RentalPkgHistoryList(Parcel in) {
        rentalNo = in.readString();
        createdOn = in.readString();
    }

    public static final Creator<RentalPkgHistoryList> CREATOR = new Creator<RentalPkgHistoryList>() {
        @Override
        public RentalPkgHistoryList createFromParcel(Parcel in) {
            return new RentalPkgHistoryList(in);
        }

        @Override
        public RentalPkgHistoryList[] newArray(int size) {
            return new RentalPkgHistoryList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two strings in the order the Parcel constructor reads them and ignores flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rentalNo);
        dest.writeString(createdOn);
    }
}
