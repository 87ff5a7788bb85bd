package com.miravia.travel.http.subscriber;

import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 把 Observer 的事件转给 OnResultCallBack
 */
public class HttpSubscriber<T> implements Observer<T> {

    /** code of errors that are not the server's (network, parsing) */
    public static final int CODE_NETWORK = -1;

    private OnResultCallBack<T> mOnResultListener;

    /** Every request this subscriber was handed to; a page may reuse one subscriber for several. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public HttpSubscriber(OnResultCallBack<T> listener) {
        this.mOnResultListener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposables.add(d);
    }

    @Override
    public void onNext(T t) {
        if (mOnResultListener != null) {
            mOnResultListener.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mOnResultListener != null) {
            int code = e instanceof ApiException ? ApiException.CODE : CODE_NETWORK;
            mOnResultListener.onError(code, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }

    public void unSubscribe() {
        mDisposables.clear();
    }
}
