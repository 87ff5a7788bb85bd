/*
 * The Presenter places an order from a product id, money, pay type and open id, all passed as
 * strings; the View hears only of success.
 */
package com.miravia.travel.contrace;

import com.miravia.travel.base.BasePresenter;
import com.miravia.travel.base.BaseView;

public interface WxpayContract {

    interface View extends BaseView<Presenter>{
        void placeSuccess();
    }

    interface Presenter extends BasePresenter{
        void placeOrder(String productId,String money,String payType,String openId);
        void result(int requestCode, int resultCode);
    }
}
