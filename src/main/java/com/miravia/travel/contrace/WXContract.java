/*
 * The Presenter requests an access token from a secret, refreshes a token, and fetches user info
 * with an access token and an open ID. The View receives the token bean and the user info bean.
 */
package com.miravia.travel.contrace;

import com.miravia.travel.base.BasePresenter;
import com.miravia.travel.base.BaseView;
import com.miravia.travel.bean.WXTokenInfoBean;
import com.miravia.travel.bean.WxUserInfo;

public interface WXContract {

    interface View extends BaseView<Presenter>{

        void holderToken(WXTokenInfoBean infoBean);
        void wxUserInfo(WxUserInfo wxUserInfo);
    }

    interface Presenter extends BasePresenter{

        void getAccessToken(String secret);

        void refreshToken(String accessToken);

        void getUserInfo(String accessToken,String openID);

        void result(int requestCode,int resultCode);
    }
}
