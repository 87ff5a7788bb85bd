/*
 * Two click listeners, set up once in the constructor, drive all the motion: the opening view's
 * listener calls open and the closing view's calls close. The menu view's visibility is the only
 * state, and both methods check it first, so a repeated tap while already open, or already hidden,
 * does nothing. The builder collects the three required views plus an optional start delay and
 * action bar view, and build wires them together.
 */
package com.miravia.travel.menu.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

/**
 * Guillotine menu: a tap on the opening view swings the menu view down from -90 degrees around
 * its top-left corner; a tap on the closing view (or close()) swings it back up and hides it,
 * and the action bar view then shakes as if the blade struck it.
 */
public class GuillotineAnimation {
    /**
     * Milliseconds for the swing in either direction; the action bar shake lasts half of this, 625
     * / 2 = 312 in long division.
     */
    private static final long DURATION = 625;
    private final View mGuillotineView;
    private final View mActionBarView;
    /**
     * Applied only to the opening swing; closing starts at once.
     */
    private final long mStartDelay;

    /**
     * Replaces any click listeners already set on the opening and closing views, so those views
     * must not need other click handling.
     */
    private GuillotineAnimation(GuillotineBuilder builder) {
        mGuillotineView = builder.guillotineView;
        mActionBarView = builder.actionBarView;
        mStartDelay = builder.startDelay;
        builder.openingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        builder.closingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    private void open() {
        // Visibility marks the open state, so a tap while the menu is shown does not restart the
        // swing.
        if (mGuillotineView.getVisibility() == View.VISIBLE) {
            return;
        }
        // Pivot (0, 0) is the view's top-left corner, so the menu swings like a blade hinged
        // there.
        mGuillotineView.setPivotX(0);
        mGuillotineView.setPivotY(0);
        // The rotation is set before the view is made visible so its first drawn frame is already
        // folded away, not upright.
        mGuillotineView.setRotation(-90f);
        mGuillotineView.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mGuillotineView, View.ROTATION, -90f, 0f).setDuration(DURATION);
        animator.setStartDelay(mStartDelay);
        // The bounce makes the menu land with a few rebounds at 0 degrees.
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }

    public void close() {
        // Closing an already hidden menu returns early, so the shake cannot run twice.
        if (mGuillotineView.getVisibility() != View.VISIBLE) {
            return;
        }
        // With a single value, the animator starts from the current rotation, so a close during
        // the opening swing goes from wherever the menu is to -90.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mGuillotineView, View.ROTATION, -90f).setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is hidden first and the rotation then reset to 0; open sets -90 again
                // before showing it, so the reset does not flash.
                mGuillotineView.setVisibility(View.GONE);
                mGuillotineView.setRotation(0f);
                if (mActionBarView != null) {
                    mActionBarView.setPivotX(0);
                    mActionBarView.setPivotY(0);
                    // Shakes the action bar 0 to 2 to -1 to 0 degrees about its top-left corner
                    // over 312 ms; skipped when no action bar view was given.
                    ObjectAnimator.ofFloat(mActionBarView, View.ROTATION, 0f, 2f, -1f, 0f).setDuration(DURATION / 2).start();
                }
            }
        });
        animator.start();
    }

    public static class GuillotineBuilder {
        private final View guillotineView;
        private final View closingView;
        private final View openingView;
        /**
         * Both optional: startDelay defaults to 0 and actionBarView to null, which disables the
         * shake.
         */
        private long startDelay;
        private View actionBarView;

        /**
         * All three views are required, since the constructor sets listeners on the closing and
         * opening views and animates the menu view.
         */
        public GuillotineBuilder(View guillotineView, View closingView, View openingView) {
            this.guillotineView = guillotineView;
            this.closingView = closingView;
            this.openingView = openingView;
        }

        public GuillotineBuilder setStartDelay(long startDelay) {
            this.startDelay = startDelay;
            return this;
        }

        public GuillotineBuilder setActionBarViewForAnimation(View actionBarView) {
            this.actionBarView = actionBarView;
            return this;
        }

        public GuillotineAnimation build() {
            return new GuillotineAnimation(this);
        }
    }
}
