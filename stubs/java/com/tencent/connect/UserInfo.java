// Stand-in for the QQ open SDK's UserInfo (com.tencent.connect, not served): without QQ there is no profile to fetch.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "未安装QQ", "QQ is not installed on this phone"));
    }
}
