/*
 * Turns JSON response strings into bean objects with Gson, with one method per bean type. Every
 * method uses the same guard: input that is null or does not begin with "{" gives null without
 * parsing, and any exception from Gson is swallowed, so malformed JSON also gives null.
 */
package com.miravia.travel.utils;

import com.miravia.travel.bean.DeliverBean;
import com.miravia.travel.bean.LoginBean;
import com.miravia.travel.bean.ResultBean;
import com.miravia.travel.bean.UserInfo;
import com.miravia.travel.bean.WXTokenInfoBean;
import com.miravia.travel.bean.WxUserInfo;
import com.google.gson.Gson;

public class JsonUtil {


    public static ResultBean parseResult(String strResult) {
        ResultBean bean = null;
        // The check is on the very first character, so leading whitespace such as " {...}" counts
        // as not JSON and returns null; callers must null-check the result.
        if (strResult != null && strResult.startsWith("{")) {
            try {
                // A new Gson is built on every call, and no instance is shared between the
                // methods.
                Gson gson = new Gson();
                bean = gson.fromJson(strResult, ResultBean.class);
            } catch (Exception ex) {
            }
        }
        return bean;
    }

    public static LoginBean parseLogin(String strResult) {
        LoginBean bean = null;
        if (strResult != null && strResult.startsWith("{")) {
            try {
                Gson gson = new Gson();
                // Same guard and null result as parseResult; only the target class differs.
                bean = gson.fromJson(strResult, LoginBean.class);
            } catch (Exception ex) {
            }
        }
        return bean;
    }

    public static WXTokenInfoBean parseToken(String strResult) {
        WXTokenInfoBean bean = null;
        if (strResult != null && strResult.startsWith("{")) {
            try {
                Gson gson = new Gson();
                bean = gson.fromJson(strResult, WXTokenInfoBean.class);
            } catch (Exception ex) {
            }
        }
        return bean;
    }

    public static WxUserInfo parseWxUser(String strResult) {
        WxUserInfo wxUserInfo = null;
        if (strResult != null && strResult.startsWith("{")) {
            try {
                Gson gson = new Gson();
                wxUserInfo = gson.fromJson(strResult, WxUserInfo.class);
            } catch (Exception ex) {
            }
        }
        return wxUserInfo;
    }

    public static DeliverBean parseDeliverList(String strResult) {
        DeliverBean deliverBean = null;
        if (strResult != null && strResult.startsWith("{")) {
            try {
                Gson gson = new Gson();
                // Fields that are missing from the JSON stay at their Java defaults in the bean
                // rather than making the parse fail.
                deliverBean = gson.fromJson(strResult, DeliverBean.class);
            } catch (Exception ex) {
            }
        }
        return deliverBean;
    }

    public static UserInfo parseUserInfo(String strResult) {
        UserInfo userInfoBean = null;
        if (strResult != null && strResult.startsWith("{")) {
            try {
                Gson gson = new Gson();
                userInfoBean = gson.fromJson(strResult, UserInfo.class);
            } catch (Exception ex) {
            }
        }
        return userInfoBean;
    }
}
