package com.miravia.travel.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow that dims everything behind it: a coloured window is added under the popup when it
 * is shown and removed when it is dismissed.
 */
public class BackgroundDarkPopupWindow extends PopupWindow {
    private final WindowManager.LayoutParams mDarkParams = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT);
    private int mDarkColor = Color.parseColor("#a0000000");
    private View mDarkView;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Window animation style of the dark layer; -1 keeps it without animation.
     */
    public void setDarkStyle(int style) {
        mDarkParams.windowAnimations = style == -1 ? 0 : style;
    }

    public void setDarkColor(int color) {
        mDarkColor = color;
    }

    /**
     * The dark layer covers the whole window from its top-left corner.
     */
    public void resetDarkPosition() {
        mDarkParams.gravity = Gravity.TOP | Gravity.START;
        mDarkParams.x = 0;
        mDarkParams.y = 0;
        mDarkParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mDarkParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Lets the dark layer reach under the status bar as well.
     */
    public void darkFillScreen() {
        mDarkParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Added before the popup, so the popup's window lies on top of it.
        if (mDarkView == null && !isShowing()) {
            mDarkView = new View(parent.getContext());
            mDarkView.setBackgroundColor(mDarkColor);
            mDarkParams.token = parent.getWindowToken();
            windowManager(mDarkView).addView(mDarkView, mDarkParams);
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        if (mDarkView != null) {
            windowManager(mDarkView).removeViewImmediate(mDarkView);
            mDarkView = null;
        }
        super.dismiss();
    }

    private static WindowManager windowManager(View view) {
        return (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
