/*
 * Single-method callback, taking no arguments, fired when sharing starts.
 */
package com.miravia.travel.callback;

/**
 * @Description: 分享回调
 */
public interface ShareCallback {

    void shareStart();
}
