/*
 * Describes one package option with prices, validity dates, quantity limits and a set of nullable
 * yes/no flags, filled from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel and the parcel constructor form a positional format in which each field is written
 * and read at the same position, so adding or reordering a field means changing both. Nullable
 * Boolean fields use a one-byte three-state code. Nullable Integer fields use a presence byte
 * followed by the value, so null survives the round trip instead of becoming false or zero.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageOptions  implements Parcelable
{

    @SerializedName("Id")
    @Expose
    public String id;

    @SerializedName("PackageId")
    @Expose
    public String PackageId;

    @SerializedName("Description")
    @Expose
    public String description;

    @SerializedName("Details")
    @Expose
    public String details;

    @SerializedName("OriginalPrice")
    @Expose
    public double originalPrice;

    @SerializedName("SellingPrice")
    @Expose
    public double sellingPrice;

    @SerializedName("AgentTicketReference")
    @Expose
    public String AgentTicketReference;

    /**
     * Boxed Boolean so a missing JSON key stays null rather than false; the same holds for the
     * other Boolean fields here.
     */
    @SerializedName("IsOpenTicket")
    @Expose
    public Boolean isOpenTicket;

    @SerializedName("IsFreeVoucher")
    @Expose
    public Boolean isFreeVoucher;

    @SerializedName("IsNoExpiryDate")
    @Expose
    public Boolean isNoExpiryDate;

    @SerializedName("StartDate")
    @Expose
    public String startDate;

    @SerializedName("EndDate")
    @Expose
    public String endDate;

    @SerializedName("IsUnlimitedQuantity")
    @Expose
    public Boolean isUnlimitedQuantity;

    /**
     * Boxed Integer so an absent quantity can be told apart from zero.
     */
    @SerializedName("Quantity")
    @Expose
    public Integer quantity;

    @SerializedName("LeftOverQuantity")
    @Expose
    public Integer leftOverQuantity;

    @SerializedName("IsOneActiveAtOneTime")
    @Expose
    public Boolean isOneActiveAtOneTime;

    @SerializedName("IsOncePerLifeTime")
    @Expose
    public Boolean isOncePerLifeTime;

    @SerializedName("IsProductLevelFreeVoucher")
    @Expose
    public Boolean isProductLevelFreeVoucher;

    protected PackageOptions(Parcel in) {
        id = in.readString();
        description = in.readString();
        details = in.readString();
        originalPrice = in.readDouble();
        sellingPrice = in.readDouble();
        AgentTicketReference = in.readString();
        PackageId = in.readString();
        byte tmpIsOpenTicket = in.readByte();
        // Byte 0 means null, 1 means true and any other value means false; for example a written 2
        // decodes as false because 2 == 1 fails.
        isOpenTicket = tmpIsOpenTicket == 0 ? null : tmpIsOpenTicket == 1;
        byte tmpIsFreeVoucher = in.readByte();
        isFreeVoucher = tmpIsFreeVoucher == 0 ? null : tmpIsFreeVoucher == 1;
        byte tmpIsNoExpiryDate = in.readByte();
        isNoExpiryDate = tmpIsNoExpiryDate == 0 ? null : tmpIsNoExpiryDate == 1;
        startDate = in.readString();
        endDate = in.readString();
        byte tmpIsUnlimitedQuantity = in.readByte();
        isUnlimitedQuantity = tmpIsUnlimitedQuantity == 0 ? null : tmpIsUnlimitedQuantity == 1;
        // Presence byte: 0 means no int follows, so the int is read only when the flag is
        // non-zero; reading it unconditionally would shift every later field.
        if (in.readByte() == 0) {
            quantity = null;
        } else {
            quantity = in.readInt();
        }
        if (in.readByte() == 0) {
            leftOverQuantity = null;
        } else {
            leftOverQuantity = in.readInt();
        }
        byte tmpIsOneActiveAtOneTime = in.readByte();
        isOneActiveAtOneTime = tmpIsOneActiveAtOneTime == 0 ? null : tmpIsOneActiveAtOneTime == 1;
        byte tmpIsOncePerLifeTime = in.readByte();
        isOncePerLifeTime = tmpIsOncePerLifeTime == 0 ? null : tmpIsOncePerLifeTime == 1;
        byte tmpIsProductLevelFreeVoucher = in.readByte();
        isProductLevelFreeVoucher = tmpIsProductLevelFreeVoucher == 0 ? null : tmpIsProductLevelFreeVoucher == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(details);
        dest.writeDouble(originalPrice);
        dest.writeDouble(sellingPrice);
        dest.writeString(AgentTicketReference);
        dest.writeString(PackageId);
        // Encodes null as 0, true as 1 and false as 2, matching the decode in the constructor.
        dest.writeByte((byte) (isOpenTicket == null ? 0 : isOpenTicket ? 1 : 2));
        dest.writeByte((byte) (isFreeVoucher == null ? 0 : isFreeVoucher ? 1 : 2));
        dest.writeByte((byte) (isNoExpiryDate == null ? 0 : isNoExpiryDate ? 1 : 2));
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeByte((byte) (isUnlimitedQuantity == null ? 0 : isUnlimitedQuantity ? 1 : 2));
        // For example quantity 5 is written as byte 1 then int 5, while null is written as a
        // single byte 0 with no int after it.
        if (quantity == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(quantity);
        }
        if (leftOverQuantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(leftOverQuantity);
        }
        dest.writeByte((byte) (isOneActiveAtOneTime == null ? 0 : isOneActiveAtOneTime ? 1 : 2));
        dest.writeByte((byte) (isOncePerLifeTime == null ? 0 : isOncePerLifeTime ? 1 : 2));
        dest.writeByte((byte) (isProductLevelFreeVoucher == null ? 0 : isProductLevelFreeVoucher ? 1 : 2));
    }

    /**
     * Returns 0 because no field written here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static field the platform looks up by name to rebuild instances; newArray only allocates an
     * array of nulls.
     */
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
}
