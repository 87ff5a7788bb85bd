/*
 * Binds the list, back arrow and title fields of an OutOrderActivity to their views by id and
 * nulls them on unbind, which succeeds only once.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class OutOrderActivity_ViewBinding implements Unbinder {
  private OutOrderActivity target;

  @UiThread
  public OutOrderActivity_ViewBinding(OutOrderActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutOrderActivity_ViewBinding(OutOrderActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has another class, and the quoted text names the field in
    // that message.
    target.out_order_list = Utils.findRequiredViewAsType(source, R.id.out_order_list, "field 'out_order_list'", ListView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.out_order_list = null;
    target.imageBack = null;
    target.textTitle = null;
  }
}
