/*
 * Maps a JSON object holding a day number and a time string, and carries it between components as
 * a Parcelable. The Parcel constructor must read the fields in exactly the order that
 * writeToParcel writes them.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Open implements Parcelable {
    @Expose
    @SerializedName("day")
    public Integer day;

    @Expose
    @SerializedName("time")
    public String time;

    protected Open(Parcel in) {
        // A flag byte of 0 means day was null, since a Parcel int cannot be null; for day 3 the
        // flag is 1, followed by 3.
        if (in.readByte() == 0) {
            day = null;
        } else {
            day = in.readInt();
        }
        time = in.readString();
    }

    public static final Creator<Open> CREATOR = new Creator<Open>() {
        @Override
        public Open createFromParcel(Parcel in) {
            return new Open(in);
        }

        @Override
        public Open[] newArray(int size) {
            return new Open[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (day == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(day);
        }
        parcel.writeString(time);
    }
}
