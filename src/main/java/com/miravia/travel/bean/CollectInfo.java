/*
 * A collected merchant entry with its sj id, name, image and star count. All are readable only,
 * and the star count stays 0 unless set.
 */
package com.miravia.travel.bean;

public class CollectInfo {
    private String sjId;
    private String sjName;
    private String sjPicImg;
    private int sjStar;

    public String getSjId() {
        return sjId;
    }

    public String getSjName() {
        return sjName;
    }

    public String getSjPicImg() {
        return sjPicImg;
    }

    public int getSjStar() {
        return sjStar;
    }
}
