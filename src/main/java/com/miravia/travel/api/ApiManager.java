/*
 * Funnels Volley HTTP requests through one shared queue that runs on an OkHttp client with a
 * 15-second connect timeout. getInstants builds the manager, and its constructor creates or reuses
 * the static queue. addRequest tags each request and sets its retry policy before queuing it, and
 * the GET and POST helpers build a CustomRequest and pass it there. The WeChat helpers assemble
 * OAuth and user-info URLs and send them as GET requests, so responses reach the listeners the
 * caller supplies. Requests sharing a tag can be cancelled together with cancleAllRequests.
 */
package com.miravia.travel.api;

import android.content.Context;

import com.miravia.travel.utils.http.CustomRequest;
import com.miravia.travel.utils.http.HttpUtils;
import com.miravia.travel.utils.http.OkHttpStack;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.squareup.okhttp.OkHttpClient;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApiManager {
    /**
     * Instance returned by getInstants; it is replaced whenever it or the queue is null.
     */
    static ApiManager mApiManager;
    private Context mContext;
    /**
     * Static, so every manager shares one queue and one OkHttp client.
     */
    private static RequestQueue mQueue;
    private static OkHttpClient mClient;
    /**
     * Evaluates to "application/json; charset=utf-8".
     */
    private static final String PROTOCOL_CONTENT_TYPE = String.format("application/json; charset=%s", new Object[]{"utf-8"});
    private static final String PROTOCOL_CHARSET = "utf-8";
    private static HttpUtils http;

    public ApiManager(Context context) {
        this.mContext = context;
        this.mQueue = this.getRequestQueue();
        this.http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(10000L);
    }

    public static ApiManager getInstants(Context mContext) {
        // A new manager is built only when none exists or the queue is gone; in the second case
        // its constructor recreates the queue.
        if (mApiManager == null || mQueue == null) {
            synchronized (ApiManager.class) {
                mApiManager = new ApiManager(mContext);
            }
        }
        return mApiManager;
    }

    public RequestQueue getRequestQueue() {
        // Client and queue are rebuilt together if either is null, so the queue runs on the
        // current client. The application context keeps the queue from holding the calling
        // activity.
        if (mQueue == null||mClient==null) {
            mClient = new OkHttpClient();
            mClient.setConnectTimeout(15, TimeUnit.SECONDS);
            mQueue = Volley.newRequestQueue(mContext.getApplicationContext(), new OkHttpStack(mClient));
        }
        return mQueue;

    }

    /**
     * 取消所有请求
     *
     * @param tag
     */
    public void cancleAllRequests(String tag) {
        if (getRequestQueue() != null) {
            getRequestQueue().cancelAll(tag);
        }
    }

    /**
     * 添加请求队列
     *
     * @param tag
     */
    public <T> void addRequest(Request<T> request, String tag) {
        // cancleAllRequests matches requests by this tag.
        request.setTag(tag);
        // Volley's DefaultRetryPolicy: the first timeout is 15000 ms and there is one retry. The
        // multiplier of 1.0 adds 15000 × 1.0 to the timeout, so the retry waits up to 30000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(15000,
                1,
                1.0F));

        getRequestQueue().add(request);
    }



    /**
     * 添加请求队列
     */
    public <T> void addRequest(String requestUrl, Map<String, String> params, Response.Listener successListener, Response.ErrorListener errorListener, String tag) {
        // POST carrying the params map; the listeners receive the response or the error.
        CustomRequest mRequest = new CustomRequest.RequestBuilder()
                .post()
                .url(requestUrl)
                .params(params)
                .successListener(successListener)
                .errorListener(errorListener)
                .build();
        this.addRequest(mRequest, tag);
    }

    /**
     * GET请求
     */
    public <T> void addGetRequest(String requestUrl, Response.Listener successListener, Response.ErrorListener errorListener, String tag) {
        // No params are passed, so any query must already be part of requestUrl.
        CustomRequest mRequest = new CustomRequest.RequestBuilder()
                .get()
                .url(requestUrl)
                .successListener(successListener)
                .errorListener(errorListener)
                .build();
        this.addRequest(mRequest, tag);
    }

    /**
     * 获取微信AccessToken
     *
     * @param code
     * @param successListener
     * @param errorListener
     * @param tag
     */
    public void getAccessToken(String code, Response.Listener successListener, Response.ErrorListener errorListener, String tag) {
        // Exchanges an authorization code for an access token; code is appended as given, with
        // grant_type authorization_code.
        String requestUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID" +
                "&secret=YOUR_WECHAT_APP_SECRET" +
                "&code=" + code +
                "&grant_type=authorization_code";
        this.addGetRequest(requestUrl, successListener, errorListener, tag);
    }

    public void getWxUserInfo(String access_token, String openid, Response.Listener successListener, Response.ErrorListener errorListener, String tag) {
        // Both values are concatenated into the query string unchanged.
        String requestUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token +
                "&openid=" + openid;
        this.addGetRequest(requestUrl, successListener, errorListener, tag);
    }

}
