/*
 * Finds each view that FriendsTravelDetailActivity marks with @BindView and assigns it to the
 * matching field, then clears those fields again on unbind. A constructor performs all the lookups
 * once; unbind may follow once.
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
import com.miravia.travel.widget.SelectableRoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendsTravelDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FriendsTravelDetailActivity target;

  @UiThread
  public FriendsTravelDetailActivity_ViewBinding(FriendsTravelDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsTravelDetailActivity_ViewBinding(FriendsTravelDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistance'", AppCompatTextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", AppCompatTextView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", SelectableRoundedImageView.class);
    target.imageCover2 = Utils.findRequiredViewAsType(source, R.id.image_cover2, "field 'imageCover2'", SelectableRoundedImageView.class);
    target.textCollectNumber = Utils.findRequiredViewAsType(source, R.id.text_collect_number, "field 'textCollectNumber'", AppCompatTextView.class);
    target.textMessageNum = Utils.findRequiredViewAsType(source, R.id.text_message_number, "field 'textMessageNum'", AppCompatTextView.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", AppCompatEditText.class);
    target.textPublish = Utils.findRequiredViewAsType(source, R.id.text_publish, "field 'textPublish'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsTravelDetailActivity target = this.target;
    // A second call finds target already null and fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the views bound above.
    target.imageBack = null;
    target.textTitle = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textDate = null;
    target.textDistance = null;
    target.textContent = null;
    target.imageCover = null;
    target.imageCover2 = null;
    target.textCollectNumber = null;
    target.textMessageNum = null;
    target.recyclerComment = null;
    target.editComment = null;
    target.textPublish = null;
  }
}
