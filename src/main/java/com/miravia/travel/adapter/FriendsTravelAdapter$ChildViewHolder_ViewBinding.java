/*
 * Fills the eleven view fields of a FriendsTravelAdapter.ChildViewHolder from an inflated row and
 * later clears them again. The constructor does every lookup at once, so each listed id must exist
 * in the row with the stated type. unbind drops the holder and nulls the same fields, and it may
 * run only once per binding.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.SelectableRoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendsTravelAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, and that null is how a second unbind is
   * detected.
   */
  private FriendsTravelAdapter.ChildViewHolder target;

  @UiThread
  public FriendsTravelAdapter$ChildViewHolder_ViewBinding(FriendsTravelAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // field name goes into the exception raised when the id is missing or the view has another
    // type, so a row layout that lacks any of these views fails here rather than at first use.
    target.relativeInfo = Utils.findRequiredViewAsType(source, R.id.relative_info, "field 'relativeInfo'", RelativeLayout.class);
    target.linearImage = Utils.findRequiredViewAsType(source, R.id.linear_image, "field 'linearImage'", LinearLayout.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistance'", AppCompatTextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", AppCompatTextView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", SelectableRoundedImageView.class);
    target.imageCover2 = Utils.findRequiredViewAsType(source, R.id.image_cover2, "field 'imageCover2'", SelectableRoundedImageView.class);
    target.textCollectNumber = Utils.findRequiredViewAsType(source, R.id.text_collect_number, "field 'textCollectNumber'", AppCompatTextView.class);
    // The field name and the id differ here (textMessageNum against text_message_number). A rename
    // on either side has to keep this line and the holder's @BindView annotation in step.
    target.textMessageNum = Utils.findRequiredViewAsType(source, R.id.text_message_number, "field 'textMessageNum'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsTravelAdapter.ChildViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding keeps no link to the holder once unbind returns.
    this.target = null;

    target.relativeInfo = null;
    target.linearImage = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textDate = null;
    target.textDistance = null;
    target.textContent = null;
    target.imageCover = null;
    target.imageCover2 = null;
    target.textCollectNumber = null;
    target.textMessageNum = null;
  }
}
