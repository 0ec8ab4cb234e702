/*
 * Describes a voucher product as Gson reads it from JSON: mostly display text, plus three optional
 * flags and a nested ProductPackages object. The object can also be passed through an Android
 * Parcel. writeToParcel writes fourteen strings, then three flag bytes, then the nested object,
 * and the protected constructor reads them back in that same sequence. Any field added to one side
 * must be added at the same position on the other.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.ProductPackages;

public class PackageVoucher implements Parcelable {

    @SerializedName("Id")
    @Expose
    public String Id;
    @SerializedName("Name")
    @Expose
    public String Name;
    @SerializedName("SubTitle")
    @Expose
    public String SubTitle;
    @SerializedName("PriceRemarks")
    @Expose
    public String PriceRemarks;
    @SerializedName("Description")
    @Expose
    public String Description;
    @SerializedName("ImportantInfo")
    @Expose
    public String ImportantInfo;
    @SerializedName("AdditionalTips")
    @Expose
    public String AdditionalTips;
    @SerializedName("HowToUseVoucher")
    @Expose
    public String HowToUseVoucher;
    @SerializedName("ValidityAndCancellation")
    @Expose
    public String ValidityAndCancellation;
    @SerializedName("Address")
    @Expose
    public String Address;
    @SerializedName("ProductOpeningHours")
    @Expose
    public String ProductOpeningHours;
    @SerializedName("Duration")
    @Expose
    public String Duration;
    @SerializedName("Web")
    @Expose
    public String Web;
    @SerializedName("ImageUrl")
    @Expose
    public String ImageUrl;
    @SerializedName("IsInstantConfirmation")
    @Expose
    public Boolean IsInstantConfirmation;
    @SerializedName("IsWhiteStockLast")
    @Expose
    public Boolean IsWhiteStockLast;
    @SerializedName("IsActive")
    @Expose
    public Boolean IsActive;
    /**
     * The field shares its simple name with its type, so the constructor names the type by its
     * full package path when it fetches the class loader.
     */
    @SerializedName("ProductPackages")
    @Expose
    public ProductPackages ProductPackages;

    protected PackageVoucher(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        SubTitle = in.readString();
        PriceRemarks = in.readString();
        Description = in.readString();
        ImportantInfo = in.readString();
        AdditionalTips = in.readString();
        HowToUseVoucher = in.readString();
        ValidityAndCancellation = in.readString();
        Address = in.readString();
        ProductOpeningHours = in.readString();
        Duration = in.readString();
        Web = in.readString();
        ImageUrl = in.readString();
        // Each Boolean takes one byte: 0 is null, 1 is true and 2 is false. Reading 2 gives false
        // because only 1 compares equal.
        byte tmpIsInstantConfirmation = in.readByte();
        IsInstantConfirmation = tmpIsInstantConfirmation == 0 ? null : tmpIsInstantConfirmation == 1;
        byte tmpIsWhiteStockLast = in.readByte();
        IsWhiteStockLast = tmpIsWhiteStockLast == 0 ? null : tmpIsWhiteStockLast == 1;
        byte tmpIsActive = in.readByte();
        IsActive = tmpIsActive == 0 ? null : tmpIsActive == 1;
        // Reads the nested object last, as writeToParcel does. It uses that class's loader so its
        // CREATOR can be found.
        ProductPackages = in.readParcelable(com.mirarex.travel.hotspot.model.ProductPackages.class.getClassLoader());
    }

    /**
     * Position by position, this order is what the constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(SubTitle);
        dest.writeString(PriceRemarks);
        dest.writeString(Description);
        dest.writeString(ImportantInfo);
        dest.writeString(AdditionalTips);
        dest.writeString(HowToUseVoucher);
        dest.writeString(ValidityAndCancellation);
        dest.writeString(Address);
        dest.writeString(ProductOpeningHours);
        dest.writeString(Duration);
        dest.writeString(Web);
        dest.writeString(ImageUrl);
        // The nested ternary maps null to 0, true to 1 and false to 2. For example, IsActive false
        // writes byte 2, which the constructor turns back into false.
        dest.writeByte((byte) (IsInstantConfirmation == null ? 0 : IsInstantConfirmation ? 1 : 2));
        dest.writeByte((byte) (IsWhiteStockLast == null ? 0 : IsWhiteStockLast ? 1 : 2));
        dest.writeByte((byte) (IsActive == null ? 0 : IsActive ? 1 : 2));
        // flags passes through so the nested object writes under the same context.
        dest.writeParcelable(ProductPackages, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PackageVoucher> CREATOR = new Creator<PackageVoucher>() {
        @Override
        public PackageVoucher createFromParcel(Parcel in) {
            return new PackageVoucher(in);
        }

        @Override
        public PackageVoucher[] newArray(int size) {
            return new PackageVoucher[size];
        }
    };
}
