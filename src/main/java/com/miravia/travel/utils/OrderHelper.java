/*
 * Places an order through HttpManager. placeOrder joins the buyer and time fields into a fixed
 * key=value string, hashes it with MD5andKL.MD5, and sends that hash together with the stored
 * loginId and the caller's product and address strings. One instance is kept in a static field and
 * handed out by getInstance. getProductStr turns a map of selected items into a JSON list of
 * PlaceProductParam.
 */
package com.miravia.travel.utils;

import android.content.Context;

import com.miravia.travel.TravelApplication;
import com.miravia.travel.bean.PlaceProductParam;
import com.miravia.travel.bean.ScenicDetailInfo;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.bean.WxPayParamBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderHelper {
    /**
     * Created lazily on the first getInstance call and then kept for as long as the class stays
     * loaded.
     */
    static OrderHelper mOrderHelper = null;

    public static OrderHelper getInstance(Context context) {
        // The context argument is not used, and the instance holds no state of its own.
        if (mOrderHelper == null) {
            synchronized (OrderHelper.class) {
                mOrderHelper = new OrderHelper();
            }
        }
        return mOrderHelper;
    }

    /**
     * 新建订单提交
     *
     * @param subscriber
     * @param type
     * @param mDestinationAddress
     * @param mSelectData
     */
    public <T> void placeOrder(HttpSubscriber<WxPayParamBean> subscriber, String type, String mDestinationAddress, String mSelectData,
                               String userTel, String userName, String storeId, String startTime,
                               String endTime, String buyerMessage) {
        // productids goes into the hashed text as an empty string, and loginId falls back to ""
        // when the info preferences have none.
        HttpManager.getInstance().placeOrder(subscriber,
                MD5andKL.MD5(getAppenStr("", userTel, userName, storeId, startTime, endTime, buyerMessage)), "0",
                TravelApplication.getSharedPreferences("info").getString("loginId", ""), mSelectData, mDestinationAddress, "");

    }

    private <T> String getAppenStr(String productIdCount, String userTel, String userName,
                                   String storeId, String startTime, String endTime, String buyerMessage) {
        StringBuffer mStringBuffer = new StringBuffer();
        // The keys and their order are fixed, and any change alters the hash. Values are not
        // escaped, and a null value appends the text null. With buyerMessage "hi" and every other
        // value empty, the string starts address=&buyerMessage=hi&endTime=&productids=.
        mStringBuffer
                .append("address=")
                .append("&buyerMessage=")
                .append(buyerMessage)
                .append("&endTime=")
                .append(endTime)
                .append("&productids=")
                .append(productIdCount)
                .append("&recevephone=")
                .append(userTel)
                .append("&recevename=")
                .append(userName)
                .append("&userId=")
                .append(TravelApplication.getSharedPreferences("info").getString("loginId", ""))
                .append("&sellUserId=").append(storeId)
                .append("&startTime=")
                .append(startTime)
                .append("&srcKey=")
                .append("SRC_KEY_PLACEHOLDER");
        return mStringBuffer.toString();
    }

    private <T> String getProductStr(HashMap<String, T> selectProduct) {
        List<PlaceProductParam> mPlaceProductParams = new ArrayList<>();
        // Only OrganizationsBean and SelectProduct values are kept and any other type is skipped;
        // list order follows HashMap iteration, not insertion order.
        for (Object objProduct : selectProduct.values()) {
            if (objProduct instanceof ScenicDetailInfo.OrganizationsBean) {
                // getRemarks() must be non-null here, because toString is called on it.
                mPlaceProductParams.add(new PlaceProductParam(((ScenicDetailInfo.OrganizationsBean) objProduct).getOrganizationId(),
                        ((ScenicDetailInfo.OrganizationsBean) objProduct).getRemarks().toString()));
            } else if (objProduct instanceof SelectProduct) {
                mPlaceProductParams.add(new PlaceProductParam(((SelectProduct) objProduct).getCount(),
                        ((SelectProduct) objProduct).getProductId()));
            }
        }
        return new Gson().toJson(mPlaceProductParams);
    }

}
