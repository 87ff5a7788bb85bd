package com.miravia.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.bean.WxPayParamBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Starts Alipay and WeChat Pay, and builds the text that payment requests sign.
 */
public class PayUtils {

    private static PayUtils instance;

    public static PayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayUtils();
        }
        return instance;
    }

    /**
     * Runs Alipay's PayTask off the main thread, then sends its result map to handler as a
     * message with what 1.
     */
    public void alipay(final Activity activity, final String orderInfo, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.obtainMessage(1, new PayTask(activity).payV2(orderInfo, true)).sendToTarget();
            }
        }).start();
    }

    /**
     * Sends the server's prepay order to WeChat; the result comes back to WXPayEntryActivity.onResp.
     */
    public void wxpay(WxPayParamBean wxPayParamBean) {
        PayReq req = new PayReq();
        req.appId = TravelApplication.WX_APP_ID;
        req.partnerId = wxPayParamBean.getPartnerid();
        req.prepayId = wxPayParamBean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayParamBean.getNoncestr();
        req.timeStamp = wxPayParamBean.getTimestamp();
        req.sign = wxPayParamBean.getSign();
        TravelApplication.getInstance().getIwxapi().sendReq(req);
    }

    /**
     * The text to MD5-sign for app/system/sign_zfb: its form fields in name order, then srcKey.
     */
    public String getAppenStr(String orderAmount, String orderId, String payType, String storeId) {
        StringBuffer mStringBuffer = new StringBuffer();
        mStringBuffer
                .append("money=").append(orderAmount)
                .append("&orderId=").append(orderId)
                .append("&paytype=").append(payType)
                .append("&sellUserId=").append(storeId)
                .append("&userId=").append(TravelApplication.getSharedPreferences("info").getString("loginId", ""))
                .append("&srcKey=").append("SRC_KEY_PLACEHOLDER");
        return mStringBuffer.toString();
    }
}
