/*
 * Top-level envelope of an attraction reply, holding a message, a boxed status and a nested
 * Response. The status is null when absent.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.attraction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttractionResponse
{


    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("response")
    @Expose
    public Response response;
    @SerializedName("status")
    @Expose
    public Integer status;

}
