/*
 * Pairs a product id with that product's list of OpeningHours, as Gson reads them from the
 * ProductId and OpeningHours keys.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductOpeningHours {

    @SerializedName("ProductId")
    @Expose
    public String productId;
    @SerializedName("OpeningHours")
    @Expose
    public ArrayList<OpeningHours> openingHours = null;

}
