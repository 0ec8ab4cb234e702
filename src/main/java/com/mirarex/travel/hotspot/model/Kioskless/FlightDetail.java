/*
 * Carries one flight's carrier, number, time and airport as strings. Gson fills these from JSON
 * through the serialized names, and the object can be passed between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must handle the four strings in the same
 * order, since a Parcel stores no field names.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightDetail implements Parcelable {

    @SerializedName("carrierCode")
    @Expose
    public String carrierCode;
    @SerializedName("flightNumber")
    @Expose
    public String flightNumber;
    @SerializedName("dateTime")
    @Expose
    public String dateTime;
    @SerializedName("airportCode")
    @Expose
    public String airportCode;

    /**
     * Called only through CREATOR, and reads in exactly the order writeToParcel writes.
     */
    protected FlightDetail(Parcel in) {
        carrierCode = in.readString();
        flightNumber = in.readString();
        dateTime = in.readString();
        airportCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carrierCode);
        dest.writeString(flightNumber);
        dest.writeString(dateTime);
        dest.writeString(airportCode);
    }

    /**
     * Zero means the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightDetail> CREATOR = new Creator<FlightDetail>() {
        @Override
        public FlightDetail createFromParcel(Parcel in) {
            return new FlightDetail(in);
        }

        @Override
        public FlightDetail[] newArray(int size) {
            return new FlightDetail[size];
        }
    };
}
