/*
 * Connects the views of a WXCodeActivity layout to that activity's fields and later releases them.
 * The constructor looks up five views by id and stores them in the activity; unbind then runs at
 * most once and sets those fields back to null.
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

public class WXCodeActivity_ViewBinding implements Unbinder {
  private WXCodeActivity target;

  @UiThread
  public WXCodeActivity_ViewBinding(WXCodeActivity target) {
    // With no source view given, lookups search the whole window from its decor view down, so any
    // view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXCodeActivity_ViewBinding(WXCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the found view is not of the given
    // class, and the quoted field name goes into that error.
    target.editWxCode = Utils.findRequiredViewAsType(source, R.id.edit_wx_code, "field 'editWxCode'", AppCompatEditText.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'textTitle'", AppCompatTextView.class);
    target.imageClear = Utils.findRequiredViewAsType(source, R.id.image_clear, "field 'imageClear'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXCodeActivity target = this.target;
    // A second unbind finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editWxCode = null;
    target.imageBack = null;
    target.textAction = null;
    target.textTitle = null;
    target.imageClear = null;
  }
}
