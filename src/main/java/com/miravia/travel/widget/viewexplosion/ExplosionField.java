/*
 * Animates a view shattering. explode draws the view into a bitmap and has the factory turn it
 * into particles placed in the content view's coordinates. It then adds this field over the
 * content and runs a one-second animator, whose fraction onDraw passes to every particle.
 */
package com.miravia.travel.widget.viewexplosion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.miravia.travel.widget.viewexplosion.factory.FallingParticleFactory;

/**
 * Overlay over the activity's content on which a view bursts into falling particles. The view is
 * hidden while its particles fall and shown again when the overlay is removed.
 */
public class ExplosionField extends View {
    private static final long DURATION = 1000;
    private final FallingParticleFactory mFactory;
    private final Paint mPaint = new Paint();
    private FallingParticleFactory.Particle[] mParticles;
    /**
     * Animated progress from 0 to 1, read by onDraw.
     */
    private float mFraction;

    public ExplosionField(Context context, FallingParticleFactory factory) {
        super(context);
        mFactory = factory;
    }

    public void explode(final View view) {
        final ViewGroup content = (ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content);
        // The view must already have a nonzero size, because createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] viewLocation = new int[2];
        int[] contentLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        content.getLocationInWindow(contentLocation);
        // Window positions are subtracted so the rect is relative to the content view; a view at y
        // 300 under content at y 75 gets top 225.
        int left = viewLocation[0] - contentLocation[0];
        int top = viewLocation[1] - contentLocation[1];
        mParticles = mFactory.generateParticles(bitmap, new Rect(left, top, left + view.getWidth(), top + view.getHeight()));
        // The snapshot is used only by generateParticles and is freed right after it returns.
        bitmap.recycle();

        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Alpha 0 hides the view but keeps its place in the layout.
        view.setAlpha(0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                // Each animation frame redraws the field with the new fraction.
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setAlpha(1f);
                content.removeView(ExplosionField.this);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The field joins the content only inside explode, after mParticles has been set.
        for (FallingParticleFactory.Particle particle : mParticles) {
            particle.draw(canvas, mPaint, mFraction);
        }
    }
}
