/*
 * Holds one review, made of a rating, text, the reviewer's first and last name and a creation time
 * string. Gson fills it from JSON, and it moves between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must keep the same field order.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Review implements Parcelable {

    @SerializedName("RatingCount")
    @Expose
    public double ratingCount;
    @SerializedName("ReviewDetails")
    @Expose
    public String reviewDetails;
    @SerializedName("FirstName")
    @Expose
    public String firstName;
    @SerializedName("LastName")
    @Expose
    public String lastName;
    @SerializedName("CreatedOn")
    @Expose
    public String createdOn;

    /**
     * Reads the double first, then four strings, in the same order writeToParcel writes them.
     * Reading a string where the double was written would corrupt every later field.
     */
    protected Review(Parcel in) {
        ratingCount = in.readDouble();
        reviewDetails = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        createdOn = in.readString();
    }

    public static final Creator<Review> CREATOR = new Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel in) {
            return new Review(in);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(ratingCount);
        dest.writeString(reviewDetails);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(createdOn);
    }
}
