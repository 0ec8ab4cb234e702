/*
 * Holds one language entry with its name and id. isDefault is a primitive, so it is false when the
 * key is absent.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Languages {

    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("Id")
    @Expose
    public String id;
    @SerializedName("IsDefault")
    @Expose
    public boolean isDefault;

}
