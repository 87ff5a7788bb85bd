/*
 * Connects each annotated view field of PrivateTravelDetailActivity to its view in the layout and
 * clears those fields again. The one-argument constructor takes the window's decor view as the
 * root to search, then defers to the two-argument one, which looks up all eleven views by id.
 * unbind() drops the reference to the activity before nulling the fields, so it works once per
 * binding and a second call throws.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrivateTravelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind() and used to detect a repeated call.
   */
  private PrivateTravelDetailActivity target;

  @UiThread
  public PrivateTravelDetailActivity_ViewBinding(PrivateTravelDetailActivity target) {
    // The decor view is the top of the window's hierarchy, so this works only after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateTravelDetailActivity_ViewBinding(PrivateTravelDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.textCollectNumber = Utils.findRequiredViewAsType(source, R.id.text_collect_number, "field 'textCollectNumber'", AppCompatTextView.class);
    target.textMessageNumber = Utils.findRequiredViewAsType(source, R.id.text_message_number, "field 'textMessageNumber'", AppCompatTextView.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", AppCompatEditText.class);
    target.textPublish = Utils.findRequiredViewAsType(source, R.id.text_publish, "field 'textPublish'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateTravelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so this binding no longer holds the activity.
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object lives on; any
    // use of them after this raises NullPointerException.
    target.imageBack = null;
    target.textTitle = null;
    target.tvContent = null;
    target.imageCover = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textCollectNumber = null;
    target.textMessageNumber = null;
    target.recyclerComment = null;
    target.editComment = null;
    target.textPublish = null;
  }
}
