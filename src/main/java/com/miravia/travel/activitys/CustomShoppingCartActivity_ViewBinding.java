/*
 * ButterKnife view binder for CustomShoppingCartActivity: the constructor finds each annotated
 * view by id under a root view and writes it into the activity's fields, and unbind sets them back
 * to null. The one-argument form uses the window's decor view as root. Each lookup goes through
 * findRequiredViewAsType, which throws naming the field when the id is absent or the view has
 * another type, so the layout must hold all thirteen ids. unbind can run only once; the second
 * call throws IllegalStateException.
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

public class CustomShoppingCartActivity_ViewBinding implements Unbinder {
  private CustomShoppingCartActivity target;

  @UiThread
  public CustomShoppingCartActivity_ViewBinding(CustomShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomShoppingCartActivity_ViewBinding(CustomShoppingCartActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", AppCompatTextView.class);
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    target.linearStartDate = Utils.findRequiredViewAsType(source, R.id.linear_start_date, "field 'linearStartDate'", LinearLayout.class);
    target.textStartDate = Utils.findRequiredViewAsType(source, R.id.text_start_date, "field 'textStartDate'", AppCompatTextView.class);
    target.linearEndDate = Utils.findRequiredViewAsType(source, R.id.linear_end_date, "field 'linearEndDate'", LinearLayout.class);
    target.textEndDate = Utils.findRequiredViewAsType(source, R.id.text_end_date, "field 'textEndDate'", AppCompatTextView.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", AppCompatEditText.class);
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", AppCompatEditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", AppCompatEditText.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    // Each lookup stands alone, so binding address after textIntegral makes no difference to the
    // result.
    target.address = Utils.findRequiredViewAsType(source, R.id.edit_id_address, "field 'address'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomShoppingCartActivity target = this.target;
    // target is nulled before the fields, so a second unbind stops here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views so they are not used after
    // unbinding.
    target.imageBack = null;
    target.textTitle = null;
    target.textSubmit = null;
    target.recyclerCart = null;
    target.linearStartDate = null;
    target.textStartDate = null;
    target.linearEndDate = null;
    target.textEndDate = null;
    target.editTel = null;
    target.editIdCard = null;
    target.editName = null;
    target.textIntegral = null;
    target.address = null;
  }
}
