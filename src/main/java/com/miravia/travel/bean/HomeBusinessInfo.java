package com.miravia.travel.bean;

/**
 * HomeData.users holds the same merchant record that HomeBusinessAdapter shows as BusinessInfo.
 */
public class HomeBusinessInfo extends BusinessInfo {
}
