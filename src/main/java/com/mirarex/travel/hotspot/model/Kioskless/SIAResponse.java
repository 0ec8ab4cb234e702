/*
 * Wraps a status string, a message, an optional previous reserve count and a nested SIAData as
 * Gson reads them, and parcels them for Android. The parcel order is status, message, count, data,
 * which differs from the field declaration order. Only writeToParcel and the constructor must
 * agree.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SIAResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("data")
    @Expose
    public SIAData data;
    @SerializedName("previousReserveCount")
    @Expose
    public Integer previousReserveCount;
    @SerializedName("message")
    @Expose
    public String message;

    protected SIAResponse(Parcel in) {
        status = in.readString();
        message = in.readString();
        // A flag byte comes before the count: 0 means null with no int after it, otherwise the
        // next int is the value. For example, bytes 1 then 3 give a count of 3.
        if (in.readByte() == 0) {
            previousReserveCount = null;
        } else {
            previousReserveCount = in.readInt();
        }
        data = in.readParcelable(SIAData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(message);
        if (previousReserveCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(previousReserveCount);
        }
        // Nested data goes last and is written through SIAData's own writeToParcel.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SIAResponse> CREATOR = new Creator<SIAResponse>() {
        @Override
        public SIAResponse createFromParcel(Parcel in) {
            return new SIAResponse(in);
        }

        @Override
        public SIAResponse[] newArray(int size) {
            return new SIAResponse[size];
        }
    };
}
