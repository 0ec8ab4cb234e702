/*
 * Carries an order header that Gson builds from or writes to JSON, and that is passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because a parcel holds no field names, only values read back in
 * sequence. The nullable TotalAmount is the one field that needs a presence byte ahead of its
 * value.
 */
package com.mirarex.travel.hotspot.model.OrderPosting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order implements Parcelable {

    @SerializedName("Email")
    @Expose
    public String Email;
    @SerializedName("BillingEmail")
    @Expose
    public String BillingEmail;
    @SerializedName("CountryId")
    @Expose
    public String CountryId;
    @SerializedName("TotalAmount")
    @Expose
    public Double TotalAmount;
    @SerializedName("CustomerName")
    @Expose
    public String CustomerName;
    @SerializedName("PhoneNo")
    @Expose
    public String PhoneNo;
    @SerializedName("SalutationId")
    @Expose
    public String SalutationId;
    @SerializedName("CustomerId")
    @Expose
    public String CustomerId;
    @SerializedName("OrderReference")
    @Expose
    public String OrderReference;
    @SerializedName("OrderDate")
    @Expose
    public String OrderDate;


    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding or moving a field on one
     * side alone shifts every later read.
     */
    protected Order(Parcel in) {
        Email = in.readString();
        BillingEmail = in.readString();
        CountryId = in.readString();
        // A 0 flag means writeToParcel found TotalAmount null and wrote no double, so nothing is
        // read for it and the next read is CustomerName.
        if (in.readByte() == 0) {
            TotalAmount = null;
        } else {
            TotalAmount = in.readDouble();
        }
        CustomerName = in.readString();
        PhoneNo = in.readString();
        SalutationId = in.readString();
        CustomerId = in.readString();
        OrderReference = in.readString();
        OrderDate = in.readString();
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * Empty constructor for building an order in code before posting it; every field starts null.
     */
    public Order() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Email);
        dest.writeString(BillingEmail);
        dest.writeString(CountryId);
        if (TotalAmount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(TotalAmount);
        }
        dest.writeString(CustomerName);
        dest.writeString(PhoneNo);
        dest.writeString(SalutationId);
        dest.writeString(CustomerId);
        dest.writeString(OrderReference);
        dest.writeString(OrderDate);
    }
}
