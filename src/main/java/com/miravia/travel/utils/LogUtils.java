package com.miravia.travel.utils;

import android.util.Log;

/**
 * Error-level logging under one tag.
 */
public class LogUtils {

    private static final String TAG = "travel";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
