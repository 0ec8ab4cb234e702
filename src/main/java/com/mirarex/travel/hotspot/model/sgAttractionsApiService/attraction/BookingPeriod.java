/*
 * Holds a start date and an end date as strings, read from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes the two strings, and the Parcel constructor
 * reads them back in the same order.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.attraction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingPeriod implements Parcelable {

    @SerializedName("start_date")
    @Expose
    public String startDate;
    @SerializedName("end_date")
    @Expose
    public String endDate;

    /**
     * Reads startDate and then endDate. Swapping the order here or in writeToParcel would silently
     * exchange the two dates.
     */
    protected BookingPeriod(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
    }

    public static final Creator<BookingPeriod> CREATOR = new Creator<BookingPeriod>() {
        @Override
        public BookingPeriod createFromParcel(Parcel in) {
            return new BookingPeriod(in);
        }

        @Override
        public BookingPeriod[] newArray(int size) {
            return new BookingPeriod[size];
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
