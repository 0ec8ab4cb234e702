/*
 * Gson-mapped reply whose only content is the card detail list under "CardDetailListResultData"; a
 * missing key leaves the list null.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.MyCard;

import java.util.ArrayList;

public class ResCard {

    @SerializedName("CardDetailListResultData")
    @Expose
    public ArrayList<MyCard> CardDetailListResultData;
}
