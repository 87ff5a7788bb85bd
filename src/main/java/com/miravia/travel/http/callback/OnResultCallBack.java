/*
 * Listener for one request: onSuccess receives the payload, onError a code and message.
 */
package com.miravia.travel.http.callback;

/**
 * 请求结果回调
 */
public interface OnResultCallBack<T> {

    void onSuccess(T t);

    void onError(int code, String errorMsg);
}
