// Stand-in for the QQ open SDK's QQToken (com.tencent.connect, not served): the sign-in session handed to UserInfo.
package com.tencent.connect.auth;

public class QQToken {

    private final String accessToken;
    private final String openId;

    public QQToken(String accessToken, String openId) {
        this.accessToken = accessToken;
        this.openId = openId;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null;
    }
}
