/*
 * Looks up the five views of a comment row inside a given root view and stores them in the
 * matching fields of a TravelCommentAdapter.ChildViewHolder, then clears them on unbind. The
 * constructor does every lookup at once, and unbind drops the holder reference before nulling the
 * fields, so the binding can be cleared exactly once.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TravelCommentAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private TravelCommentAdapter.ChildViewHolder target;

  @UiThread
  public TravelCommentAdapter$ChildViewHolder_ViewBinding(TravelCommentAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so a layout change that drops or retypes one of these views fails at row creation.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", AppCompatTextView.class);
    target.recyclerReply = Utils.findRequiredViewAsType(source, R.id.recycler_reply, "field 'recyclerReply'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelCommentAdapter.ChildViewHolder target = this.target;
    // A second unbind reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.textName = null;
    target.textDate = null;
    target.textContent = null;
    target.recyclerReply = null;
  }
}
