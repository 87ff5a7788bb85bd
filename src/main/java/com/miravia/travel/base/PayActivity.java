/*
 * Runs the two payment flows for subclasses. For Alipay, payOrder asks the server for a signed
 * order string, and paySubscriber hands its sign to alipay. mHandler, which is given to PayUtils,
 * then turns the result map into a toast, a paySuccess or payFail call and, on success, a jump to
 * OrderActivity. For WeChat Pay, wxpay starts the payment and onResp receives the answer, ending
 * in the same hooks and navigation. Subclasses override paySuccess and payFail to react; both do
 * nothing by default.
 */
package com.miravia.travel.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.OrderActivity;
import com.miravia.travel.bean.AlipaySign;
import com.miravia.travel.bean.AuthResult;
import com.miravia.travel.bean.PayResult;
import com.miravia.travel.bean.WxPayParamBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.MD5andKL;
import com.miravia.travel.utils.PayUtils;
import com.miravia.travel.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Map;

public class PayActivity extends WXPayEntryActivity {


    /**
     * Created in onCreate, so payOrder must not run before it.
     */
    private HttpSubscriber paySubscriber;

    @SuppressLint("HandLerLeak")
    public Handler mHandler = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            // what 1 carries a payment result and what 2 an authorization result; other values are
            // ignored.
            switch (msg.what) {

                case 1: {

                    // msg.obj must be a Map; anything else throws on the cast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**

                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。

                     */

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {

                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // paySuccess runs before the jump to OrderActivity, while this activity is
                        // still in front.
                        paySuccess();

                        IntentUtil.skipWithOutParams(PayActivity.this, OrderActivity.class);


                    } else {
                        // Any other status counts as failure, including null, since
                        // TextUtils.equals compares null safely.
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                        payFail();
                    }

                    break;

                }

                case 2: {

                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code

                    // 为“200”则代表授权成功

                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {

                        // Authorization only shows a toast; neither hook runs.
                        Toast.makeText(PayActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {

                        // 其他状态值则为授权失败

                        Toast.makeText(PayActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }

                    break;

                }

                default:

                    break;

            }

        }

    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paySubscriber = new HttpSubscriber<AlipaySign>(new OnResultCallBack<AlipaySign>() {
            @Override
            public void onSuccess(AlipaySign orderStr) {
                hideLoadingDialog();
                // The loading dialog is hidden before the signed string goes to Alipay.
                alipay(orderStr.getSign());
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e("支付失败");
                hideLoadingDialog();
                Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                // A server error ends like a failed payment: a toast, then payFail.
                payFail();
            }
        });
    }

    public void alipay(String orderStr) {
        PayUtils.getInstance(this).alipay(this, orderStr, mHandler);
    }

    public void wxpay(WxPayParamBean wxPayParamBean) {
        PayUtils.getInstance(this).wxpay(wxPayParamBean);
    }

    public void payOrder(String orderId, String storeId, String orderAmount, String pay_type) {

        // Signs the request with the MD5 of the string PayUtils builds from amount, order id, pay
        // type and store id. That order differs from this method's parameter order. The login id
        // comes from the "info" preferences and is empty if unset.
        HttpManager.getInstance().getAlipayOrderStr(paySubscriber, MD5andKL.MD5(PayUtils.getInstance(this).getAppenStr(orderAmount, orderId, pay_type, storeId)),
                TravelApplication.getSharedPreferences("info").getString("loginId", ""), storeId, orderId, orderAmount, pay_type);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
        LogUtils.e("微信支付回调");
        // Only responses of type 5 are handled as payment results; other types stop after
        // super.onResp.
        if (baseResp.getType() == 5) {
            // Any errCode other than ERR_OK goes to payFail, a user cancel included.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                paySuccess();
                IntentUtil.skipWithOutParams(this, OrderActivity.class);
            } else {
                payFail();
            }

        }
    }

    protected void paySuccess() {

    }

    protected void payFail() {

    }
}
