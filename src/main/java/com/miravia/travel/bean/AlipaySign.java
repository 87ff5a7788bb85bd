/*
 * Holds one signature string, read through getSign; nothing here sets it.
 */
package com.miravia.travel.bean;

public class AlipaySign {
    private String sign;

    public String getSign() {
        return sign;
    }
}
