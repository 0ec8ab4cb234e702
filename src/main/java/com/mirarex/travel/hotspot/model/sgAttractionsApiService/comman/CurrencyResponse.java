/*
 * Wraps the CurrencyListData array of Currency entries. The list stays null rather than empty when
 * the key is missing.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CurrencyResponse {


    @SerializedName("CurrencyListData")
    @Expose
    public ArrayList<Currency> currencyListData;

}
