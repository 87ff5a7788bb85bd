/*
 * Looks up the seven rows and text views of BusinessInfoFragment by id in its inflated view and
 * stores them in its fields, then clears them on unbind.
 */
package com.miravia.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class BusinessInfoFragment_ViewBinding implements Unbinder {
  private BusinessInfoFragment target;

  @UiThread
  public BusinessInfoFragment_ViewBinding(BusinessInfoFragment target, View source) {
    this.target = target;

    // Each lookup fails, with the quoted field name, if the id is missing or the view has another
    // type, so the layout must contain all seven ids.
    target.relativeAddress = Utils.findRequiredViewAsType(source, R.id.relative_address, "field 'relativeAddress'", RelativeLayout.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", AppCompatTextView.class);
    target.relativeTel = Utils.findRequiredViewAsType(source, R.id.relative_tel, "field 'relativeTel'", RelativeLayout.class);
    target.textTel = Utils.findRequiredViewAsType(source, R.id.text_tel, "field 'textTel'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.relativeLicense = Utils.findRequiredViewAsType(source, R.id.relative_license, "field 'relativeLicense'", RelativeLayout.class);
    target.relativeReport = Utils.findRequiredViewAsType(source, R.id.relative_report, "field 'relativeReport'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoFragment target = this.target;
    // Unbinding twice throws; target is cleared before the fields, so any later call reaches this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so any use of them after unbind sees null.
    target.relativeAddress = null;
    target.textAddress = null;
    target.relativeTel = null;
    target.textTel = null;
    target.textDate = null;
    target.relativeLicense = null;
    target.relativeReport = null;
  }
}
