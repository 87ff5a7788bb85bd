/*
 * One score record: an int type code, the score amount as a string, and a long creation time.
 */
package com.miravia.travel.bean;

public class UserScoreBean {
    private int type;
    private String cosScore;
    private long createTime;

    public int getType() {
        return type;
    }

    public String getCosScore() {
        return cosScore;
    }

    public long getCreateTime() {
        return createTime;
    }
}
