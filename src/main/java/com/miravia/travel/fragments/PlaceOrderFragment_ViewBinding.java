/*
 * Binds five view fields of PlaceOrderFragment to views found by id in a source view, and clears
 * them again on unbind. The constructor does every lookup at once. Each binding can be unbound
 * only once, because unbind nulls its stored target before touching the fields.
 */
package com.miravia.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.GridViewWithHeaderAndFooter;
import com.flipboard.bottomsheet.BottomSheetLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PlaceOrderFragment_ViewBinding implements Unbinder {
  private PlaceOrderFragment target;

  @UiThread
  public PlaceOrderFragment_ViewBinding(PlaceOrderFragment target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's findRequiredViewAsType, which fails with the quoted
    // field name when the id is missing or the view has a different type.
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.linearParent = Utils.findRequiredViewAsType(source, R.id.linear_parent, "field 'linearParent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stickyView = Utils.findRequiredViewAsType(source, R.id.sticky_view, "field 'stickyView'", StickyListHeadersListView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerProduct'", GridViewWithHeaderAndFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeat call trips the guard above.
    this.target = null;

    target.bottomSheetLayout = null;
    target.linearParent = null;
    target.recyclerView = null;
    target.stickyView = null;
    target.recyclerProduct = null;
  }
}
