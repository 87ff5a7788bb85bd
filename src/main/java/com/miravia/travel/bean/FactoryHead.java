/*
 * Header data of a points-mall page: the store record, the advert banners and the category tabs.
 * Each part is a nested type that can only be read.
 */
package com.miravia.travel.bean;

import java.util.List;

public class FactoryHead {
    private UserBean user;
    private List<AdvertsBean> adverts;
    private List<CategoryListBean> categoryList;

    public UserBean getUser() {
        return user;
    }

    public List<AdvertsBean> getAdverts() {
        return adverts;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    /** The points-mall store; StoreActivity lists it as a pick-up store. */
    public static class UserBean extends IntegralStoreInfo {
    }

    /**
     * A banner image with an int userId. Unlike the String ids elsewhere, this one reads 0 when
     * unset.
     */
    public static class AdvertsBean {
        private String picImg;
        private int userId;

        public String getPicImg() {
            return picImg;
        }

        public int getUserId() {
            return userId;
        }
    }

    /**
     * A category tab holding only an id and a name.
     */
    public static class CategoryListBean {
        private String categoryId;
        private String name;

        public String getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }
    }
}
