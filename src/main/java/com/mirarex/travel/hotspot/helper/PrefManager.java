package com.mirarex.travel.hotspot.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App state kept across launches: whether the hotspot is active, and the country of the device's
 * public IP.
 */
public class PrefManager {

    private static final String PREF_NAME = "hotspot_pref";
    private static final String KEY_WIFI_STATUS = "wifi_status";
    private static final String KEY_COUNTRY = "country";

    private final SharedPreferences sharedPreferences;

    public PrefManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setWifiStatus(boolean status) {
        sharedPreferences.edit().putBoolean(KEY_WIFI_STATUS, status).apply();
    }

    public void setCountry(String country) {
        sharedPreferences.edit().putString(KEY_COUNTRY, country).apply();
    }

    /**
     * The stored country name, or null before the lookup has stored one.
     */
    public String getCountry() {
        return sharedPreferences.getString(KEY_COUNTRY, null);
    }
}
