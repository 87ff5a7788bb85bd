package com.miravia.travel.base;

/**
 * P 基础接口
 */

public interface BasePresenter {
    /**
     * Called by the view to let the presenter begin its work.
     */
    void start();
}
