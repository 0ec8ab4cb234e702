/*
 * Represents a product record with location, pricing, flags, descriptive text and nested lists of
 * packages, expectations, reviews, opening hours and blocked dates, filled from JSON by Gson and
 * passed between Android components as a Parcelable. The parcel constructor and writeToParcel
 * share a positional layout of strings, doubles, three-state Boolean bytes, two ints and typed
 * lists in one fixed order. Any field change must therefore be mirrored in both at the same
 * position. Liked and Focused carry no JSON annotations and are changed through their accessors,
 * and compareTo treats every pair of products as equal.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Product implements Parcelable,Comparable<Product> {

    @SerializedName("Id")
    @Expose
    public String Id;
    @SerializedName("MapCategoryId")
    @Expose
    public String MapCategoryId;
    @SerializedName("MainCategoryId")
    @Expose
    public String MainCategoryId;
    @SerializedName("SubCategoryId")
    @Expose
    public String SubCategoryId;
    @SerializedName("AgentId")
    @Expose
    public String AgentId;
    @SerializedName("ReferenceName")
    @Expose
    public String ReferenceName;
    @SerializedName("GooglePlaceId")
    @Expose
    public String GooglePlaceId;
    @SerializedName("MaskId")
    @Expose
    public String MaskId;
    @SerializedName("Latitude")
    @Expose
    public String Latitude;
    @SerializedName("Longitude")
    @Expose
    public String Longitude;
    /**
     * RetailPrice and SellingPrice are primitive doubles, so a missing key gives 0.0 rather than
     * null.
     */
    @SerializedName("RetailPrice")
    @Expose
    public double RetailPrice;
    @SerializedName("SellingPrice")
    @Expose
    public double SellingPrice;
    @SerializedName("PostalCode")
    @Expose
    public String PostalCode;
    @SerializedName("Phone")
    @Expose
    public String Phone = "";
    @SerializedName("ProductVideoURL")
    @Expose
    public String ProductVideoURL;
    @SerializedName("CreatedBy")
    @Expose
    public String CreatedBy;
    @SerializedName("CreatedOn")
    @Expose
    public String CreatedOn;
    @SerializedName("ModifiedBy")
    @Expose
    public String ModifiedBy;
    @SerializedName("ModifiedOn")
    @Expose
    public String ModifiedOn;
    /**
     * Boxed Boolean flags stay null when absent from the JSON; the parcel code keeps that null
     * apart from false.
     */
    @SerializedName("IsLocation")
    @Expose
    public Boolean IsLocation;
    @SerializedName("IsTicket")
    @Expose
    public Boolean IsTicket;
    @SerializedName("IsPopularChoices")
    @Expose
    public Boolean IsPopularChoices;
    @SerializedName("IsInstantConfirmation")
    @Expose
    public Boolean IsInstantConfirmation;
    @SerializedName("IsActive")
    @Expose
    public Boolean IsActive;
    @SerializedName("ImageUrl")
    @Expose
    public String ImageUrl;
    @SerializedName("Distance")
    @Expose
    public double Distance;
    @SerializedName("UserDistance")
    @Expose
    public double UserDistance;
    /**
     * The field name differs from the JSON key: the Rating value lands in Rate.
     */
    @SerializedName("Rating")
    @Expose
    public double Rate;
    @SerializedName("ReviewCount")
    @Expose
    public double ReviewCount;
    @SerializedName("Name")
    @Expose
    public String Name;
    @SerializedName("Description")
    @Expose
    public String Description;
    @SerializedName("Address")
    @Expose
    public String Address;
    @SerializedName("Duration")
    @Expose
    public String Duration;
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
    @SerializedName("type")
    @Expose
    public String Type;
    @SerializedName("icon")
    @Expose
    public String Icon;
    /**
     * Holds ProductPackages elements read from the ProductPackages key.
     */
    @SerializedName("ProductPackages")
    @Expose
    public ArrayList<ProductPackages> PackageOptionList;
    @SerializedName("WhatToExpect")
    @Expose
    public ArrayList<WhatToExpect> WhatToExpectList;
    /**
     * Position is a primitive int, so a missing position key gives 0.
     */
    @SerializedName("position")
    @Expose
    public int Position;
    @SerializedName("SubTitle")
    @Expose
    public String SubTitle;
    /**
     * Starts null and stays null when the JSON has no Reviews key; a null list is written to the
     * parcel as a null marker and read back as null.
     */
    @SerializedName("Reviews")
    @Expose
    public ArrayList<Review> reviews = null;
    @SerializedName("OpeningHours")
    @Expose
    public ArrayList<OpeningHours> openingHours;
    @SerializedName("BlockDates")
    @Expose
    public ArrayList<BlockDate> BlockDates;
    @SerializedName("ProductOpeningHours")
    @Expose
    public String ProductOpeningHours;
    @SerializedName("Web")
    @Expose
    public String Web;
    @SerializedName("IsFreeVoucher")
    @Expose
    public Boolean IsFreeVoucher;
    @SerializedName("PriceRemarks")
    @Expose
    public String PriceRemarks;
    @SerializedName("PartnerId")
    @Expose
    public String PartnerId;
    @SerializedName("PartnerName")
    @Expose
    public String PartnerName;
    @SerializedName("PartnerWebUrl")
    @Expose
    public String PartnerWebUrl;
    @SerializedName("PartnerImage")
    @Expose
    public String PartnerImage;
    @SerializedName("ExpireDate")
    @Expose
    public String ExpireDate;
    @SerializedName("WishListCreatedOn")
    @Expose
    public String WishListCreatedOn;
    /**
     * Liked and Focused have no Gson annotations; Liked is written to the parcel but Focused is
     * not, so a rebuilt copy starts with Focused false.
     */
    public int Liked;
    public boolean Focused;

    /**
     * No-argument constructor that Gson can use, so field initializers run: Phone starts as an
     * empty string and reviews as null when those keys are absent.
     */
    public Product() {
    }



    /**
     * Reads every parceled field in the order writeToParcel writes it; Rate and ReviewCount follow
     * Distance directly, and Liked and Position are read as ints before the first typed list.
     */
    protected Product(Parcel in) {
        Id = in.readString();
        MapCategoryId = in.readString();
        MainCategoryId = in.readString();
        SubCategoryId = in.readString();
        AgentId = in.readString();
        ReferenceName = in.readString();
        GooglePlaceId = in.readString();
        MaskId = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        RetailPrice = in.readDouble();
        SellingPrice = in.readDouble();
        PostalCode = in.readString();
        // Overwrites the empty-string default with the written value, which may be null.
        Phone = in.readString();
        ProductVideoURL = in.readString();
        CreatedBy = in.readString();
        CreatedOn = in.readString();
        ModifiedBy = in.readString();
        ModifiedOn = in.readString();
        byte tmpIsLocation = in.readByte();
        // Three-state decode: 0 gives null, 1 gives true and any other byte gives false, so the 2
        // written for false decodes back to false.
        IsLocation = tmpIsLocation == 0 ? null : tmpIsLocation == 1;
        byte tmpIsTicket = in.readByte();
        IsTicket = tmpIsTicket == 0 ? null : tmpIsTicket == 1;
        byte tmpIsPopularChoices = in.readByte();
        IsPopularChoices = tmpIsPopularChoices == 0 ? null : tmpIsPopularChoices == 1;
        byte tmpIsInstantConfirmation = in.readByte();
        IsInstantConfirmation = tmpIsInstantConfirmation == 0 ? null : tmpIsInstantConfirmation == 1;
        byte tmpIsActive = in.readByte();
        IsActive = tmpIsActive == 0 ? null : tmpIsActive == 1;
        ImageUrl = in.readString();
        Distance = in.readDouble();
        Rate = in.readDouble();
        ReviewCount = in.readDouble();
        Name = in.readString();
        Description = in.readString();
        Address = in.readString();
        Duration = in.readString();
        ImportantInfo = in.readString();
        AdditionalTips = in.readString();
        HowToUseVoucher = in.readString();
        ValidityAndCancellation = in.readString();
        Type = in.readString();
        Icon = in.readString();
        Liked = in.readInt();
        Position = in.readInt();
        // Each typed list is rebuilt through its element type's CREATOR; the order of the five
        // lists must match the writeTypedList calls.
        PackageOptionList = in.createTypedArrayList(ProductPackages.CREATOR);
        WhatToExpectList = in.createTypedArrayList(WhatToExpect.CREATOR);
        SubTitle = in.readString();
        reviews = in.createTypedArrayList(Review.CREATOR);
        openingHours = in.createTypedArrayList(OpeningHours.CREATOR);
        BlockDates = in.createTypedArrayList(BlockDate.CREATOR);
        ProductOpeningHours=in.readString();
        Web=in.readString();
        // IsFreeVoucher is parceled near the end, after Web rather than beside the other flags, so
        // its read must stay at this position.
        byte tmpIsFreeVoucher = in.readByte();
        IsFreeVoucher = tmpIsFreeVoucher == 0 ? null : tmpIsFreeVoucher == 1;
        PriceRemarks=in.readString();
        PartnerId=in.readString();
        PartnerName=in.readString();
        PartnerWebUrl=in.readString();
        PartnerImage=in.readString();
        ExpireDate=in.readString();
        WishListCreatedOn=in.readString();

    }
    public int getLiked() {
        return Liked;
    }

    /**
     * Sets the value that writeToParcel stores as an int; any int is accepted.
     */
    public void setLiked(int liked) {
        Liked = liked;
    }

    public boolean getFocused() {
        return Focused;
    }

    /**
     * Sets state that lives only in this object; it is not parceled.
     */
    public void setFocused(boolean focused) {
        Focused = focused;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(MapCategoryId);
        dest.writeString(MainCategoryId);
        dest.writeString(SubCategoryId);
        dest.writeString(AgentId);
        dest.writeString(ReferenceName);
        dest.writeString(GooglePlaceId);
        dest.writeString(MaskId);
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        dest.writeDouble(RetailPrice);
        dest.writeDouble(SellingPrice);
        dest.writeString(PostalCode);
        dest.writeString(Phone);
        dest.writeString(ProductVideoURL);
        dest.writeString(CreatedBy);
        dest.writeString(CreatedOn);
        dest.writeString(ModifiedBy);
        dest.writeString(ModifiedOn);
        // Encodes null as 0, true as 1 and false as 2; for example IsTicket false writes byte 2.
        dest.writeByte((byte) (IsLocation == null ? 0 : IsLocation ? 1 : 2));
        dest.writeByte((byte) (IsTicket == null ? 0 : IsTicket ? 1 : 2));
        dest.writeByte((byte) (IsPopularChoices == null ? 0 : IsPopularChoices ? 1 : 2));
        dest.writeByte((byte) (IsInstantConfirmation == null ? 0 : IsInstantConfirmation ? 1 : 2));
        dest.writeByte((byte) (IsActive == null ? 0 : IsActive ? 1 : 2));
        dest.writeString(ImageUrl);
        dest.writeDouble(Distance);
        dest.writeDouble(Rate);
        dest.writeDouble(ReviewCount);
        dest.writeString(Name);
        dest.writeString(Description);
        dest.writeString(Address);
        dest.writeString(Duration);
        dest.writeString(ImportantInfo);
        dest.writeString(AdditionalTips);
        dest.writeString(HowToUseVoucher);
        dest.writeString(ValidityAndCancellation);
        dest.writeString(Type);
        dest.writeString(Icon);
        dest.writeInt(Liked);
        dest.writeInt(Position);
        // Writes each list's length followed by its elements, or a null marker when the list is
        // null; element types must be Parcelable with a matching CREATOR.
        dest.writeTypedList(PackageOptionList);
        dest.writeTypedList(WhatToExpectList);
        dest.writeString(SubTitle);
        dest.writeTypedList(reviews);
        dest.writeTypedList(openingHours);
        dest.writeTypedList(BlockDates);
        dest.writeString(ProductOpeningHours);
        dest.writeString(Web);
        dest.writeByte((byte) (IsFreeVoucher == null ? 0 : IsFreeVoucher ? 1 : 2));
        dest.writeString(PriceRemarks);
        dest.writeString(PartnerId);
        dest.writeString(PartnerName);
        dest.writeString(PartnerWebUrl);
        dest.writeString(PartnerImage);
        dest.writeString(ExpireDate);
        dest.writeString(WishListCreatedOn);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static field the platform looks up to rebuild a Product from a parcel.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Returns 0 for every pair, so each product compares equal to every other, and a stable sort
     * such as Collections.sort leaves the list order unchanged.
     */
    @Override
    public int compareTo(@NonNull Product o) {
        return 0;
    }
}
