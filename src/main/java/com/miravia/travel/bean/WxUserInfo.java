/*
 * A WeChat user's profile: nickname and avatar image URL.
 */
package com.miravia.travel.bean;

public class WxUserInfo {
    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
