/*
 * Pairs a View and a Presenter for deliver records: the Presenter loads, creates, updates and
 * deletes entries, and the View receives either the list or a boolean outcome for each change.
 * delResult carries an int position along with its outcome.
 */
package com.miravia.travel.contrace;

import com.miravia.travel.base.BasePresenter;
import com.miravia.travel.base.BaseView;
import com.miravia.travel.bean.DeliverBean;
import com.miravia.travel.bean.ParamDeliver;

public interface DeliverContract {

    interface View extends BaseView<Presenter>{

        void deliverList(DeliverBean deliverBean);

        void createResult(boolean result);

        void updateResult(boolean result);

        void delResult(boolean result,int position);
    }

    interface Presenter extends BasePresenter{

        void getDeliverList();

        void createDeliver(ParamDeliver paramDeliver);

        void updateDeliver(ParamDeliver paramDeliver);

        void delDeliver(int deliverId,String loginName);

        void result(int requestCode,int resultCode);
    }
}
