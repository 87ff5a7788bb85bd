/*
 * A comment record: author name and image, comment text and creation time. createTime is a String
 * here, unlike the long times in other beans, so it is handed out as given.
 */
package com.miravia.travel.bean;

public class CommentInfo {
    private String userName;
    private String picImg;
    private String accompanyNoteCommentContent;
    private String createTime;

    public String getUserName() {
        return userName;
    }

    public String getPicImg() {
        return picImg;
    }

    public String getAccompanyNoteCommentContent() {
        return accompanyNoteCommentContent;
    }

    public String getCreateTime() {
        return createTime;
    }
}
