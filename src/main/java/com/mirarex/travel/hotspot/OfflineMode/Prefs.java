package com.mirarex.travel.hotspot.OfflineMode;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Offline-mode flags, kept in the application's preferences.
 */
public class Prefs {

    private static final String PREF_NAME = "hotspot_offline";
    private static final String PRE_LOAD = "pre_load";
    private final SharedPreferences sharedPreferences;

    private Prefs(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static Prefs with(Context context) {
        return new Prefs(context);
    }

    /**
     * Marks that the orders are stored in Realm for offline use.
     */
    public void setPreLoad(boolean preLoad) {
        sharedPreferences.edit().putBoolean(PRE_LOAD, preLoad).apply();
    }
}
