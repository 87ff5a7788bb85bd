/*
 * Has no fields of its own. It only nests OrganizationsBean, which holds an organization's id,
 * name and remarks for reading.
 */
package com.miravia.travel.bean;

public class ScenicDetailInfo {
    public static class OrganizationsBean {
        private String organizationId;
        private String organizationName;
        private String remarks;

        public String getOrganizationId() {
            return organizationId;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
