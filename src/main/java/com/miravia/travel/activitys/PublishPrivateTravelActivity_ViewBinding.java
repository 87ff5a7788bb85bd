/*
 * Wires PublishPrivateTravelActivity's bound view fields to the views of its layout and clears
 * them again. Construction looks up each view by id under a root view and stores it in the
 * matching field; unbind drops the activity reference and nulls every field.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class PublishPrivateTravelActivity_ViewBinding implements Unbinder {
  private PublishPrivateTravelActivity target;

  @UiThread
  public PublishPrivateTravelActivity_ViewBinding(PublishPrivateTravelActivity target) {
    // The lookup root defaults to the activity window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPrivateTravelActivity_ViewBinding(PublishPrivateTravelActivity target,
      View source) {
    this.target = target;

    // The quoted field description goes into the error raised when the id is absent or the view
    // has another type.
    target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", AppCompatTextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", AppCompatEditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", AppCompatEditText.class);
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPrivateTravelActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAction = null;
    target.textCancel = null;
    target.editTitle = null;
    target.editContent = null;
    target.recyclerPhoto = null;
  }
}
