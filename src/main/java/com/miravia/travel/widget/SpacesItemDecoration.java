/*
 * Adds fixed pixel insets around every RecyclerView item.
 */
package com.miravia.travel.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item the same spacing, in pixels, on each side.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int right;
    private int top;
    private int bottom;

    /**
     * Arguments come as left, right, top, bottom, not in Rect's left, top, right, bottom order.
     */
    public SpacesItemDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Insets of neighbours add up: right 8 and left 8 give a 16 px gap between two items.
        outRect.set(left, top, right, bottom);
    }
}
