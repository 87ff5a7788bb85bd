/*
 * Adapts Volley's BaseHttpStack to the com.squareup.okhttp client. Each Volley request becomes an
 * OkHttp request with merged headers and a GET or POST body. It runs synchronously on the calling
 * Volley thread, and its status, headers and body are returned as a Volley HttpResponse.
 */
package com.miravia.travel.utils.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Volley HTTP stack that runs each request on the given OkHttp client (GET and POST, the methods
 * CustomRequest makes).
 */
public class OkHttpStack extends BaseHttpStack {
    private final OkHttpClient mClient;

    public OkHttpStack(OkHttpClient client) {
        this.mClient = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // The client keeps its connect timeout; reads wait as long as the retry policy allows.
        OkHttpClient client = mClient.clone();
        // Set on the clone, so the client passed to the constructor keeps its own read timeout.
        client.setReadTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS);

        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder().url(request.getUrl());
        // Copied so the merge leaves the request's own map alone; additional headers win on a
        // shared name, so if both set If-None-Match, Volley's value is sent.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        switch (request.getMethod()) {
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.POST:
                // Volley's getBody form-encodes getParams; with no params it is null, and it is
                // sent as an empty body because OkHttp requires a body for POST.
                byte[] body = request.getBody();
                builder.post(RequestBody.create(MediaType.parse(request.getBodyContentType()),
                        body == null ? new byte[0] : body));
                break;
            default:
                // PUT, DELETE and the other Volley methods fail here, before any network call.
                throw new IllegalStateException("Unsupported method: " + request.getMethod());
        }

        // Blocks the calling Volley thread until the response arrives.
        Response response = client.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        Headers okHeaders = response.headers();
        // Copied by index, so repeated names such as several Set-Cookie lines stay separate
        // entries.
        for (int i = 0; i < okHeaders.size(); i++) {
            responseHeaders.add(new Header(okHeaders.name(i), okHeaders.value(i)));
        }
        // bytes() reads the whole body into memory; the status code is passed on unchanged for
        // Volley to judge.
        return new HttpResponse(response.code(), responseHeaders, response.body().bytes());
    }
}
