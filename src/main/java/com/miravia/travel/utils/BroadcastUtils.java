/*
 * Sends in-process broadcasts through LocalBroadcastManager, with or without a bundle of extras;
 * only receivers registered with that manager for the same action get them.
 */
package com.miravia.travel.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

public class BroadcastUtils {

    public static void sendLocalBroadCast(Context mContext, String action, Bundle bundle){
        Intent intent = new Intent(action);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    public static void sendLocalBroadCast(Context mContext, String action){
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

}
