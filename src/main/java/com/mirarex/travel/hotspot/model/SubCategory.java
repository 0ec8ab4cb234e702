/*
 * Describes a selectable sub-item tied to a main category id. It can be built in code or rebuilt
 * from a Parcel, and has no Gson mapping. The selection flag travels through the parcel as a
 * single byte, and the Parcel constructor reads fields in the order writeToParcel writes them.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubCategory implements Parcelable {
    public String Id;
    public String title;
    public String subTitle;
    public String imageName;
    public String mainCategoryId;
    public String details;
    /**
     * Defaults to false when the no-arg constructor is used.
     */
    public boolean selection = false;

    /**
     * Leaves every string null and selection false, for filling the public fields afterwards.
     */
    public SubCategory(){

    }
    /**
     * Takes isSelected as a boxed Boolean, which is unboxed into the primitive field, so passing
     * null throws NullPointerException. details is left null.
     */
    public SubCategory(String id, String title, String subTitle, String imageName, Boolean isSelected, String mainCategoryId) {
        Id=id;
        this.title = title;
        this.subTitle = subTitle;
        this.imageName = imageName;
        this.selection = isSelected;
        this.mainCategoryId=mainCategoryId;
    }

    /**
     * Same as the six-argument constructor, with details also set. A null isSelected throws on
     * unboxing here as well.
     */
    public SubCategory(String id, String title, String subTitle, String imageName, Boolean isSelected, String mainCategoryId, String details) {
        Id=id;
        this.title = title;
        this.subTitle = subTitle;
        this.imageName = imageName;
        this.selection = isSelected;
        this.mainCategoryId=mainCategoryId;
        this.details=details;
    }

    /**
     * Reads Id and mainCategoryId before title, matching writeToParcel. That is a different order
     * from the constructor parameters, but only the write order matters.
     */
    protected SubCategory(Parcel in) {
        Id=in.readString();
        mainCategoryId=in.readString();
        title = in.readString();
        subTitle = in.readString();
        imageName= in.readString();
        // Any nonzero byte means selected. writeToParcel writes 1 for true and 0 for false.
        selection = in.readByte() != 0;
        details = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(mainCategoryId);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(imageName);
        // Booleans are stored as one byte. The Parcel constructor turns it back with != 0.
        dest.writeByte((byte) (selection ? 1 : 0));
        dest.writeString(details);
    }

    public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel in) {
            return new SubCategory(in);
        }

        @Override
        public SubCategory[] newArray(int size) {
            return new SubCategory[size];
        }
    };


}
