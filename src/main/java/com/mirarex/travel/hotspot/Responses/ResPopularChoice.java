/*
 * Popular-choice reply: products under "data" and the raw response text.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.Product;

import java.util.ArrayList;

public class ResPopularChoice {

    /**
     * Despite its name, this field reads the JSON key "rawResponse", not "Message".
     */
    @SerializedName("rawResponse")
    @Expose
    public String Message;
    @SerializedName("data")
    @Expose
    public ArrayList<Product> popularChoiceData;

}
