/*
 * Looks up the nine views EvaluateActivity uses under a root view and stores them in its fields,
 * then nulls them again in unbind(). The lookup runs once at construction; unbind() must follow it
 * and may run only once.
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
import com.hedgehog.ratingbar.RatingBar;

public class EvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which is how a second call is detected.
     */
    private EvaluateActivity target;

    @UiThread
    public EvaluateActivity_ViewBinding(EvaluateActivity target) {
        // The decor view contains the layout only after setContentView, so this must run after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
        this.target = target;

        // Every lookup throws, naming the field, if its id is not in the root or the view has a
        // different class.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
        target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
        // The textTitle field is filled from text_toolbar_title, not from a text_title id.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'textTitle'", AppCompatTextView.class);
        target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
        target.textPriceCount = Utils.findRequiredViewAsType(source, R.id.text_price_count, "field 'textPriceCount'",
                AppCompatTextView.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class
        );
        // This is the com.hedgehog.ratingbar RatingBar, so the layout must use that widget at this
        // id.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.editEvaluate = Utils.findRequiredViewAsType(source, R.id.edit_evaluate, "field 'editEvaluate'", AppCompatEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind throws instead of running again.
        this.target = null;

        // After this, any use of these fields by the activity finds null.
        target.imageBack = null;
        target.textAction = null;
        target.textTitle = null;
        target.imageCover = null;
        target.textName = null;
        target.textPriceCount = null;
        target.textDate = null;
        target.ratingBar = null;
        target.editEvaluate = null;
    }
}
