/*
 * Builds Volley string requests through a fluent builder and decodes each reply body with the
 * charset its headers name. Volley calls getParams to form-encode the body and runs
 * parseNetworkResponse on its worker thread before the success listener is called.
 */
package com.miravia.travel.utils.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A string request whose params go out as the form body of a POST; the reply is read as UTF-8
 * unless its Content-Type names another charset.
 */
public class CustomRequest extends StringRequest {
    /**
     * Holds the builder's map itself rather than a copy; null means there is no form body.
     */
    private Map<String, String> params;

    private CustomRequest(RequestBuilder builder) {
        super(builder.method, builder.url, builder.successListener, builder.errorListener);
        this.params = builder.params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // parseCharset falls back to utf-8 only when Content-Type names no charset; for
            // "text/html; charset=GBK" the bytes are decoded as GBK.
            String parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // A charset name the platform doesn't know ends at the error listener instead of the
            // success one.
            return Response.error(new ParseError(e));
        }
    }

    public static class RequestBuilder {
        /**
         * GET is the default, and OkHttpStack sends a body only for POST, so params reach the
         * server only after post().
         */
        private int method = Request.Method.GET;
        private String url;
        private Map<String, String> params;
        private Response.Listener<String> successListener;
        private Response.ErrorListener errorListener;

        public RequestBuilder post() {
            this.method = Request.Method.POST;
            return this;
        }

        public RequestBuilder get() {
            this.method = Request.Method.GET;
            return this;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestBuilder successListener(Response.Listener<String> successListener) {
            this.successListener = successListener;
            return this;
        }

        public RequestBuilder errorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        /**
         * Fields are read once here; later builder calls don't change a request already built,
         * except through the shared params map.
         */
        public CustomRequest build() {
            return new CustomRequest(this);
        }
    }
}
