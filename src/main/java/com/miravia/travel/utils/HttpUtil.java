package com.miravia.travel.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET of a URL. The listener is called on OkHttp's worker thread, not the main thread.
 */
public class HttpUtil {

    public static void sendHttpRequest(String address, final HttpCallBackListener listener) {
        new OkHttpClient().newCall(new Request.Builder().url(address).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                listener.onFinish(response.body().string());
            }
        });
    }
}
