/*
 * Computes a map position part of the way between two coordinates. The spherical variant turns
 * both points into unit vectors and finds the central angle between them. It then blends the
 * vectors with sine weights, so the result follows the great circle instead of a straight line in
 * degrees.
 */
package com.mirarex.travel.hotspot.activity;

import com.google.android.gms.maps.model.LatLng;

public abstract class LatLngInterpolator {

    /**
     * Interpolates between two positions along a spherical path.
     */
    static class Spherical extends LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double latA = Math.toRadians(a.latitude);
            double lngA = Math.toRadians(a.longitude);
            double latB = Math.toRadians(b.latitude);
            double lngB = Math.toRadians(b.longitude);
            double cosLatA = Math.cos(latA);
            double cosLatB = Math.cos(latB);

            // This is the central angle in radians; for example, from (0,0) to (0,90) it is π/2.
            double angle = computeAngleBetween(latA, lngA, latB, lngB);
            double sinAngle = Math.sin(angle);
            // A sine near zero means the points are identical or opposite, where the weights below
            // would divide by almost zero, so the start point is returned.
            if (sinAngle < 1E-6) return a;

            // Example: with fraction 0.5 and angle π/2, both weights are sin(π/4) ≈ 0.7071. That
            // gives x = y ≈ 0.7071 and z = 0, so the result is latitude 0, longitude 45.
            double f1 = Math.sin((1 - fraction) * angle) / sinAngle;
            double f2 = Math.sin(fraction * angle) / sinAngle;
            double x = f1 * cosLatA * Math.cos(lngA) + f2 * cosLatB * Math.cos(lngB);
            double y = f1 * cosLatA * Math.sin(lngA) + f2 * cosLatB * Math.sin(lngB);
            double z = f1 * Math.sin(latA) + f2 * Math.sin(latB);

            double lat = Math.atan2(z, Math.sqrt((x * x) + (y * y)));
            double lng = Math.atan2(y, x);
            return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
        }

        private double computeAngleBetween(double lat1, double lng1, double lat2, double lng2) {
            double dLat = lat1 - lat2, dLng = lng1 - lng2;
            // This is the haversine form: dLat 0 and dLng π/2 put sqrt(0.5) inside asin, giving
            // 2·π/4 = π/2.
            return 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2) +
                    Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2)));
        }
    }

    /**
     * In the spherical version, fraction 0 returns a's position and 1 returns b's. Values outside
     * that range extend along the same great circle.
     */
    abstract LatLng interpolate(float fraction, LatLng a, LatLng b);
}
