/*
 * A user summary: name, score and image, plus a nested OrderStatisticsBean with an order count and
 * a scores value. Every number is kept as a String.
 */
package com.miravia.travel.bean;

public class FragmentMineUserInfo {
    private String userName;
    private String score;
    private String picImg;
    /**
     * Null unless provided, so readers must check it before calling its getters.
     */
    private OrderStatisticsBean orderStatistics;

    public String getUserName() {
        return userName;
    }

    public String getScore() {
        return score;
    }

    public String getPicImg() {
        return picImg;
    }

    public OrderStatisticsBean getOrderStatistics() {
        return orderStatistics;
    }

    public static class OrderStatisticsBean {
        private String orderNum;
        private String scores;

        public String getOrderNum() {
            return orderNum;
        }

        public String getScores() {
            return scores;
        }
    }
}
