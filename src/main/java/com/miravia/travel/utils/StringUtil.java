package com.miravia.travel.utils;

import android.location.Location;

/**
 * Distance helpers.
 */
public class StringUtil {

    /**
     * Distance in whole metres between two points given in degrees.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return Math.round(results[0]);
    }
}
