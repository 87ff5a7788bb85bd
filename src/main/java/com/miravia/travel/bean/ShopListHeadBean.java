package com.miravia.travel.bean;

import java.util.List;

public class ShopListHeadBean {
    private List<AdvertsBean> adverts;

    public List<AdvertsBean> getAdverts() {
        return adverts;
    }

    /**
     * Same advert record as the points mall head.
     */
    public static class AdvertsBean extends FactoryHead.AdvertsBean {
    }
}
