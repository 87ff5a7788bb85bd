/*
 * Connects ChangeDeliverActivity to its layout. The constructor looks up each required view by id
 * under the given root and stores it in the activity's package-private fields. unbind() later sets
 * those fields back to null. The id and type of each lookup must match the @BindView declarations
 * in the activity.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class ChangeDeliverActivity_ViewBinding implements Unbinder {
  private ChangeDeliverActivity target;

  @UiThread
  public ChangeDeliverActivity_ViewBinding(ChangeDeliverActivity target) {
    // With no root given, the activity window's decor view is used, so the whole screen is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDeliverActivity_ViewBinding(ChangeDeliverActivity target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when a view is missing or has the
    // wrong type.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'textTitle'", AppCompatTextView.class);
    target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", AppCompatEditText.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", AppCompatEditText.class);
    target.editLocation = Utils.findRequiredViewAsType(source, R.id.edit_location, "field 'editLocation'", AppCompatTextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", AppCompatEditText.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", AppCompatTextView.class);
    target.checkDefault = Utils.findRequiredViewAsType(source, R.id.check_default, "field 'checkDefault'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDeliverActivity target = this.target;
    // A second unbind fails here because target is cleared before the fields, so each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.textAction = null;
    target.editName = null;
    target.editTel = null;
    target.editLocation = null;
    target.editAddress = null;
    target.textLocation = null;
    target.checkDefault = null;
  }
}
