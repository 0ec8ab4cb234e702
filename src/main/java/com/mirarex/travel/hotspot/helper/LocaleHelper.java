package com.mirarex.travel.hotspot.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Applies the app language ("en", "zh" or "in") to a context's resources.
 */
public class LocaleHelper {

    /**
     * Called from attachBaseContext: returns the context to attach, with the language applied.
     */
    public static Context onAttach(Context context, String language) {
        return setLocale(context, language);
    }

    /**
     * Updates the given context's resources and returns a context configured for the language.
     */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language == null ? "en" : language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.createConfigurationContext(configuration);
        }
        return context;
    }
}
