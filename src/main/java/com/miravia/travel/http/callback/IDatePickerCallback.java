package com.miravia.travel.http.callback;

import java.util.Calendar;

/**
 * Receives the date picked in DialogUtil.MonthDayPicker.
 */
public interface IDatePickerCallback {

    void pickDate(Calendar calendar);
}
