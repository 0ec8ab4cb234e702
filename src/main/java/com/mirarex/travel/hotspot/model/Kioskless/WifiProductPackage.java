/*
 * Holds one package of a Wi-Fi product, with its prices, campaign fields and list of plans. Gson
 * fills it from JSON, and it can pass between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order. Nested plans are rebuilt with
 * WifiPlan's CREATOR.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WifiProductPackage implements Parcelable {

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
     * The prices are boxed Doubles, so a missing price stays null instead of becoming 0.0.
     */
    @SerializedName("OriginalPrice")
    @Expose
    public Double originalPrice;
    @SerializedName("SellingPrice")
    @Expose
    public Double sellingPrice;
    @SerializedName("CampaignName")
    @Expose
    public String campaignName;
    @SerializedName("CampaignCode")
    @Expose
    public String campaignCode;
    @SerializedName("WifiPlans")
    @Expose
    public List<WifiPlan> wifiPlans = null;

    protected WifiProductPackage(Parcel in) {
        id = in.readString();
        description = in.readString();
        details = in.readString();
        // Each price is preceded by a presence byte. A 0 means null and no double follows, so
        // readDouble must be skipped. Any other value means a double follows.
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
        campaignName = in.readString();
        campaignCode = in.readString();
        wifiPlans = in.createTypedArrayList(WifiPlan.CREATOR);
    }

    public static final Creator<WifiProductPackage> CREATOR = new Creator<WifiProductPackage>() {
        @Override
        public WifiProductPackage createFromParcel(Parcel in) {
            return new WifiProductPackage(in);
        }

        @Override
        public WifiProductPackage[] newArray(int size) {
            return new WifiProductPackage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(details);
        // For example, a sellingPrice of 12.5 writes byte 1 and then 12.5, while null writes only
        // byte 0. The constructor relies on this byte to know whether to read a double.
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
        dest.writeString(campaignName);
        dest.writeString(campaignCode);
        dest.writeTypedList(wifiPlans);
    }
}
