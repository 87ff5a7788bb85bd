package com.miravia.travel.http.exception;

/**
 * 服务器返回 state=false 或没有数据时抛出, message 为服务器的 info
 */
public class ApiException extends Exception {

    public static final int CODE = 1000;

    public ApiException(String msg) {
        super(msg);
    }
}
