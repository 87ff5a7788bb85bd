/*
 * Callbacks a presenter drives: binding, empty data, errors, logged out.
 */
package com.miravia.travel.base;

/**
 * View 的基础接口
 */

public interface BaseView<T> {

    void setPresenter(T presenter);

    void emptyData();

    void requestError(String msg);

    void unLogined();
}
