/*
 * Receives the SDK's callback intent and hands it to the application's shared IWXAPI, which calls
 * onReq or onResp on this activity. Only a successful SendAuth response passes its code on, in a
 * bundle under "code". The screen finishes after every response.
 */
package com.miravia.travel.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.miravia.travel.TravelApplication;
import com.miravia.travel.utils.UIUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录回调页面: 授权成功后把 code 通过本地广播 listener_authorized_action 交给登录页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().getIwxapi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Failed or cancelled responses, and responses that are not logins, broadcast nothing.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            Bundle bundle = new Bundle();
            bundle.putString("code", ((SendAuth.Resp) baseResp).code);
            UIUtils.sendLocalBroadCast(this, "listener_authorized_action", bundle);
        }
        finish();
    }
}
