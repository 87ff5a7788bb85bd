/*
 * Two-method listener: onFinish receives a String, onError an Exception.
 */
package com.miravia.travel.utils;

public interface HttpCallBackListener {

	void onFinish(String method);
	void onError(Exception e);
}
