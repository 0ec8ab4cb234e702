/*
 * Holds one blocked-date record that Gson reads from the "ID" and "BlockDate" JSON keys, and lets
 * it travel between Android components as a Parcel. The parcel constructor and writeToParcel must
 * keep the same field order.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockDate implements Parcelable {
    @Expose
    @SerializedName("ID")
    public String ID;
    @Expose
    @SerializedName("BlockDate")
    public String BlockDate;

    /**
     * Reads ID and then BlockDate, the same order writeToParcel writes them. Swapping either side
     * would swap the two values.
     */
    protected BlockDate(Parcel in) {
        ID = in.readString();
        BlockDate = in.readString();
    }

    public static final Creator<BlockDate> CREATOR = new Creator<BlockDate>() {
        @Override
        public BlockDate createFromParcel(Parcel in) {
            return new BlockDate(in);
        }

        @Override
        public BlockDate[] newArray(int size) {
            return new BlockDate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(BlockDate);
    }
}
