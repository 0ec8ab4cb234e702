/*
 * Wish-list reply holding just an integer status and a message; a missing Status reads as 0.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResWishList {

    @SerializedName("Status")
    @Expose
    public int status;
    @SerializedName("Message")
    @Expose
    public String message;

}
