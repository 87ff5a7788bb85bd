/*
 * Fills a BusinessCommentAdapter row holder's six fields, among them a round avatar and a star
 * RatingBar, from the row's item view, and nulls them on unbind. Unbind can run only once per
 * binding.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.hedgehog.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessCommentAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private BusinessCommentAdapter.ChildViewHolder target;

  @UiThread
  public BusinessCommentAdapter$ChildViewHolder_ViewBinding(BusinessCommentAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in source with a view of the stated class or the lookup throws naming
    // the field, so the comment row layout must carry all six.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.textLevel = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'textLevel'", AppCompatTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCommentAdapter.ChildViewHolder target = this.target;
    // target doubles as the already-unbound flag: once it is null, further unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.textDate = null;
    target.textName = null;
    target.textLevel = null;
    target.ratingBar = null;
    target.textContent = null;
  }
}
