/*
 * Login verification reply whose token fields use snake_case keys while the app's own fields use
 * camelCase or BaseResult; it also says whether the user already exists and carries their info.
 */
package com.mirarex.travel.hotspot.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.UserInfo;

public class ResWeChatVerify {

    @SerializedName("access_token")
    @Expose
    public String accessToken;
    /**
     * Kept as text; a numeric 7200 in the JSON is read as "7200".
     */
    @SerializedName("expires_in")
    @Expose
    public String expiresIn;
    @SerializedName("refresh_token")
    @Expose
    public String refreshToken;
    @SerializedName("openid")
    @Expose
    public String openid;
    @SerializedName("scope")
    @Expose
    public String scope;
    @SerializedName("unionid")
    @Expose
    public String unionid;
    @SerializedName("isExistingWeChatUser")
    @Expose
    public Boolean isExistingWeChatUser;
    @SerializedName("userInfo")
    @Expose
    public UserInfo userInfo;
    @SerializedName("BaseResult")
    @Expose
    public ResCommonInt baseResult;
    /**
     * Typed Object, so Gson picks the Java type from the JSON: a number becomes a Double, a string
     * stays a String, and an absent key leaves null.
     */
    @SerializedName("errcode")
    @Expose
    public Object errcode;
    @SerializedName("errmsg")
    @Expose
    public Object errmsg;

}
