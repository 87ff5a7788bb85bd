/*
 * Assigns the eight view fields of FriendsTravelActivity from its layout by id, and nulls them
 * again on unbind. The textTitle field is looked up under text_toolbar_title, not text_title, so
 * the layout must provide that id. Each lookup is required and typed, so a missing id or a view of
 * another class fails at binding time, with the field name in the message.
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

public class FriendsTravelActivity_ViewBinding implements Unbinder {
  private FriendsTravelActivity target;

  @UiThread
  public FriendsTravelActivity_ViewBinding(FriendsTravelActivity target) {
    // Searches the whole decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsTravelActivity_ViewBinding(FriendsTravelActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'textTitle'", AppCompatTextView.class);
    target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
    target.groupSort = Utils.findRequiredViewAsType(source, R.id.group_sort, "field 'groupSort'", RadioGroup.class);
    target.radioSortDistance = Utils.findRequiredViewAsType(source, R.id.radio_sort_distance, "field 'radioSortDistance'", RadioButton.class);
    target.radioSortDate = Utils.findRequiredViewAsType(source, R.id.radio_sort_date, "field 'radioSortDate'", RadioButton.class);
    target.refreshTravel = Utils.findRequiredViewAsType(source, R.id.refresh_travel, "field 'refreshTravel'", SwipeRefreshLayout.class);
    target.recyclerTravel = Utils.findRequiredViewAsType(source, R.id.recycler_travel, "field 'recyclerTravel'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsTravelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields turns any repeat unbind into the IllegalStateException
    // above.
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.textAction = null;
    target.groupSort = null;
    target.radioSortDistance = null;
    target.radioSortDate = null;
    target.refreshTravel = null;
    target.recyclerTravel = null;
  }
}
