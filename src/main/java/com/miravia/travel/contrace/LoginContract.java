/*
 * The Presenter takes an account and a password to log in, and the View gets the outcome as one
 * boolean through loginResult.
 */
package com.miravia.travel.contrace;

import com.miravia.travel.base.BasePresenter;
import com.miravia.travel.base.BaseView;

public interface LoginContract {

    interface View extends BaseView<Presenter>{

        void loginResult(boolean login);
    }

    interface Presenter extends BasePresenter{

        void login(String account,String password);

        void result(int requestCode,int resultCode);
    }
}
