/*
 * Salutation list reply with a header under "result"; unlike ResCitySearch, the header uses the
 * text-status ResCommon.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.SalutationListData;

import java.util.List;

public class ResSalutation {

    @SerializedName("result")
    @Expose
    public ResCommon result;

    @SerializedName("SalutationListData")
    @Expose
    public List<SalutationListData> salutationListData = null;
}
