/*
 * Holds a wish-list entry built either from title, subtitle and image name or from a product name
 * alone.
 */
package com.mirarex.travel.hotspot.model;

public class WishList {
    public String title;
    public String subTitle;
    public String imageName;

    public String productName;



    public WishList(String title, String subTitle, String imageName) {
        this.title = title;
        this.subTitle = subTitle;
        this.imageName = imageName;
    }
    /**
     * Sets only productName. title, subTitle and imageName stay null.
     */
    public WishList(String title) {
        this.productName = title;
    }
}
