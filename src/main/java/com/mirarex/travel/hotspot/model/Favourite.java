/*
 * A favourited item that extends Product. It adds a userId and its own place details (ids, name,
 * coordinates, prices as Strings, contact and info text, image URL, status), each with a plain
 * getter and setter. When rebuilt from a Parcel, it leaves all the reading to Product and then
 * marks itself liked.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;

public class Favourite  extends  Product {
    /**
     * Primitive int, so an unset userId reads as 0, not null.
     */
    public int userId;


    /**
     * Only super(in) reads from the parcel; nothing here reads the fields declared in this class.
     * setLiked(1) runs after super(in) returns, so it takes effect after whatever the Product
     * constructor set.
     */
    protected Favourite(Parcel in) {
        super(in);
        setLiked(1);
    }

    /**
     * These fields belong to this class, separate from any state held in Product. The setters
     * below write only here.
     */
    public String  Id;
    public String  MapCategoryId;
    public String  MainCategoryId;
    public String  SubCategoryId;
    public String  Name;
    public String  Description;
    public String  GooglePlaceId;
    /**
     * Coordinates are Strings, so map code must parse them, as in Double.parseDouble("51.5"). A
     * null or non-numeric value throws at that point.
     */
    public String  Latitude;
    public String  Longitude;
    public String  NormalPrice;
    public String  SellingPrice;
    public String  Address;
    public String  Phone;
    public String  ImportantInfo;
    public String  AdditionalInfo;
    public String  Image_Url;
    /**
     * Primitive boolean, so it is false until setStatus(true) is called.
     */
    public boolean status;

    /**
     * Unlike the parcel constructor, this constructor does not call setLiked.
     */
    public Favourite() {

    }

    public String getImage_Url() {
        return Image_Url;
    }

    public void setImage_Url(String image_Url) {
        Image_Url = image_Url;
    }



    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Overrides Product's accessor to return the Id field declared here. On a Favourite, getId
     * therefore reflects only setId calls or direct writes to this field.
     */
    @Override
    public String getId() {
        return Id;
    }

    @Override
    public void setId(String id) {
        Id = id;
    }

    public String getMapCategoryId() {
        return MapCategoryId;
    }

    public void setMapCategoryId(String mapCategoryId) {
        MapCategoryId = mapCategoryId;
    }

    public String getMainCategoryId() {
        return MainCategoryId;
    }

    public void setMainCategoryId(String mainCategoryId) {
        MainCategoryId = mainCategoryId;
    }

    public String getSubCategoryId() {
        return SubCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        SubCategoryId = subCategoryId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getGooglePlaceId() {
        return GooglePlaceId;
    }

    public void setGooglePlaceId(String googlePlaceId) {
        GooglePlaceId = googlePlaceId;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getNormalPrice() {
        return NormalPrice;
    }

    public void setNormalPrice(String normalPrice) {
        NormalPrice = normalPrice;
    }

    public String getSellingPrice() {
        return SellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        SellingPrice = sellingPrice;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getImportantInfo() {
        return ImportantInfo;
    }

    public void setImportantInfo(String importantInfo) {
        ImportantInfo = importantInfo;
    }

    public String getAdditionalInfo() {
        return AdditionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        AdditionalInfo = additionalInfo;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
