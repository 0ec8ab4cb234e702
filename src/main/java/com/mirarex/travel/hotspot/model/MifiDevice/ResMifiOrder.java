/*
 * Wraps a reply that holds a Status, a Message and the MifiOrder entries found under the item_list
 * key.
 */
package com.mirarex.travel.hotspot.model.MifiDevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResMifiOrder {

    @Expose
    @SerializedName("Status")
    public int Status;
    @Expose
    @SerializedName("Message")
    public String Message;
    /**
     * Left null when the reply has no item_list key.
     */
    @Expose
    @SerializedName("item_list")
    public ArrayList<MifiOrder> mifiOrders;
}
