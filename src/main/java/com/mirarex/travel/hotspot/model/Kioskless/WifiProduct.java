/*
 * Holds one Wi-Fi product that Gson fills from JSON and that can pass between Android components
 * as a Parcelable. Gson sets the public fields through their @SerializedName keys. writeToParcel
 * and the Parcel constructor flatten and rebuild those same fields. A Parcel carries values
 * without names, so both sides must visit the fields in exactly the same order. Nested packages
 * are written and read through WifiProductPackage's own parceling code.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WifiProduct implements Parcelable {

    @SerializedName("Id")
    @Expose
    public String Id;
    @SerializedName("Name")
    @Expose
    public String Name;
    @SerializedName("SubTitle")
    @Expose
    public String SubTitle;
    @SerializedName("PriceRemarks")
    @Expose
    public String PriceRemarks;
    @SerializedName("Description")
    @Expose
    public String Description;
    @SerializedName("ImportantInfo")
    @Expose
    public String ImportantInfo;
    @SerializedName("AdditionalTips")
    @Expose
    public String AdditionalTips;
    @SerializedName("HowToUseVoucher")
    @Expose
    public String HowToUseVoucher;
    @SerializedName("ValidityAndCancellation")
    @Expose
    public String ValidityAndCancellation;
    @SerializedName("Address")
    @Expose
    public String Address;
    @SerializedName("ProductOpeningHours")
    @Expose
    public String ProductOpeningHours;
    @SerializedName("Duration")
    @Expose
    public String Duration;
    @SerializedName("Web")
    @Expose
    public String Web;
    @SerializedName("ImageUrl")
    @Expose
    public String ImageUrl;
    @SerializedName("IsInstantConfirmation")
    @Expose
    public Boolean IsInstantConfirmation;
    @SerializedName("IsWhiteStockLast")
    @Expose
    public Boolean IsWhiteStockLast;
    @SerializedName("IsActive")
    @Expose
    public Boolean IsActive;
    @SerializedName("PartnerName")
    @Expose
    public String PartnerName;
    @SerializedName("PartnerCode")
    @Expose
    public String PartnerCode;
    /**
     * Stays null when the JSON has no ProductPackages key, and a null list still survives a parcel
     * round trip.
     */
    @SerializedName("ProductPackages")
    @Expose
    public ArrayList<WifiProductPackage> ProductPackages = null;

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Reading one field out of turn
     * shifts every later value onto the wrong field.
     */
    protected WifiProduct(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        SubTitle = in.readString();
        PriceRemarks = in.readString();
        Description = in.readString();
        ImportantInfo = in.readString();
        AdditionalTips = in.readString();
        HowToUseVoucher = in.readString();
        ValidityAndCancellation = in.readString();
        Address = in.readString();
        ProductOpeningHours = in.readString();
        Duration = in.readString();
        Web = in.readString();
        ImageUrl = in.readString();
        // Each Boolean comes back from one byte. 0 gives null, 1 gives true, and any other value
        // gives false; writeToParcel uses 2 for false.
        byte tmpIsInstantConfirmation = in.readByte();
        IsInstantConfirmation = tmpIsInstantConfirmation == 0 ? null : tmpIsInstantConfirmation == 1;
        byte tmpIsWhiteStockLast = in.readByte();
        IsWhiteStockLast = tmpIsWhiteStockLast == 0 ? null : tmpIsWhiteStockLast == 1;
        byte tmpIsActive = in.readByte();
        IsActive = tmpIsActive == 0 ? null : tmpIsActive == 1;
        PartnerName = in.readString();
        PartnerCode = in.readString();
        // A list that was written as null (length -1) reads back as null, not as an empty list.
        ProductPackages = in.createTypedArrayList(WifiProductPackage.CREATOR);
    }

    /**
     * Parcel uses this to rebuild single instances and arrays of this type.
     */
    public static final Creator<WifiProduct> CREATOR = new Creator<WifiProduct>() {
        @Override
        public WifiProduct createFromParcel(Parcel in) {
            return new WifiProduct(in);
        }

        @Override
        public WifiProduct[] newArray(int size) {
            return new WifiProduct[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(SubTitle);
        dest.writeString(PriceRemarks);
        dest.writeString(Description);
        dest.writeString(ImportantInfo);
        dest.writeString(AdditionalTips);
        dest.writeString(HowToUseVoucher);
        dest.writeString(ValidityAndCancellation);
        dest.writeString(Address);
        dest.writeString(ProductOpeningHours);
        dest.writeString(Duration);
        dest.writeString(Web);
        dest.writeString(ImageUrl);
        // This tri-state encoding keeps null apart from false. For example, IsActive null writes
        // 0, true writes 1 and false writes 2.
        dest.writeByte((byte) (IsInstantConfirmation == null ? 0 : IsInstantConfirmation ? 1 : 2));
        dest.writeByte((byte) (IsWhiteStockLast == null ? 0 : IsWhiteStockLast ? 1 : 2));
        dest.writeByte((byte) (IsActive == null ? 0 : IsActive ? 1 : 2));
        dest.writeString(PartnerName);
        dest.writeString(PartnerCode);
        // Each package is written through its own writeToParcel without a class name, so the
        // reader must use WifiProductPackage.CREATOR to rebuild the list.
        dest.writeTypedList(ProductPackages);
    }
}
