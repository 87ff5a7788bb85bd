// Stand-in for CityPickerView's DistrictBean (liji.library.dev:citypickerview, not served): one picked district by name.
package com.lljjcoder.bean;

public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
