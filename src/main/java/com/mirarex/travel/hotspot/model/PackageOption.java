/*
 * Holds one priced option of a product, filled from JSON by Gson and passed between Android
 * components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so both must change together, and CREATOR is the entry point the
 * platform uses to rebuild an instance.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageOption implements Parcelable {
    @SerializedName("Id")
    @Expose
    public String id;

    @SerializedName("ProductId")
    @Expose
    public String ProductId;

    @SerializedName("Description")
    @Expose
    public String description = "NA";

    @SerializedName("Details")
    @Expose
    public String details = "NA";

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
     * Reads id, description, details, both prices, the agent reference and ProductId in that
     * order; ProductId comes last even though it is declared second.
     */
    protected PackageOption(Parcel in) {
        id = in.readString();
        description = in.readString();
        details = in.readString();
        originalPrice = in.readDouble();
        sellingPrice = in.readDouble();
        AgentTicketReference = in.readString();
        ProductId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(details);
        dest.writeDouble(originalPrice);
        dest.writeDouble(sellingPrice);
        dest.writeString(AgentTicketReference);
        dest.writeString(ProductId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PackageOption> CREATOR = new Creator<PackageOption>() {
        @Override
        public PackageOption createFromParcel(Parcel in) {
            return new PackageOption(in);
        }

        @Override
        public PackageOption[] newArray(int size) {
            return new PackageOption[size];
        }
    };
}
