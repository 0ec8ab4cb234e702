/*
 * Holds two optional flags and two lists of FlightDetail as Gson reads them, and carries them
 * across Android components as a Parcelable. The lists are parcelled with FlightDetail.CREATOR, so
 * each element goes through FlightDetail's own string order. The constructor reads a flag, the
 * arrival list, the departure list and another flag, which is the same order writeToParcel uses.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SIAData implements Parcelable {

    @SerializedName("sqOrMiTicket")
    @Expose
    public Boolean sqOrMiTicket;
    @SerializedName("arrivalToRequestedAirportList")
    @Expose
    public ArrayList<FlightDetail> arrivalToRequestedAirportList = null;
    @SerializedName("departureFromAirportList")
    @Expose
    public ArrayList<FlightDetail> departureFromAirportList = null;
    @SerializedName("groupBooking")
    @Expose
    public Boolean groupBooking;

    protected SIAData(Parcel in) {
        // 0 restores null, 1 gives true and any other byte gives false, matching the 0/1/2 code
        // written below.
        byte tmpSqOrMiTicket = in.readByte();
        sqOrMiTicket = tmpSqOrMiTicket == 0 ? null : tmpSqOrMiTicket == 1;
        // A null list written by writeTypedList comes back as null rather than empty.
        arrivalToRequestedAirportList = in.createTypedArrayList(FlightDetail.CREATOR);
        departureFromAirportList = in.createTypedArrayList(FlightDetail.CREATOR);
        byte tmpGroupBooking = in.readByte();
        groupBooking = tmpGroupBooking == 0 ? null : tmpGroupBooking == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (sqOrMiTicket == null ? 0 : sqOrMiTicket ? 1 : 2));
        dest.writeTypedList(arrivalToRequestedAirportList);
        dest.writeTypedList(departureFromAirportList);
        dest.writeByte((byte) (groupBooking == null ? 0 : groupBooking ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SIAData> CREATOR = new Creator<SIAData>() {
        @Override
        public SIAData createFromParcel(Parcel in) {
            return new SIAData(in);
        }

        @Override
        public SIAData[] newArray(int size) {
            return new SIAData[size];
        }
    };
}
