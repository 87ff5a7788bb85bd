/*
 * Holds a WeChat login token reply: the user's openid and the access token.
 */
package com.miravia.travel.bean;

public class WXTokenInfoBean {
    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
