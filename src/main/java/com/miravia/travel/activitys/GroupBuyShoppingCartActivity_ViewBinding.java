/*
 * Binds GroupBuyShoppingCartActivity's seven view fields to views in its layout and clears them in
 * unbind. These are the back image, the title, the cart RecyclerView, the three edit fields and
 * the submit text. The one-argument constructor searches the window's decor view, so
 * setContentView must already have run. target marks whether the binding is live, which limits
 * unbind to a single call.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class GroupBuyShoppingCartActivity_ViewBinding implements Unbinder {
  private GroupBuyShoppingCartActivity target;

  @UiThread
  public GroupBuyShoppingCartActivity_ViewBinding(GroupBuyShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyShoppingCartActivity_ViewBinding(GroupBuyShoppingCartActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException whose message names
    // the quoted field, so layout mismatches surface at bind time.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", AppCompatEditText.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", AppCompatEditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", AppCompatEditText.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyShoppingCartActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once unbound.
    target.imageBack = null;
    target.textTitle = null;
    target.recyclerCart = null;
    target.editName = null;
    target.editTel = null;
    target.editAddress = null;
    target.textSubmit = null;
  }
}
