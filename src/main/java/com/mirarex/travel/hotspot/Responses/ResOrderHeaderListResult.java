/*
 * Reply whose "OrderHeaderListResultData" array is parsed straight into PostOrder instances;
 * absence leaves the list null.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.OrderPosting.PostOrder;

import java.util.ArrayList;

public class ResOrderHeaderListResult {

    @SerializedName("OrderHeaderListResultData")
    @Expose
    public ArrayList<PostOrder> postOrders;
}
