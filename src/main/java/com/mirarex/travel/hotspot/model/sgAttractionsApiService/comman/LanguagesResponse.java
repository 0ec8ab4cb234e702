/*
 * Wraps the LanguageListData array of Languages entries. A reply without that key leaves the list
 * null.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LanguagesResponse {

    @SerializedName("LanguageListData")
    @Expose
    public ArrayList<Languages> languageListData;

}
