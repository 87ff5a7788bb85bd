/*
 * Generic reply wrapper whose payload type is T; when fields are missing, state reads false and
 * data reads null.
 */
package com.miravia.travel.http.api;

/**
 * 服务器返回的统一结构: {"state":true,"info":"...","data":...}
 */
public class ApiResponse<T> {

    private boolean state;

    private String info;

    private T data;

    public boolean isState() {
        return state;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
