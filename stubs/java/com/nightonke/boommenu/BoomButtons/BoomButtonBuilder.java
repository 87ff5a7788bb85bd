// Stand-in for BoomMenu's BoomButtonBuilder (com.nightonke:boommenu, not served): what every menu button holds.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.view.View;

public abstract class BoomButtonBuilder<T> {

    protected int normalImageRes;
    private OnBMClickListener listener;

    @SuppressWarnings("unchecked")
    public T normalImageRes(int normalImageRes) {
        this.normalImageRes = normalImageRes;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T listener(OnBMClickListener listener) {
        this.listener = listener;
        return (T) this;
    }

    public OnBMClickListener getListener() {
        return listener;
    }

    /**
     * Makes the view that stands for this button in the open menu.
     */
    public abstract View build(Context context);
}
