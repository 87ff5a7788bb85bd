package com.miravia.travel.utils;

import android.app.Activity;
import android.content.Intent;

import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.LoginActivity;

/**
 * Account helpers.
 */
public class OtherUtils {

    /**
     * 退出登录: clears what login stored ("info": loginId, isRegister; "qqinfo"; the user info in
     * FileUtils) and opens the login screen in place of every open screen.
     */
    public static void logout(Activity activity) {
        FileUtils.getInstance(activity).clearUserInfo();
        TravelApplication.getSharedPreferences("info").edit().clear().commit();
        TravelApplication.getSharedPreferences("qqinfo").edit().clear().commit();
        activity.startActivity(new Intent(activity, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
