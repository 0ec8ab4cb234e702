/*
 * Stand-in for aakira's expandable-layout library, which no registry serves: the animation rates
 * that the app asks for by number. The app's two copies of its arrow animation pass
 * LINEAR_INTERPOLATOR and 8 for the same constant-rate turn.
 */
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class Utils {

    public static final int LINEAR_INTERPOLATOR = 8;

    /** A constant rate for LINEAR_INTERPOLATOR; otherwise a start and end that ease in and out. */
    public static TimeInterpolator createInterpolator(int interpolatorType) {
        if (interpolatorType == LINEAR_INTERPOLATOR) {
            return new LinearInterpolator();
        }
        return new AccelerateDecelerateInterpolator();
    }
}
