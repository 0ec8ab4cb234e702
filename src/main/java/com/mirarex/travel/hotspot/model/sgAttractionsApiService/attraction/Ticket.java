/*
 * Describes one purchasable ticket as Gson reads it from JSON, with nested Images, BookingPeriod
 * and RedemptionPeriod objects, and lets it travel between Android components as a Parcelable. A
 * Parcel has no field names, so writeToParcel and the Parcel constructor must walk the fields in
 * the same sequence. The nested objects go through writeParcelable and readParcelable with their
 * own class loaders. The boxed quantity and fixedDate each get a marker byte, so that null
 * survives the round trip.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.attraction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class Ticket implements Parcelable {

    @SerializedName("mask_id")
    @Expose
    public String maskId;
    @SerializedName("sku_id")
    @Expose
    public String skuId;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("chinese_title")
    @Expose
    public String chineseTitle;
    @SerializedName("productType")
    @Expose
    public ProductType productType;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("original_price")
    @Expose
    public String originalPrice;
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("tnc")
    @Expose
    public String tnc;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("quantity")
    @Expose
    public Integer quantity;
    @SerializedName("images")
    @Expose
    public Images images;
    @SerializedName("booking_period")
    @Expose
    public BookingPeriod bookingPeriod;
    @SerializedName("redemption_period")
    @Expose
    public RedemptionPeriod redemptionPeriod;
    @SerializedName("fixed_date")
    @Expose
    public Boolean fixedDate;

    /**
     * Fields are read strictly in the order writeToParcel wrote them. A single mismatch shifts
     * every later read onto the wrong bytes.
     */
    protected Ticket(Parcel in) {
        maskId = in.readString();
        skuId = in.readString();
        title = in.readString();
        chineseTitle = in.readString();
        productType = in.readParcelable(ProductType.class.getClassLoader());
        type = in.readString();
        originalPrice = in.readString();
        price = in.readString();
        tnc = in.readString();
        description = in.readString();
        // Marker byte 0 means quantity was null and no int follows. Any other value means the next
        // int holds the quantity.
        if (in.readByte() == 0) {
            quantity = null;
        } else {
            quantity = in.readInt();
        }
        images = in.readParcelable(Images.class.getClassLoader());
        bookingPeriod = in.readParcelable(BookingPeriod.class.getClassLoader());
        redemptionPeriod = in.readParcelable(RedemptionPeriod.class.getClassLoader());
        // 0 = null, 1 = true, 2 = false
        byte tmpFixedDate = in.readByte();
        // Any byte other than 0 or 1 also decodes to false, because only 1 compares equal.
        fixedDate = tmpFixedDate == 0 ? null : tmpFixedDate == 1;
    }

    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel in) {
            return new Ticket(in);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(maskId);
        parcel.writeString(skuId);
        parcel.writeString(title);
        parcel.writeString(chineseTitle);
        parcel.writeParcelable(productType, i);
        parcel.writeString(type);
        parcel.writeString(originalPrice);
        parcel.writeString(price);
        parcel.writeString(tnc);
        parcel.writeString(description);
        // Writing 0 alone for null, or 1 followed by the int, lets the reader tell an absent
        // quantity from 0. For example, quantity 5 is written as byte 1 and then int 5.
        if (quantity == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(quantity);
        }
        parcel.writeParcelable(images, i);
        parcel.writeParcelable(bookingPeriod, i);
        parcel.writeParcelable(redemptionPeriod, i);
        // Packs the Boolean into one byte so that null is kept: null writes 0, true writes 1 and
        // false writes 2.
        parcel.writeByte((byte) (fixedDate == null ? 0 : fixedDate ? 1 : 2));
    }
}
