// Stand-in for CityPickerView's CityConfig (liji.library.dev:citypickerview, not served): the picker's title; it always picks province, city and district.
package com.lljjcoder.citywheel;

public class CityConfig {

    public enum WheelType {
        PRO_CITY_DIS
    }

    private final String title;

    private CityConfig(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {

        private String title;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(title);
        }
    }
}
