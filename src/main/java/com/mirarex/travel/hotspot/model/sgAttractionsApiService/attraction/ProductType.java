/*
 * Holds one product-type string from the attractions JSON, read by Gson under the productType key.
 * It also passes that string between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must write and read that single string in the same order.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.attraction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductType implements Parcelable {

    @SerializedName("productType")
    @Expose
    public String productType;

    protected ProductType(Parcel in) {
        productType = in.readString();
    }

    public static final Creator<ProductType> CREATOR = new Creator<ProductType>() {
        @Override
        public ProductType createFromParcel(Parcel in) {
            return new ProductType(in);
        }

        @Override
        public ProductType[] newArray(int size) {
            return new ProductType[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are among the contents, so no flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(productType);
    }
}
