package com.miravia.travel.utils;

import android.os.CountDownTimer;

/**
 * Countdown for the "get code" button; callers override onTick and onFinish.
 */
public abstract class CustomTimer extends CountDownTimer {

    public CustomTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
