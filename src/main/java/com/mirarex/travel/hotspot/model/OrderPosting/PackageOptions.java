/*
 * Models a package option with pricing, ticket counts, redemption data and identifiers; Gson fills
 * it from JSON and it is passed on as a Parcelable. Its prices and TotalAmount are primitive
 * doubles, so they are parceled without presence bytes and hold 0 rather than null when the JSON
 * omits them. Only the protected Parcel constructor is declared, so callers outside the package
 * and its subclasses obtain instances through CREATOR or deserialization.
 */
package com.mirarex.travel.hotspot.model.OrderPosting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageOptions implements Parcelable {

    @SerializedName("Id")
    @Expose
    public String id;
    @SerializedName("Description")
    @Expose
    public String description;
    @SerializedName("Details")
    @Expose
    public String details;
    /**
     * Stays at 0.0 when the JSON key is missing; the same holds for sellingPrice and TotalAmount.
     */
    @SerializedName("OriginalPrice")
    @Expose
    public double originalPrice;
    @SerializedName("SellingPrice")
    @Expose
    public double sellingPrice;
    @SerializedName("AgentTicketReference")
    @Expose
    public String AgentTicketReference;
    @SerializedName("PackageId")
    @Expose
    public String PackageId;
    @SerializedName("QRCodeImageURL")
    @Expose
    public String QRCodeImageURL;
    @SerializedName("TotalTickets")
    @Expose
    public int TotalTickets;
    /**
     * Unlike the int TotalTickets, RedeemTickets is kept as text in the form the JSON gives it.
     */
    @SerializedName("RedeemTickets")
    @Expose
    public String RedeemTickets;
    @SerializedName("TotalAmount")
    @Expose
    public double TotalAmount;
    @SerializedName("RedeemDate")
    @Expose
    public String RedeemDate;
    @SerializedName("ProductPackageOptionsId")
    @Expose
    public String ProductPackageOptionsId;
    @SerializedName("ProductPackageId")
    @Expose
    public String ProductPackageId;
    @SerializedName("PackageOptionName")
    @Expose
    public String PackageOptionName;
    @SerializedName("VoucherId")
    @Expose
    public String VoucherId;


    /**
     * Reads fields in the order writeToParcel writes them; the doubles and the int carry no null
     * marker, so each always takes its full slot.
     */
    protected PackageOptions(Parcel in) {
        id = in.readString();
        description = in.readString();
        details = in.readString();
        originalPrice = in.readDouble();
        sellingPrice = in.readDouble();
        AgentTicketReference = in.readString();
        PackageId = in.readString();
        QRCodeImageURL = in.readString();
        TotalTickets = in.readInt();
        RedeemTickets = in.readString();
        TotalAmount = in.readDouble();
        RedeemDate = in.readString();
        ProductPackageOptionsId = in.readString();
        ProductPackageId = in.readString();
        PackageOptionName = in.readString();
        VoucherId = in.readString();
    }

    public static final Creator<PackageOptions> CREATOR = new Creator<PackageOptions>() {
        @Override
        public PackageOptions createFromParcel(Parcel in) {
            return new PackageOptions(in);
        }

        @Override
        public PackageOptions[] newArray(int size) {
            return new PackageOptions[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same sixteen values that the Parcel constructor reads back in sequence; a new
     * field must be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(details);
        dest.writeDouble(originalPrice);
        dest.writeDouble(sellingPrice);
        dest.writeString(AgentTicketReference);
        dest.writeString(PackageId);
        dest.writeString(QRCodeImageURL);
        dest.writeInt(TotalTickets);
        dest.writeString(RedeemTickets);
        dest.writeDouble(TotalAmount);
        dest.writeString(RedeemDate);
        dest.writeString(ProductPackageOptionsId);
        dest.writeString(ProductPackageId);
        dest.writeString(PackageOptionName);
        dest.writeString(VoucherId);
    }
}
