package com.miravia.travel.shopcar;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtil {

    /**
     * @param mContext 上下文
     * @param info     显示的内容
     */
    public static void showL(Context mContext, String info) {
        // Long display duration. showS below is the short variant.
        Toast.makeText(mContext, info, Toast.LENGTH_LONG).show();
    }

    /**
     * @param mContext 上下文
     * @param info     显示的内容
     */
    public static void showS(Context mContext, String info) {
        Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();

    }
}
