/*
 * Plain holder of an id, title, subtitle and image name, all set by its only constructor. Its
 * first argument is the id.
 */
package com.mirarex.travel.hotspot.model;

public class LocalExperience {
    public String title;
    public String subTitle;
    public String imageName;
    public String Id;


    public LocalExperience(String id,String title, String subTitle, String imageName) {
        this.Id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.imageName = imageName;
    }


}
