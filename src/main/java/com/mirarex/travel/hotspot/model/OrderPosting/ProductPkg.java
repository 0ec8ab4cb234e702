/*
 * Describes a product package with prices, an agent reference and its package options; Gson reads
 * it from JSON and it is passed between components as a Parcelable. The parcel form covers id,
 * description, details, both prices, AgentTicketReference and ProductId in that order. It leaves
 * packageOptions out, so an unparceled instance has packageOptions null.
 */
package com.mirarex.travel.hotspot.model.OrderPosting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductPkg implements Parcelable {

    /**
     * NA is only a field initializer; the Parcel constructor overwrites it, and details, with
     * whatever string was written, including null.
     */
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
    @SerializedName("PackageOptions")
    @Expose
    public ArrayList<PackageOptions> packageOptions;
    @SerializedName("AgentTicketReference")
    @Expose
    public String AgentTicketReference;
    @SerializedName("Id")
    @Expose
    public String id;
    @SerializedName("ProductId")
    @Expose
    public String ProductId;


    /**
     * Reads id first even though it is declared later, because the order must match writeToParcel
     * rather than the field declarations.
     */
    protected ProductPkg(Parcel in) {
        id = in.readString();
        description = in.readString();
        details = in.readString();
        originalPrice = in.readDouble();
        sellingPrice = in.readDouble();
        AgentTicketReference = in.readString();
        ProductId = in.readString();

    }

    public static final Creator<ProductPkg> CREATOR = new Creator<ProductPkg>() {
        @Override
        public ProductPkg createFromParcel(Parcel in) {
            return new ProductPkg(in);
        }

        @Override
        public ProductPkg[] newArray(int size) {
            return new ProductPkg[size];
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
        dest.writeDouble(originalPrice);
        dest.writeDouble(sellingPrice);
        dest.writeString(AgentTicketReference);
        dest.writeString(ProductId);

    }
}
