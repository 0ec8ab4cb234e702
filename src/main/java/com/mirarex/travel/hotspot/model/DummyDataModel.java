/*
 * Plain holder whose title, subtitle and image name are all set by its only constructor.
 */
package com.mirarex.travel.hotspot.model;

public class DummyDataModel {
    public String title;
    public String subTitle;
    public String imageName;


    public DummyDataModel(String title, String subTitle, String imageName) {
        this.title = title;
        this.subTitle = subTitle;
        this.imageName = imageName;
    }
}
