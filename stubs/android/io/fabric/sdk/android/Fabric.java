/*
 * Stand-in for Fabric, which no registry serves in this form: it starts the kits it is given,
 * here only Crashlytics, whose crash reports go to an outside service. Nothing is started or sent.
 */
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    public static void with(Context context, Crashlytics... kits) {
    }
}
