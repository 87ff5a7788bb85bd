// Stand-in for CityPickerView's CityBean (liji.library.dev:citypickerview, not served): one picked city by name.
package com.lljjcoder.bean;

public class CityBean {

    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
