/*
 * Exposes the app's C2D_MESSAGE permission name as a compile-time constant.
 */
package com.mirarex.travel.hotspot;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.mirarex.travel.hotspot.permission.C2D_MESSAGE";
    }
}
