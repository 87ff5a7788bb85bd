/*
 * Read-only record of a shop's detail page: owner name, phone, address, a consumptionPerson value,
 * several images and introductions, and the shop's list of categories. Nothing here sets the
 * fields, so they are filled from outside by reflection.
 */
package com.miravia.travel.bean;

import java.util.List;

public class ShopDetailBean {
    private String userName;
    private String telephone;
    private String shopAddress;
    private String consumptionPerson;
    private String picImg;
    private String backgroundImg;
    /**
     * The three images and the three introductions are separate fields rather than lists, so a
     * fourth entry would need a new field and getter.
     */
    private String shopImgOne;
    private String shopImgTwo;
    private String shopImgThree;
    private String shopIntroduceOne;
    private String shopIntroduceTwo;
    private String shopIntroduceThree;
    /**
     * Stays null unless the incoming data carries it, because nothing here initialises it, so
     * callers that iterate it must check for null first.
     */
    private List<CategorysBean> categorys;

    public String getUserName() {
        return userName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getConsumptionPerson() {
        return consumptionPerson;
    }

    public String getPicImg() {
        return picImg;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getShopImgOne() {
        return shopImgOne;
    }

    public String getShopImgTwo() {
        return shopImgTwo;
    }

    public String getShopImgThree() {
        return shopImgThree;
    }

    public String getShopIntroduceOne() {
        return shopIntroduceOne;
    }

    public String getShopIntroduceTwo() {
        return shopIntroduceTwo;
    }

    public String getShopIntroduceThree() {
        return shopIntroduceThree;
    }

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    /**
     * Static, so a category can be created without an enclosing ShopDetailBean, which
     * reflection-based parsing of the nested list needs.
     */
    public static class CategorysBean {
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
