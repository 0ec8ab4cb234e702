/*
 * Holds the backend addresses and builds the Service implementation from ApiClient's shared
 * Retrofit client, passing the MobileRequest address as its base.
 */
package com.mirarex.travel.hotspot.api;

import android.content.Context;

public class Api {

    public static final String BASE_URL = "https://api.backend.example/V1.4.2/api/MobileRequest/";
    public static final String VSIM_URL = "https://api.backend.example/V1.4.2/api/vsimRequest/";
    public static final String TOKEN_URL = "https://api.backend.example/V1.4.2/token";


    public static Service getAPIService(Context context) {
        return ApiClient.getClient(BASE_URL,context).create(Service.class);
    }
}
