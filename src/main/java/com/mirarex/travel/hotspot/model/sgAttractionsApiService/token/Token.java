package com.mirarex.travel.hotspot.model.sgAttractionsApiService.token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OAuth token pair, copied from a LoginResponse. All fields are strings, expires_in included.
 */
public class Token {

    @SerializedName("access_token")
    @Expose
    public String access_token;
    @SerializedName("refresh_token")
    @Expose
    public String refresh_token;
    @SerializedName("expires_in")
    @Expose
    public String expires_in;
    @SerializedName("token_type")
    @Expose
    public String token_type;

    public Token() {
    }
}
