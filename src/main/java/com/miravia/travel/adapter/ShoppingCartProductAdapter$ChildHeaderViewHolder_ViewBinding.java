/*
 * Connects the shop-name text view of a cart header row to ChildHeaderViewHolder.textShop and
 * clears it again on unbind.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class ShoppingCartProductAdapter$ChildHeaderViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartProductAdapter.ChildHeaderViewHolder target;

  @UiThread
  public ShoppingCartProductAdapter$ChildHeaderViewHolder_ViewBinding(
      ShoppingCartProductAdapter.ChildHeaderViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming textShop if the header layout lacks text_shop or holds it as
    // a view of another class.
    target.textShop = Utils.findRequiredViewAsType(source, R.id.text_shop, "field 'textShop'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartProductAdapter.ChildHeaderViewHolder target = this.target;
    // A binder unbinds only once: target is cleared first, so a second call meets null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textShop = null;
  }
}
