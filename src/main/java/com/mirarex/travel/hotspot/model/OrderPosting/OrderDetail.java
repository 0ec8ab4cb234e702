/*
 * Describes one booked item of an order, with its status, dates, tickets, QR image, package lists
 * and reviews; Gson reads it from JSON and it moves between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel walk the same field sequence, nesting the
 * OrderProductPkg, ProductPkg and Review lists through their CREATORs. The primitive StatusId,
 * TotalAmount and TotalTickets hold 0 when the JSON omits them, while IsFreeVoucher keeps a
 * three-way null, true or false through the parcel.
 */
package com.mirarex.travel.hotspot.model.OrderPosting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.Review;

import java.util.ArrayList;

public class OrderDetail implements Parcelable {

    @SerializedName("TicketDate")
    @Expose
    public String TicketDate;
    /**
     * Has no Expose annotation, so a Gson instance that requires Expose neither reads nor writes
     * it; it still travels through the parcel.
     */
    public String OrderReference;
    @SerializedName("RedeemDate")
    @Expose
    public String RedeemDate;
    @SerializedName("ImageUrl")
    @Expose
    public String ImageUrl;
    @SerializedName("Name")
    @Expose
    public String Name;
    @SerializedName("Description")
    @Expose
    public String Description;
    @SerializedName("Id")
    @Expose
    public String Id;
    @SerializedName("OrderId")
    @Expose
    public String OrderId;
    @SerializedName("StatusId")
    @Expose
    public int StatusId;
    @SerializedName("StatusName")
    @Expose
    public String StatusName;
    @SerializedName("BookingNo")
    @Expose
    public String BookingNo;
    @SerializedName("ProductId")
    @Expose
    public String ProductId;
    @SerializedName("QRCodeImageURL")
    @Expose
    public String QRCodeImageURL;
    @SerializedName("TotalAmount")
    @Expose
    public double TotalAmount;
    @SerializedName("TotalTickets")
    @Expose
    public int TotalTickets;
    @SerializedName("OrderProductPkgOption")
    @Expose
    public ArrayList<OrderProductPkg> orderProductPkgs;

    /**
     * Package list from the ProductPkg key; packageOptions is not part of ProductPkg's parcel
     * form, so it is null in these elements after unparceling.
     */
    @SerializedName("ProductPkg")
    @Expose
    public ArrayList<ProductPkg> ProductPkg_2;

    @SerializedName("OrderDate")
    @Expose
    public String OrderDate;
    @SerializedName("ConfirmedDate")
    @Expose
    public String ConfirmedDate;
    @SerializedName("CancelDate")
    @Expose
    public String CancelDate;
    @SerializedName("RefundDate")
    @Expose
    public String RefundDate;
    /**
     * Like OrderReference, this field lacks Expose but is still carried by the parcel.
     */
    public String Last4Digits;
    @SerializedName("Review")
    @Expose
    public ArrayList<Review> review = null;
    @SerializedName("IsFreeVoucher")
    @Expose
    public Boolean IsFreeVoucher;
    @SerializedName("ExpireDate")
    @Expose
    public String ExpireDate;


    protected OrderDetail(Parcel in) {
        TicketDate = in.readString();
        OrderReference = in.readString();
        RedeemDate = in.readString();
        ImageUrl = in.readString();
        Name = in.readString();
        Description = in.readString();
        Id = in.readString();
        OrderId = in.readString();
        StatusId = in.readInt();
        StatusName = in.readString();
        BookingNo = in.readString();
        ProductId = in.readString();
        QRCodeImageURL = in.readString();
        TotalAmount = in.readDouble();
        TotalTickets = in.readInt();
        // Each typed list is rebuilt through its element class's CREATOR; a null list written by
        // writeTypedList reads back as null rather than empty.
        orderProductPkgs = in.createTypedArrayList(OrderProductPkg.CREATOR);
        ProductPkg_2 = in.createTypedArrayList(ProductPkg.CREATOR);
        OrderDate = in.readString();
        ConfirmedDate = in.readString();
        CancelDate = in.readString();
        RefundDate = in.readString();
        Last4Digits = in.readString();
        review = in.createTypedArrayList(Review.CREATOR);
        // Decodes writeToParcel's flag: 0 gives null, 1 gives true, and 2 or any other value gives
        // false.
        byte tmpIsFreeVoucher = in.readByte();
        IsFreeVoucher = tmpIsFreeVoucher == 0 ? null : tmpIsFreeVoucher == 1;
        ExpireDate = in.readString();
    }

    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel in) {
            return new OrderDetail(in);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };

    /**
     * Leaves every field null or 0; review is already null from its initializer, so this
     * assignment changes nothing.
     */
    public OrderDetail() {
        review = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TicketDate);
        dest.writeString(OrderReference);
        dest.writeString(RedeemDate);
        dest.writeString(ImageUrl);
        dest.writeString(Name);
        dest.writeString(Description);
        dest.writeString(Id);
        dest.writeString(OrderId);
        dest.writeInt(StatusId);
        dest.writeString(StatusName);
        dest.writeString(BookingNo);
        dest.writeString(ProductId);
        dest.writeString(QRCodeImageURL);
        dest.writeDouble(TotalAmount);
        dest.writeInt(TotalTickets);
        dest.writeTypedList(orderProductPkgs);
        dest.writeTypedList(ProductPkg_2);
        dest.writeString(OrderDate);
        dest.writeString(ConfirmedDate);
        dest.writeString(CancelDate);
        dest.writeString(RefundDate);
        dest.writeString(Last4Digits);
        dest.writeTypedList(review);
        // Encodes the nullable Boolean in one byte, with null as 0, true as 1 and false as 2, so
        // null survives the round trip.
        dest.writeByte((byte) (IsFreeVoucher == null ? 0 : IsFreeVoucher ? 1 : 2));
        dest.writeString(ExpireDate);
    }
}
