/*
 * Starts screens and system actions from a caller's Context or Activity, and turns a short feature
 * key into a screen launch or a local broadcast. holderFeature is the dispatcher: "tuban" opens
 * FriendsTravelActivity, four keys open FoodActivity with a different url and title in the extras,
 * and "mianfei" sends a page_action broadcast carrying page 2. The other methods are thin wrappers
 * around Intent and startActivity, plus a PackageManager check for whether any activity can handle
 * an intent.
 */
package com.miravia.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.miravia.travel.activitys.FoodActivity;
import com.miravia.travel.activitys.FriendsTravelActivity;

import java.util.List;

public class IntentUtil {

    public static void skipWithOutParams(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    public static void skipWithParams(Context context, Class<?> cls, Bundle params) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtras(params);
        // FLAG_ACTIVITY_NEW_TASK lets this start an activity from a non-Activity Context, such as
        // the one holderFeature may receive.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void skipIntentForResult(Activity activity, Class<?> targetActyCls, int qid) {
        Intent intent = new Intent();
        intent.setClass(activity, targetActyCls);
        // qid comes back as the requestCode in the caller's onActivityResult, so it must match
        // what that handler checks.
        activity.startActivityForResult(intent, qid);
    }

    public static void skipPre(Activity activity, Bundle params, int qid) {
        // qid is passed as the result code, not a request code, and the result only reaches the
        // caller after this activity finishes.
        activity.setResult(qid, new Intent().putExtras(params));
    }


    /**
     * 跳转电话。
     */
    public static void skipCallNumber(Activity activity, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call; the number is
        // joined into the tel: URI exactly as given.
        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }


    public static boolean isIntentExisting(Intent intent, Context context) {
        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, the set an
        // implicit startActivity can reach; a single match is enough to return true.
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (infos.size() > 0) {
            return true;
        }
        return false;
    }


    public static void holderFeature(Context context,String title) {
        Bundle bundle = new Bundle();
        // A null title throws NullPointerException from the string switch, and an unknown title
        // does nothing.
        switch (title) {
            case "tuban":
                // This case goes through skipWithOutParams, so, unlike the FoodActivity cases, no
                // NEW_TASK flag is added.
                skipWithOutParams(context, FriendsTravelActivity.class);
                break;
            case  "wule":
                bundle.clear();
                bundle.putString("url", "app/system/getEntlist");
                bundle.putString("title", "娱乐");
                skipWithParams(context, FoodActivity.class, bundle);
                break;
            case "gouwu":
                bundle.clear();
                bundle.putString("url", "app/system/getShoplist");
                bundle.putString("title", "购物");
                skipWithParams(context, FoodActivity.class, bundle);
                break;
            case "meishi":
                bundle.clear();
                bundle.putString("url", "app/system/getFoodlist");
                bundle.putString("title", "美食");
                skipWithParams(context, FoodActivity.class, bundle);
                break;
            case "hotel":
                bundle.clear();
                bundle.putString("url", "app/system/getHotellist");
                bundle.putString("title", "酒店");

                skipWithParams(context, FoodActivity.class, bundle);
                break;
            case "mianfei":
                bundle.putInt("page", 2);
                BroadcastUtils.sendLocalBroadCast(context, "page_action"
                        , bundle);
                break;

        }

    }


}
