/*
 * Binds the eight views of a ScenicActivity, from the back arrow and sort radio buttons to the
 * refresh layout and the load-more list, into its fields by id, and clears them on unbind. The
 * target is held from construction until unbind, and a second unbind throws.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.LoadMoreRecyclerView;

public class ScenicActivity_ViewBinding implements Unbinder {
  private ScenicActivity target;

  @UiThread
  public ScenicActivity_ViewBinding(ScenicActivity target) {
    // The decor view is the lookup root, so this must run after the content view is set, as
    // ScenicActivity's setup does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicActivity_ViewBinding(ScenicActivity target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws here, naming the field in the message.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.groupSort = Utils.findRequiredViewAsType(source, R.id.group_sort, "field 'groupSort'", RadioGroup.class);
    target.radioSortAll = Utils.findRequiredViewAsType(source, R.id.radio_sort_all, "field 'radioSortAll'", RadioButton.class);
    target.radioSortEvaluate = Utils.findRequiredViewAsType(source, R.id.radio_sort_evaluate, "field 'radioSortEvaluate'", RadioButton.class);
    target.radioSortLocation = Utils.findRequiredViewAsType(source, R.id.radio_sort_location, "field 'radioSortLocation'", RadioButton.class);
    target.refreshScenic = Utils.findRequiredViewAsType(source, R.id.refresh_scenic, "field 'refreshScenic'", SwipeRefreshLayout.class);
    // Must be a LoadMoreRecyclerView, the type ScenicActivity calls setLoadMoreEnable and
    // setLoadMoreListener on.
    target.recyclerScenic = Utils.findRequiredViewAsType(source, R.id.recycler_scenic, "field 'recyclerScenic'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.groupSort = null;
    target.radioSortAll = null;
    target.radioSortEvaluate = null;
    target.radioSortLocation = null;
    target.refreshScenic = null;
    target.recyclerScenic = null;
  }
}
