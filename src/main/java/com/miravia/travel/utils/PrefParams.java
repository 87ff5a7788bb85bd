/*
 * Holds shared string constants that other code uses as names and keys; the class has no methods
 * and stores nothing at runtime.
 */
package com.miravia.travel.utils;

public class PrefParams {
    public static final String CODE = "code";
    public static final String spName = "WX_SP";
    public static final String IS_AUTH_LOGIN = "is_auth_login";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String EXPIRES_IN = "expires_in";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String WXOPENID = "wxopenid";

}
