/*
 * Holds one product's opening times for a day, decoded from JSON by Gson and passed between
 * Android components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR is how Android rebuilds instances.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpeningHours  implements Parcelable {

    @SerializedName("Id")
    @Expose
    public String Id;
    @SerializedName("ProductId")
    @Expose
    public String ProductId;
    @SerializedName("Day")
    @Expose
    public String Day;
    /**
     * Boxed flags stay null when their key is missing, and the parcel code keeps that null.
     */
    @SerializedName("IsOpen24Hours")
    @Expose
    public Boolean IsOpen24Hours;
    @SerializedName("IsHolidayWorking")
    @Expose
    public Boolean IsHolidayWorking;
    @SerializedName("IsOpenAllDays")
    @Expose
    public Boolean IsOpenAllDays;
    /**
     * Times stay as strings in whatever format the JSON supplies; nothing here parses them.
     */
    @SerializedName("StartTime")
    @Expose
    public String StartTime;
    @SerializedName("EndTime")
    @Expose
    public String EndTime;

    protected OpeningHours(Parcel in) {
        Id = in.readString();
        ProductId = in.readString();
        Day = in.readString();
        // Byte 0 reads back as null, 1 as true, any other value as false. Example: a false
        // IsOpenAllDays is written as 2 and read back as false.
        byte tmpIsOpen24Hours = in.readByte();
        IsOpen24Hours = tmpIsOpen24Hours == 0 ? null : tmpIsOpen24Hours == 1;
        byte tmpIsHolidayWorking = in.readByte();
        IsHolidayWorking = tmpIsHolidayWorking == 0 ? null : tmpIsHolidayWorking == 1;
        byte tmpIsOpenAllDays = in.readByte();
        IsOpenAllDays = tmpIsOpenAllDays == 0 ? null : tmpIsOpenAllDays == 1;
        StartTime = in.readString();
        EndTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(ProductId);
        dest.writeString(Day);
        // Writes null as 0, true as 1 and false as 2, matching the reader; reordering these lines
        // on one side only corrupts every field read after them.
        dest.writeByte((byte) (IsOpen24Hours == null ? 0 : IsOpen24Hours ? 1 : 2));
        dest.writeByte((byte) (IsHolidayWorking == null ? 0 : IsHolidayWorking ? 1 : 2));
        dest.writeByte((byte) (IsOpenAllDays == null ? 0 : IsOpenAllDays ? 1 : 2));
        dest.writeString(StartTime);
        dest.writeString(EndTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OpeningHours> CREATOR = new Creator<OpeningHours>() {
        @Override
        public OpeningHours createFromParcel(Parcel in) {
            return new OpeningHours(in);
        }

        @Override
        public OpeningHours[] newArray(int size) {
            return new OpeningHours[size];
        }
    };
}
