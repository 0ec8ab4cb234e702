/*
 * Plain holder for a numeric status and a message. It has no Gson annotations, so its fields match
 * JSON keys by their own names.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login;

public class UserProfileResponse {

    public int Status;
    public String Message;

}
