/*
 * The Presenter fetches user info by user id, and the View receives either a UserInfo through
 * showUserInfo or a failure message through fail.
 */
package com.miravia.travel.contrace;

import com.miravia.travel.base.BasePresenter;
import com.miravia.travel.base.BaseView;
import com.miravia.travel.bean.UserInfo;

public interface UserContract {

    interface View extends BaseView<Presenter>{

        void showUserInfo(UserInfo userInfo);

        void fail(String message);
    }

    interface Presenter extends BasePresenter{

        void getUserInfo(String userId);

        void result(int requestCode,int resultCode);
    }
}
