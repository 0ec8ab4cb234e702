/*
 * Represents one package option line inside an order item, carrying voucher, QR image and ticket
 * data plus three nullable prices. The Parcel constructor and writeToParcel process the fields in
 * one fixed order. Each Double price is preceded by a presence byte so that null prices survive
 * parceling.
 */
package com.mirarex.travel.hotspot.model.OrderPosting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderProductPkg implements Parcelable {
    @SerializedName("ProductPackageOptionsId")
    @Expose
    public String ProductPackageOptionsId;
    @SerializedName("VoucherId")
    @Expose
    public String VoucherId;
    @SerializedName("QRCodeImageURL")
    @Expose
    public String QRCodeImageURL;
    @SerializedName("AgentTicketReference")
    @Expose
    public String AgentTicketReference;
    /**
     * Primitive int, so a missing TotalTickets key in the JSON leaves it at 0 rather than null.
     */
    @SerializedName("TotalTickets")
    @Expose
    public int TotalTickets;
    @SerializedName("PackageName")
    @Expose
    public String PackageName;
    @SerializedName("OriginalPrice")
    @Expose
    public Double OriginalPrice;
    @SerializedName("SellingPrice")
    @Expose
    public Double SellingPrice;
    @SerializedName("TotalAmount")
    @Expose
    public Double TotalAmount;


    /**
     * Mirrors writeToParcel field for field; each of the three price reads starts with the flag
     * byte that says whether a double follows.
     */
    protected OrderProductPkg(Parcel in) {
        ProductPackageOptionsId = in.readString();
        VoucherId = in.readString();
        QRCodeImageURL = in.readString();
        AgentTicketReference = in.readString();
        TotalTickets = in.readInt();
        PackageName = in.readString();
        // Flag 0 means null and no double follows; for example, OriginalPrice null and
        // SellingPrice 9.5 are written as byte 0, then byte 1 followed by 9.5.
        if (in.readByte() == 0) {
            OriginalPrice = null;
        } else {
            OriginalPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            SellingPrice = null;
        } else {
            SellingPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            TotalAmount = null;
        } else {
            TotalAmount = in.readDouble();
        }
    }

    public static final Creator<OrderProductPkg> CREATOR = new Creator<OrderProductPkg>() {
        @Override
        public OrderProductPkg createFromParcel(Parcel in) {
            return new OrderProductPkg(in);
        }

        @Override
        public OrderProductPkg[] newArray(int size) {
            return new OrderProductPkg[size];
        }
    };

    /**
     * Empty constructor for Gson or for building the object in code; all references start null and
     * TotalTickets starts at 0.
     */
    public OrderProductPkg() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ProductPackageOptionsId);
        dest.writeString(VoucherId);
        dest.writeString(QRCodeImageURL);
        dest.writeString(AgentTicketReference);
        dest.writeInt(TotalTickets);
        dest.writeString(PackageName);
        // Writes 0 for a null price, or 1 followed by the value, matching the reads in the Parcel
        // constructor.
        if (OriginalPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(OriginalPrice);
        }
        if (SellingPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(SellingPrice);
        }
        if (TotalAmount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(TotalAmount);
        }
    }
}
