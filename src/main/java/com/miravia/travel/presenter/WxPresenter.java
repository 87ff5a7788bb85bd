/*
 * Runs the WX sign-in requests for a WXContract view. getAccessToken exchanges a code for a token
 * bean, and getUserInfo fetches the user profile with an access token and openid. Both go through
 * the ApiManager instance built from the stored context and hand the parsed bean to the view. A
 * network error, or a response that parses to null, reaches the view as requestError with an empty
 * message. The constructor registers this presenter with the view, so the view can call back in as
 * soon as it is built.
 */
package com.miravia.travel.presenter;

import android.content.Context;

import com.miravia.travel.api.ApiManager;
import com.miravia.travel.bean.WXTokenInfoBean;
import com.miravia.travel.bean.WxUserInfo;
import com.miravia.travel.contrace.WXContract;
import com.miravia.travel.utils.JsonUtil;
import com.miravia.travel.utils.LogUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class WxPresenter implements WXContract.Presenter{

    private Context mContext;
    private WXContract.View wxView;

    public WxPresenter(Context context,WXContract.View view){
        this.mContext = context;
        this.wxView = view;
        this.wxView.setPresenter(this);
    }

    @Override
    public void result(int requestCode, int resultCode) {

    }

    @Override
    public void getAccessToken(String code) {
        LogUtils.e("获取access_token");
        // The result never comes back as a return value; it arrives only through one of the two
        // listeners passed here, along with the access_token tag.
        ApiManager.getInstants(mContext).getAccessToken(code, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.e("微信Access_token-->"+response);
                WXTokenInfoBean wxTokenInfoBean = JsonUtil.parseToken(response);
                if(wxTokenInfoBean == null){
                    wxView.requestError("");
                }else{
                    wxView.holderToken(wxTokenInfoBean);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e("微信Access_token-->"+error.getMessage());
                wxView.requestError("");
            }
        },"access_token");
    }

    @Override
    public void refreshToken(String refresh_token) {

    }

    @Override
    public void getUserInfo(String access_token, String openid) {
        ApiManager.getInstants(mContext).getWxUserInfo(access_token, openid, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.e("微信用户信息-->"+response);
                // Same null check as the token path: a body the parser cannot turn into a
                // WxUserInfo is treated like a failed request.
                WxUserInfo userInfo = JsonUtil.parseWxUser(response);
                if(userInfo == null){
                    wxView.requestError("");
                }else{
                    wxView.wxUserInfo(userInfo);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                wxView.requestError("");
            }
        },"wxuserinfo");
    }

    @Override
    public void start() {

    }
}
