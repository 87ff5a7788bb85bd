/*
 * Looks up the five view fields of TelActivity by id in a root view and assigns them, then sets
 * them back to null on unbind. The layout must already be inflated when binding, since the lookup
 * searches the existing view tree.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class TelActivity_ViewBinding implements Unbinder {
    private TelActivity target;

    @UiThread
    public TelActivity_ViewBinding(TelActivity target) {
        // Uses the window's decor view as the search root, which requires setContentView to have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TelActivity_ViewBinding(TelActivity target, View source) {
        this.target = target;

        target.editTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", AppCompatEditText.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
        // The title field is bound to the toolbar title id, so the field name and the id differ.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'textTitle'", AppCompatTextView.class);
        target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
        target.imageClear = Utils.findRequiredViewAsType(source, R.id.image_clear, "field 'imageClear'", AppCompatImageView.class);
    }

    /**
     * Sets all five fields back to null; a second call throws IllegalStateException because the
     * target was already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        TelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTel = null;
        target.imageBack = null;
        target.textTitle = null;
        target.textAction = null;
        target.imageClear = null;
    }
}
