/*
 * Serializable value pairing a date string with a millisecond time and a Calendar. Calendar is
 * itself Serializable, so the whole object can be put into an Intent or Bundle.
 */
package com.miravia.travel.bean;

import java.io.Serializable;
import java.util.Calendar;

public class CalendarInfo implements Serializable {
    /**
     * Fixed at 1L.
     */
    private static final long serialVersionUID = 1L;
    private String date;
    private long timeMillis;
    private Calendar calendar;

    /**
     * The parameter named data is stored as date.
     */
    public CalendarInfo(String data, long timeMillis, Calendar calendar) {
        this.date = data;
        this.timeMillis = timeMillis;
        this.calendar = calendar;
    }
    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public long getTimeMillis() {
        return timeMillis;
    }
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }
    public  Calendar getCalendar() {
        return calendar;
    }
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }
}
