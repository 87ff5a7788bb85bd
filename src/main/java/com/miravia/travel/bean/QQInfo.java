/*
 * Holds only an empty nested NameValuePairsBean; neither class has fields or methods.
 */
package com.miravia.travel.bean;

public class QQInfo {
    public static class NameValuePairsBean {
    }
}
