/*
 * A store's id and name, Serializable so it fits in an Intent; FactoryHead.UserBean extends it
 * without change.
 */
package com.miravia.travel.bean;

import java.io.Serializable;

public class IntegralStoreInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
