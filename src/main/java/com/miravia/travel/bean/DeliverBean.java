/*
 * Wraps DeliverInfo, the readable-only form of a saved address. transform turns it into the
 * editable ParamDeliver. The conversion is where the integer default flag becomes ParamDeliver's
 * boolean.
 */
package com.miravia.travel.bean;

public class DeliverBean {

    /**
     * One address of address/list/{user_id}.
     */
    public static class DeliverInfo {
        private String addressId;
        private String receiverName;
        private String telephone;
        private String provinceName;
        private String cityName;
        private String districtName;
        private String addressName;
        /**
         * 1 默认地址, 0 否
         */
        private int isDefault;

        public String getAddressId() {
            return addressId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getAddressName() {
            return addressName;
        }

        /**
         * Copies each field one to one. addressId becomes ParamDeliver's id, which marks the
         * result as an existing address rather than a new one.
         */
        public ParamDeliver transform() {
            ParamDeliver deliver = new ParamDeliver();
            deliver.setId(addressId);
            deliver.setReceiverName(receiverName);
            deliver.setTelephone(telephone);
            deliver.setProvinceName(provinceName);
            deliver.setCityName(cityName);
            deliver.setDistrictName(districtName);
            deliver.setAddressName(addressName);
            // Only exactly 1 counts as default. 0, 2 or an unset value (left at 0) all give false.
            deliver.setDefault(isDefault == 1);
            return deliver;
        }
    }
}
