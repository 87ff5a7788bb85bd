/*
 * Read-only record of a scenic spot: introduction text, one image, and its location split into
 * country, province, city, district and street address.
 */
package com.miravia.travel.bean;

public class ViewPointBean {
    private String introduction;
    private String picImg;
    /**
     * The location is kept as five separate strings rather than one line, so callers join
     * whichever parts they need.
     */
    private String country;
    private String province;
    private String city;
    private String district;
    private String address;

    public String getIntroduction() {
        return introduction;
    }

    public String getPicImg() {
        return picImg;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
