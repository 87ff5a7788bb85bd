package com.miravia.travel.bean;

import java.io.Serializable;
import java.util.List;

public class ScenicInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String scenicId;
    private String scenic_name;
    private String pic_img;
    private String introduction;
    private String district;
    private List<ShopsBean> shops;

    public String getScenicId() {
        return scenicId;
    }

    public String getScenic_name() {
        return scenic_name;
    }

    public String getPic_img() {
        return pic_img;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getDistrict() {
        return district;
    }

    public List<ShopsBean> getShops() {
        return shops;
    }

    /**
     * The shop record of getShopList. GetShopListBean is not Serializable, so its fields are not
     * carried when a ScenicInfo goes through a Bundle; only the list length survives.
     */
    public static class ShopsBean extends GetShopListBean implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
