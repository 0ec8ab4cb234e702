/*
 * Pairs an opening and a closing time value, filled from JSON by Gson and passed as a Parcelable
 * by nesting the two Parcelables.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Period implements Parcelable
{

    @SerializedName("open")
    @Expose
    public Open open;
    @SerializedName("close")
    @Expose
    public Close close;

    /**
     * Reads close before open, matching writeToParcel; each read uses the class loader of the
     * expected type to resolve the class name stored in the parcel.
     */
    protected Period(Parcel in) {
        close = in.readParcelable(Close.class.getClassLoader());
        open = in.readParcelable(Open.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(close, flags);
        dest.writeParcelable(open, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Period> CREATOR = new Creator<Period>() {
        @Override
        public Period createFromParcel(Parcel in) {
            return new Period(in);
        }

        @Override
        public Period[] newArray(int size) {
            return new Period[size];
        }
    };
}
