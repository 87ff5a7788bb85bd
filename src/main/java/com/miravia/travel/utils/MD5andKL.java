package com.miravia.travel.utils;

/**
 * MD5 signature of the request text; the same digest as MD5Util.
 */
public class MD5andKL {

    public static String MD5(String str) {
        return MD5Util.getMD5(str);
    }
}
