/*
 * Lets an activity's layout reach under a transparent status bar while its content insets stay
 * fixed.
 */
package com.miravia.travel.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class FitStateUI {

    public static void setImmersionStateMode(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The colour only applies with TRANSLUCENT_STATUS cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS
        // set, hence the two lines before; the call needs API 21.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
