/*
 * Looks up the four views EvaluateFinishActivity uses under a root view and stores them in its
 * fields. It nulls them again in unbind(), which must be called once after construction.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class EvaluateFinishActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run.
     */
    private EvaluateFinishActivity target;

    @UiThread
    public EvaluateFinishActivity_ViewBinding(EvaluateFinishActivity target) {
        // Uses the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateFinishActivity_ViewBinding(EvaluateFinishActivity target, View source) {
        this.target = target;

        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
        // textTitle is bound to text_toolbar_title; a missing id or a wrong class throws with the
        // field name.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'textTitle'", AppCompatTextView.class);
        target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
        target.recyclerEvaluateAble = Utils.findRequiredViewAsType(source, R.id.recycler_evaluate_able, "field 'recyclerEvaluateAble'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateFinishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind throws instead of repeating.
        this.target = null;

        target.imageBack = null;
        target.textTitle = null;
        target.textAction = null;
        target.recyclerEvaluateAble = null;
    }
}
