/*
 * Holds the start and end strings of a redemption window, filled from JSON by Gson and sent
 * between Android components as a Parcelable. The Parcel constructor reads the two strings in the
 * order writeToParcel writes them.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.attraction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedemptionPeriod implements Parcelable {

    @SerializedName("start_date")
    @Expose
    public String startDate;
    @SerializedName("end_date")
    @Expose
    public String endDate;

    /**
     * A Parcel carries no field names, so this read order must mirror writeToParcel exactly, or
     * the start and end values trade places.
     */
    protected RedemptionPeriod(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
    }

    public static final Creator<RedemptionPeriod> CREATOR = new Creator<RedemptionPeriod>() {
        @Override
        public RedemptionPeriod createFromParcel(Parcel in) {
            return new RedemptionPeriod(in);
        }

        @Override
        public RedemptionPeriod[] newArray(int size) {
            return new RedemptionPeriod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(startDate);
        parcel.writeString(endDate);
    }
}
