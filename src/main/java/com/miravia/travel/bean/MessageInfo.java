/*
 * A message's id, title and content, all Strings, readable only.
 */
package com.miravia.travel.bean;

public class MessageInfo {
    private String messageId;
    private String messageTitle;
    private String messageContent;

    public String getMessageId() {
        return messageId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }
}
