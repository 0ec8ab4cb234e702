/*
 * Holds the fields of a login reply as Gson maps them from JSON keys. Every value, including
 * expires_in, is kept as a String, so any numeric use needs parsing by the caller.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("Status")
    @Expose
    public String Status;
    @SerializedName("Message")
    @Expose
    public String Message;
    @SerializedName("token_type")
    @Expose
    public String token_type;
    @SerializedName("expires_in")
    @Expose
    public String expires_in;
    @SerializedName("access_token")
    @Expose
    public String access_token;
    @SerializedName("refresh_token")
    @Expose
    public String refresh_token;

}
