/*
 * Plain Gson model for one package choice: selling and original price plus title and details text,
 * with no behaviour and no Parcelable support.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageOption {

    @SerializedName("SellingPrice")
    @Expose
    public Double sellingPrice;
    @SerializedName("OriginalPrice")
    @Expose
    public Double originalPrice;
    @SerializedName("Title")
    @Expose
    public String title;
    @SerializedName("Details")
    @Expose
    public String details;

}
