/*
 * View model for a product card or list row, built by one of four constructors that each fill a
 * different subset of fields. Any field the chosen constructor does not set stays null, including
 * the Boolean flags. Readers must null-check whatever that constructor skipped.
 */
package com.mirarex.travel.hotspot.model;

public class CategaricalView {
    public String title;
    public String subTitle;
    public String imageName;
    /**
     * Boxed Boolean, so an unset flag is null. Using it directly in an if unboxes it and throws
     * NullPointerException.
     */
    public Boolean IsInstantConfirmation;
    public Boolean IsActive;
    public String productId;
    public String rating;
    public String ratingCount;
    public String open;
    public String status;


    /**
     * Prices are kept as display Strings; nothing here parses them into numbers.
     */
    public String oldPrice;
    public String newPrice;
    public String Description;
    public String ImportantInfo;
    public String AdditionalInfo;

    public String productName;

    public CategaricalView(String title, String subTitle, String imageName) {
        this.title = title;
        this.subTitle = subTitle;
        this.imageName = imageName;
    }

    /**
     * The only constructor that fills the product, rating, price and info fields. It leaves
     * productName null.
     */
    public CategaricalView(Boolean IsInstantConfirmation,
                           Boolean IsActive,
                           String productId,
                           String title,
                           String subTitle,
                           String imageName,
                           String rating,
                           String ratingCount,
                           String open,
                           String status,
                           String oldPrice,
                           String newPrice,
                           String Description,
                           String ImportantInfo,
                           String AdditionalInfo) {
        this.IsInstantConfirmation = IsInstantConfirmation;
        this.IsActive = IsActive;
        this.title = title;
        this.productId = productId;
        this.subTitle = subTitle;
        this.imageName = imageName;
        this.rating = rating;
        this.ratingCount = ratingCount;
        this.open = open;
        this.status = status;


        this.oldPrice = oldPrice;
        this.newPrice = newPrice;
        this.Description = Description;
        this.ImportantInfo = ImportantInfo;
        this.AdditionalInfo = AdditionalInfo;
    }

    /**
     * Sets only productName, leaving title, imageName and every other field null.
     */
    public CategaricalView(String productName) {
        this.productName = productName;
    }

    public CategaricalView() {
    }
}
