/*
 * One line item of a rental order, filled by Gson from JSON or built directly through the
 * constructor.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MifiRentalHistroyDetail {

    @SerializedName("RentalDate")
    @Expose
    public String rentalDate;

    @SerializedName("PackageName")
    @Expose
    public String packageName;

    @SerializedName("CustomerCardBrand")
    @Expose
    public String customerCardBrand;

    @SerializedName("LastFourDigits")
    @Expose
    public String lastFourDigits;

    @SerializedName("Price")
    @Expose
    public Double price;

    public String isReturn;

    public MifiRentalHistroyDetail(String rentalDate, String packageName, String customerCardBrand, String lastFourDigits, Double price, String isReturn) {
        this.rentalDate = rentalDate;
        this.packageName = packageName;
        this.customerCardBrand = customerCardBrand;
        this.lastFourDigits = lastFourDigits;
        this.price = price;
        this.isReturn = isReturn;
    }
}
