/*
 * Callback with two submit variants, one carrying a string, plus cancel.
 */
package com.miravia.travel.callback;

/**
 * @Description: 自定义回调
 */
public interface IDialogCallback {

    void submit();
    void submit(String str);

    void cancel();
}
