/*
 * Holds one map place or bookable product decoded by Gson from the JSON keys named in the
 * annotations, and passes it between Android components as a Parcelable. A Parcel carries no field
 * names, so the parcel constructor and writeToParcel must visit the same fields in the same order
 * with the same primitive types. CREATOR is the entry point Android uses to rebuild an instance
 * from a parcel. Nested package options and expectation entries travel as typed lists through
 * their own CREATOR fields.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MapLocation implements Parcelable {

    @Expose
    @SerializedName("Id")
    public String id;
    @Expose
    @SerializedName("MapCategoryId")
    public String mapCategoryId;
    @Expose
    @SerializedName("MainCategoryId")
    public String mainCategoryId;
    @Expose
    @SerializedName("SubCategoryId")
    public String subCategoryId;
    /**
     * Primitive double: when the key is absent, Gson leaves it 0, not null.
     */
    @Expose
    @SerializedName("AgentId")
    public double agentId;
    @Expose
    @SerializedName("ReferenceName")
    public String referenceName;
    @Expose
    @SerializedName("GooglePlaceId")
    public String googlePlaceId;
    @Expose
    @SerializedName("MaskId")
    public String maskId;
    /**
     * Coordinates are kept as text, so they must be parsed before any numeric use;
     * Double.parseDouble throws on null or non-numeric text.
     */
    @Expose
    @SerializedName("Latitude")
    public String latitude;
    @Expose
    @SerializedName("Longitude")
    public String longitude;
    /**
     * Both prices are primitive doubles, so a missing key and a real price of zero both read as
     * 0.0.
     */
    @Expose
    @SerializedName("RetailPrice")
    public double retailPrice;
    @Expose
    @SerializedName("SellingPrice")
    public double sellingPrice;
    @Expose
    @SerializedName("PostalCode")
    public String postalCode;
    @Expose
    @SerializedName("Phone")
    public String phone;
    @Expose
    @SerializedName("ProductVideoURL")
    public String productVideoURL;
    @Expose
    @SerializedName("CreatedBy")
    public String createdBy;
    @Expose
    @SerializedName("CreatedOn")
    public String createdOn;
    @Expose
    @SerializedName("ModifiedBy")
    public String modifiedBy;
    @Expose
    @SerializedName("ModifiedOn")
    public String modifiedOn;
    /**
     * These boxed flags stay null when the key is missing, which is why the parcel code below
     * stores three states per flag instead of two.
     */
    @Expose
    @SerializedName("IsLocation")
    public Boolean isLocation;
    @Expose
    @SerializedName("IsTicket")
    public Boolean isTicket;
    @Expose
    @SerializedName("IsPopularChoices")
    public Boolean isPopularChoices;
    @Expose
    @SerializedName("IsInstantConfirmation")
    public Boolean isInstantConfirmation;
    @Expose
    @SerializedName("IsActive")
    public Boolean isActive;
    @Expose
    @SerializedName("ImageUrl")
    public String imageUrl;
    @Expose
    @SerializedName("Distance")
    public double distance;
    @Expose
    @SerializedName("Rate")
    public double rate;
    @Expose
    @SerializedName("ReviewCount")
    public double reviewCount;
    @Expose
    @SerializedName("Name")
    public String name;
    @Expose
    @SerializedName("Description")
    public String description;
    @Expose
    @SerializedName("Address")
    public String address;
    @Expose
    @SerializedName("Duration")
    public String duration;
    @Expose
    @SerializedName("ImportantInfo")
    public String importantInfo;
    @Expose
    @SerializedName("AdditionalTips")
    public String additionalTips;
    @Expose
    @SerializedName("HowToUseVoucher")
    public String howToUseVoucher;
    @Expose
    @SerializedName("ValidityAndCancellation")
    public String validityAndCancellation;
    @Expose
    @SerializedName("OpeningHours")
    public String openingHours;
    /**
     * Gson matches keys case-sensitively, so these lower-case keys must appear exactly as written
     * here.
     */
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("icon")
    public String icon;
    /**
     * Primitive int, 0 when the key is absent.
     */
    @Expose
    @SerializedName("position")
    public int position;
    /**
     * Null when the key is absent; writeTypedList writes a null list as length -1 and
     * createTypedArrayList turns that back into null, so null survives the round trip.
     */
    @Expose
    @SerializedName("PackageOption")
    public ArrayList<PackageOption> packageOptionList;
    @Expose
    @SerializedName("WhatToExpect")
    public ArrayList<WhatToExpect> whatToExpectList;

    /**
     * Must read fields in exactly the order and types used by writeToParcel; a single mismatch
     * shifts every later read onto the wrong bytes.
     */
    protected MapLocation(Parcel in) {
        id = in.readString();
        mapCategoryId = in.readString();
        mainCategoryId = in.readString();
        subCategoryId = in.readString();
        agentId = in.readDouble();
        referenceName = in.readString();
        googlePlaceId = in.readString();
        maskId = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        retailPrice = in.readDouble();
        sellingPrice = in.readDouble();
        postalCode = in.readString();
        phone = in.readString();
        productVideoURL = in.readString();
        createdBy = in.readString();
        createdOn = in.readString();
        modifiedBy = in.readString();
        modifiedOn = in.readString();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, any other value gives false.
        // Example: a false isTicket is written as 2, and here 2 == 0 and 2 == 1 are both false, so
        // isTicket becomes false.
        byte tmpIsLocation = in.readByte();
        isLocation = tmpIsLocation == 0 ? null : tmpIsLocation == 1;
        byte tmpIsTicket = in.readByte();
        isTicket = tmpIsTicket == 0 ? null : tmpIsTicket == 1;
        byte tmpIsPopularChoices = in.readByte();
        isPopularChoices = tmpIsPopularChoices == 0 ? null : tmpIsPopularChoices == 1;
        byte tmpIsInstantConfirmation = in.readByte();
        isInstantConfirmation = tmpIsInstantConfirmation == 0 ? null : tmpIsInstantConfirmation == 1;
        byte tmpIsActive = in.readByte();
        isActive = tmpIsActive == 0 ? null : tmpIsActive == 1;
        imageUrl = in.readString();
        distance = in.readDouble();
        rate = in.readDouble();
        reviewCount = in.readDouble();
        name = in.readString();
        description = in.readString();
        address = in.readString();
        duration = in.readString();
        importantInfo = in.readString();
        additionalTips = in.readString();
        howToUseVoucher = in.readString();
        validityAndCancellation = in.readString();
        openingHours = in.readString();
        type = in.readString();
        icon = in.readString();
        position = in.readInt();
        // Each list is rebuilt as a new ArrayList through the element type's CREATOR, so
        // PackageOption and WhatToExpect must be Parcelable.
        packageOptionList = in.createTypedArrayList(PackageOption.CREATOR);
        whatToExpectList = in.createTypedArrayList(WhatToExpect.CREATOR);
    }

    /**
     * Write order defines the parcel layout that the protected constructor reads back; add any new
     * field at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(mapCategoryId);
        dest.writeString(mainCategoryId);
        dest.writeString(subCategoryId);
        dest.writeDouble(agentId);
        dest.writeString(referenceName);
        dest.writeString(googlePlaceId);
        dest.writeString(maskId);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeDouble(retailPrice);
        dest.writeDouble(sellingPrice);
        dest.writeString(postalCode);
        dest.writeString(phone);
        dest.writeString(productVideoURL);
        dest.writeString(createdBy);
        dest.writeString(createdOn);
        dest.writeString(modifiedBy);
        dest.writeString(modifiedOn);
        // Each Boolean becomes one byte, null 0, true 1, false 2, so null is kept where a plain
        // boolean write would lose it.
        dest.writeByte((byte) (isLocation == null ? 0 : isLocation ? 1 : 2));
        dest.writeByte((byte) (isTicket == null ? 0 : isTicket ? 1 : 2));
        dest.writeByte((byte) (isPopularChoices == null ? 0 : isPopularChoices ? 1 : 2));
        dest.writeByte((byte) (isInstantConfirmation == null ? 0 : isInstantConfirmation ? 1 : 2));
        dest.writeByte((byte) (isActive == null ? 0 : isActive ? 1 : 2));
        dest.writeString(imageUrl);
        dest.writeDouble(distance);
        dest.writeDouble(rate);
        dest.writeDouble(reviewCount);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(address);
        dest.writeString(duration);
        dest.writeString(importantInfo);
        dest.writeString(additionalTips);
        dest.writeString(howToUseVoucher);
        dest.writeString(validityAndCancellation);
        dest.writeString(openingHours);
        dest.writeString(type);
        dest.writeString(icon);
        dest.writeInt(position);
        dest.writeTypedList(packageOptionList);
        dest.writeTypedList(whatToExpectList);
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened data holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by its exact name when unmarshalling, so renaming or
     * removing it stops MapLocation from being read out of a Parcel or Bundle.
     */
    public static final Creator<MapLocation> CREATOR = new Creator<MapLocation>() {
        @Override
        public MapLocation createFromParcel(Parcel in) {
            return new MapLocation(in);
        }

        @Override
        public MapLocation[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new MapLocation[size];
        }
    };
}
