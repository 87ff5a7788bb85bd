/*
 * A travel note with its author, text, position, favourite count, update time, favourite flag and
 * picture list. Serializable so a note can be passed between screens.
 */
package com.miravia.travel.bean;

import java.io.Serializable;
import java.util.List;

public class FriendsTravelInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String accompanyNoteId;
    private String accompanyNoteTitle;
    private String accompanynoteContent;
    private String userName;
    private String userPic;
    private String authorTelephone;
    /**
     * The coordinates are Strings here, unlike the doubles in BusinessInfo, so callers must parse
     * them before any arithmetic.
     */
    private String lat;
    private String lng;
    private int favoriteCount;
    private long updateTime;
    /**
     * Read through isIsfavorite; it is false unless set.
     */
    private boolean isfavorite;
    /**
     * Returned as stored and may be null. Serialization also requires every element to be
     * Serializable, which String is.
     */
    private List<String> picurlList;

    public String getAccompanyNoteId() {
        return accompanyNoteId;
    }

    public String getAccompanyNoteTitle() {
        return accompanyNoteTitle;
    }

    public String getAccompanynoteContent() {
        return accompanynoteContent;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getAuthorTelephone() {
        return authorTelephone;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isIsfavorite() {
        return isfavorite;
    }

    public List<String> getPicurlList() {
        return picurlList;
    }
}
