/*
 * Value object filled by its constructor. Without Gson annotations, its fields map to JSON keys
 * named exactly Id, title, subTitle and imageName.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.attraction;

public class Attraction {

    public String Id;
    public String title;
    public String subTitle;
    public String imageName;

    public Attraction(String id, String title, String subTitle, String imageName) {
        Id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.imageName = imageName;
    }
}
