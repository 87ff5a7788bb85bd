package com.miravia.travel.bean;

/**
 * One entry of the points history (getScoreDetail): type 1 spends points, any other type earns them.
 */
public class IntegralNumberInfo {
    private int type;
    private String cosScore;
    private String remark;
    private long createTime;

    public int getType() {
        return type;
    }

    public String getCosScore() {
        return cosScore;
    }

    public String getRemark() {
        return remark;
    }

    public long getCreateTime() {
        return createTime;
    }
}
