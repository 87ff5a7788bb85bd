/*
 * Binds the activity's view fields to views looked up by id under a root view, and clears them on
 * unbind. The one-argument constructor uses the window's decor view as that root. Each
 * findRequiredViewAsType call throws, naming the field in its message, when the id is absent or
 * the view has another type. unbind works once, since it clears target before nulling the fields.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class ConfirmOrderVitualActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  private ConfirmOrderVitualActivity target;

  @UiThread
  public ConfirmOrderVitualActivity_ViewBinding(ConfirmOrderVitualActivity target) {
    // The decor view holds these ids only after setContentView has set the layout, so binding must
    // come after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderVitualActivity_ViewBinding(ConfirmOrderVitualActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerProduct'", RecyclerView.class);

    // The view with id edit_user_address fills the field named address.
    target.address = Utils.findRequiredViewAsType(source, R.id.edit_user_address, "field 'address'", AppCompatEditText.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", AppCompatEditText.class);
    target.editUserTel = Utils.findRequiredViewAsType(source, R.id.edit_user_tel, "field 'editUserTel'", AppCompatEditText.class);

    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    target.textConfirm = Utils.findRequiredViewAsType(source, R.id.text_confirm, "field 'textConfirm'", AppCompatTextView.class);
    target.message_linear = Utils.findRequiredViewAsType(source, R.id.message_linear, "field 'message_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderVitualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call throws at the check above.
    this.target = null;

    // Dropping each reference lets the views be collected even while the activity object is still
    // held.
    target.imageBack = null;
    target.textTitle = null;
    target.textName = null;
    target.recyclerProduct = null;
    target.address = null;
    target.editUserName = null;
    target.editUserTel = null;
    target.textIntegral = null;
    target.textConfirm = null;
    target.message_linear = null;
  }
}
