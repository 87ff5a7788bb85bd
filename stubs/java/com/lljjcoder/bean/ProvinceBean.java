// Stand-in for CityPickerView's ProvinceBean (liji.library.dev:citypickerview, not served): one picked province by name.
package com.lljjcoder.bean;

public class ProvinceBean {

    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
