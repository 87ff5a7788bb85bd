/*
 * Holds process-wide state for the app. onCreate publishes the instance through a static field,
 * initialises HttpManager with this context, and creates and registers the WeChat API object under
 * WX_APP_ID. Activities add themselves through addActivity from their own onCreate, and the
 * lifecycle callback drops each one when it is destroyed, so the list keeps only pages that are
 * still alive. BaseActivity stores each successful location fix through setLocation for the
 * getters to read; both coordinates are 0.0 until the first fix arrives.
 */
package com.miravia.travel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.miravia.travel.http.HttpManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用入口: 保存全局实例、打开的页面、当前定位和微信接口
 */
public class TravelApplication extends Application {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Set in onCreate. Before that, getInstance returns null and the static getSharedPreferences
     * throws NullPointerException.
     */
    private static TravelApplication instance;

    private List<Activity> activityList = new LinkedList<>();

    private double lat;

    private double lng;

    private IWXAPI iwxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HttpManager.init(this);
        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // registerApp makes this app known to the WeChat client under WX_APP_ID, so later calls
        // through getIwxapi can reach it.
        iwxapi.registerApp(WX_APP_ID);
        // 页面销毁后移出列表, 不再持有它
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // List.remove matches by equals. An activity that never called addActivity is
                // simply not found, and nothing changes.
                activityList.remove(activity);
            }
        });
    }

    public static TravelApplication getInstance() {
        return instance;
    }

    public static SharedPreferences getSharedPreferences(String name) {
        // MODE_PRIVATE keeps the preference file readable only by this app.
        return instance.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * BaseActivity.onLocationChanged calls this only after a fix with error code 0. Both values
     * are replaced together, so the getters return the pair from one fix.
     */
    public void setLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public IWXAPI getIwxapi() {
        return iwxapi;
    }
}
