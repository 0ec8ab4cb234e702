/*
 * Describes one Wi-Fi plan as Gson reads it, with prices, sequence, default and selected flags and
 * identifiers, and parcels it for Android. Nullable numbers are written as a flag byte followed by
 * the value, and each Boolean as a single 0/1/2 byte. The parcel order is id, packageId,
 * kioskOptionId, name, the two prices, sequence, the two flags, then details. This is not the
 * declaration order, so writeToParcel and the constructor must change together.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WifiPlan implements Parcelable {

    @SerializedName("Id")
    @Expose
    public String id;
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("OriginalPrice")
    @Expose
    public Double originalPrice;
    @SerializedName("SellingPrice")
    @Expose
    public Double sellingPrice;
    @SerializedName("Sequence")
    @Expose
    public Integer sequence;
    @SerializedName("IsDefault")
    @Expose
    public Boolean isDefault;
    /**
     * Set to false before any read, but the parcel constructor overwrites it, and a byte of 0
     * makes it null.
     */
    @SerializedName("IsSelected")
    @Expose
    public Boolean isSelected = false;
    @SerializedName("Details")
    @Expose
    public String details;
    @SerializedName("KioskOptionId")
    @Expose
    public Integer kioskOptionId;
    @SerializedName("PackageId")
    @Expose
    public String packageId;

    protected WifiPlan(Parcel in) {
        id = in.readString();
        packageId = in.readString();
        if (in.readByte() == 0) {
            kioskOptionId = null;
        } else {
            kioskOptionId = in.readInt();
        }
        name = in.readString();
        // Prices use the same flag scheme with a double: originalPrice 12.5 is stored as byte 1
        // then 12.5, and null as byte 0 alone.
        if (in.readByte() == 0) {
            originalPrice = null;
        } else {
            originalPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            sellingPrice = null;
        } else {
            sellingPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            sequence = null;
        } else {
            sequence = in.readInt();
        }
        byte tmpIsDefault = in.readByte();
        isDefault = tmpIsDefault == 0 ? null : tmpIsDefault == 1;
        // Byte 1 gives true, 2 gives false and 0 gives null.
        byte tmpIsSelected = in.readByte();
        isSelected = tmpIsSelected == 0 ? null : tmpIsSelected == 1;
        details = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(packageId);
        // kioskOptionId comes after packageId here, matching the constructor's third read.
        if (kioskOptionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(kioskOptionId);
        }
        dest.writeString(name);
        if (originalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(originalPrice);
        }
        if (sellingPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(sellingPrice);
        }
        if (sequence == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sequence);
        }
        // Maps null, true and false to 0, 1 and 2 for the constructor's readByte checks.
        dest.writeByte((byte) (isDefault == null ? 0 : isDefault ? 1 : 2));
        dest.writeByte((byte) (isSelected == null ? 0 : isSelected ? 1 : 2));
        dest.writeString(details);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WifiPlan> CREATOR = new Creator<WifiPlan>() {
        @Override
        public WifiPlan createFromParcel(Parcel in) {
            return new WifiPlan(in);
        }

        @Override
        public WifiPlan[] newArray(int size) {
            return new WifiPlan[size];
        }
    };
}
