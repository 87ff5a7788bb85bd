package com.miravia.travel.interfaces;

import com.amap.api.location.AMapLocation;

/**
 * Receives each location that BaseActivity gets from AMap.
 */
public interface AmapLocationHolder {

    void locationChange(AMapLocation aMapLocation);
}
