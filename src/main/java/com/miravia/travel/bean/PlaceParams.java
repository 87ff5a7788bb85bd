/*
 * Order parameters: buyer and merchant ids, the product list as JSON, contact name and phone,
 * buyer message and a use-time range. Only userId can be read back through a getter.
 */
package com.miravia.travel.bean;

public class PlaceParams {
    private String userId;
    private String sjId;
    /**
     * One ready-made JSON string rather than objects, so the caller must serialise the product
     * list before setting it.
     */
    private String productListJson;
    private String contactName;
    private String contactPhone;
    private String buyerMessage;
    /**
     * Begin and end are Strings, and nothing here checks that begin comes before end.
     */
    private String useTimebegin;
    private String useTimeEnd;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSjId(String sjId) {
        this.sjId = sjId;
    }

    public void setProductListJson(String productListJson) {
        this.productListJson = productListJson;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public void setUseTimebegin(String useTimebegin) {
        this.useTimebegin = useTimebegin;
    }

    public void setUseTimeEnd(String useTimeEnd) {
        this.useTimeEnd = useTimeEnd;
    }
}
