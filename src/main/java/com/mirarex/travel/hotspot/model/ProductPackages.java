/*
 * Holds one package of a product, with its prices and options, as Gson reads it from JSON, and
 * moves it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * must handle fields in the same order. The isEdited flag lives only in memory: it is never
 * written to the parcel, so a copy rebuilt from a parcel starts with it false.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductPackages implements Parcelable {

    @SerializedName("Id")
    @Expose
    public String id;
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
    @SerializedName("ProductId")
    @Expose
    public String ProductId;
    /**
     * Reads the same isEdited field that setEdited writes. That field is public, so callers may
     * also reach it directly.
     */
    public boolean getEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    @SerializedName("PackageOptions")
    @Expose
    public ArrayList<PackageOptions> packageOptions = null;

    /**
     * Local editing mark with no Gson annotations. writeToParcel skips it, so it resets to false
     * after a parcel round trip.
     */
    public boolean isEdited = false;

    /**
     * Reads values in exactly the order writeToParcel wrote them: four strings, two doubles, two
     * strings, then the typed list. Reordering either side would shift every later value into the
     * wrong field.
     */
    protected ProductPackages(Parcel in) {
        id = in.readString();
        description = in.readString();
        details = in.readString();
        originalPrice = in.readDouble();
        sellingPrice = in.readDouble();
        AgentTicketReference = in.readString();
        ProductId = in.readString();
        // Pairs with writeTypedList and uses PackageOptions.CREATOR to build each element. A list
        // written as null comes back as null.
        packageOptions = in.createTypedArrayList(PackageOptions.CREATOR);
    }

    public static final Creator<ProductPackages> CREATOR = new Creator<ProductPackages>() {
        @Override
        public ProductPackages createFromParcel(Parcel in) {
            return new ProductPackages(in);
        }

        @Override
        public ProductPackages[] newArray(int size) {
            return new ProductPackages[size];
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
        dest.writeTypedList(packageOptions);
    }
}
