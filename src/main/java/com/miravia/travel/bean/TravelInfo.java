/*
 * Read-only record of one travel note: id, title, content, author name and picture, and favorite
 * count. Being Serializable, it can be passed whole between Android screens.
 */
package com.miravia.travel.bean;

import java.io.Serializable;

public class TravelInfo implements Serializable {
    /**
     * A fixed version id keeps previously serialized copies readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private String travelNoteId;
    private String travelNoteTitle;
    private String travelNoteContent;
    private String userName;
    private String userPic;
    /**
     * Reads 0 when the data has no count.
     */
    private int favoriteCount;

    public String getTravelNoteId() {
        return travelNoteId;
    }

    public String getTravelNoteTitle() {
        return travelNoteTitle;
    }

    public String getTravelNoteContent() {
        return travelNoteContent;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }
}
