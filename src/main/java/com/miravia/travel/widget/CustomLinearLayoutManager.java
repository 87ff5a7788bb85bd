package com.miravia.travel.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear list; callers pick the orientation with setOrientation.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
