/*
 * Shipment tracking: carrier name, tracking number and a nested ExpressInfoBean. Its traces list
 * holds each scan with its time, station text and location.
 */
package com.miravia.travel.bean;

import java.util.List;

public class ExpressInfo {
    private String expressName;
    private String trackNumber;
    /**
     * Stays null unless provided, so reading traces needs a null check on this object and on the
     * list.
     */
    private ExpressInfoBean expressInfo;

    public String getExpressName() {
        return expressName;
    }

    public String getTrackNumber() {
        return trackNumber;
    }

    public ExpressInfoBean getExpressInfo() {
        return expressInfo;
    }

    public static class ExpressInfoBean {
        private List<TracesBean> traces;

        public List<TracesBean> getTraces() {
            return traces;
        }

        public static class TracesBean {
            /**
             * The time is kept as a String and is not parsed here.
             */
            private String acceptTime;
            private String acceptStation;
            private String location;

            public String getAcceptTime() {
                return acceptTime;
            }

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getLocation() {
                return location;
            }
        }
    }
}
