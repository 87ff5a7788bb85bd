/*
 * Finds the five views of PublishFriendTravelActivity by id under a root view, which is the
 * window's decor view by default, and stores them in its fields. A lookup fails with the field's
 * name when the view is missing or has the wrong type. unbind clears the target first, so calling
 * it twice throws, and then it nulls each field.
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

public class PublishFriendTravelActivity_ViewBinding implements Unbinder {
  private PublishFriendTravelActivity target;

  @UiThread
  public PublishFriendTravelActivity_ViewBinding(PublishFriendTravelActivity target) {
    // The decor view covers the whole window, so it holds every view of the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishFriendTravelActivity_ViewBinding(PublishFriendTravelActivity target,
      View source) {
    this.target = target;

    target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", AppCompatTextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", AppCompatEditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", AppCompatEditText.class);
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFriendTravelActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAction = null;
    target.textCancel = null;
    target.editTitle = null;
    target.editContent = null;
    target.recyclerPhoto = null;
  }
}
