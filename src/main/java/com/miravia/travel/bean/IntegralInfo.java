/*
 * Points figures score, num_score and num, all kept as Strings and readable only.
 */
package com.miravia.travel.bean;

public class IntegralInfo {
    private String score;
    private String num_score;
    private String num;

    public String getScore() {
        return score;
    }

    public String getNum_score() {
        return num_score;
    }

    public String getNum() {
        return num;
    }
}
