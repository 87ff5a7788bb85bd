/*
 * Binds the view fields of UserInfoActivity by resource id and later clears them. Each constructor
 * looks up every view under a root view and assigns it to the matching field. unbind() then drops
 * the target and nulls the same fields, and it may run only once.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(), and its null value marks the bindings as cleared.
   */
  private UserInfoActivity target;

  /**
   * Uses the window's decor view as the root, so views anywhere in the activity's layout can be
   * found.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.relativeAvatar = Utils.findRequiredViewAsType(source, R.id.relative_avatar, "field 'relativeAvatar'", RelativeLayout.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.relativeName = Utils.findRequiredViewAsType(source, R.id.relative_name, "field 'relativeName'", RelativeLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.relativeWxCode = Utils.findRequiredViewAsType(source, R.id.relative_wx_code, "field 'relativeWxCode'", RelativeLayout.class);
    target.textWxCode = Utils.findRequiredViewAsType(source, R.id.text_wx_code, "field 'textWxCode'", AppCompatTextView.class);
    target.relativeTel = Utils.findRequiredViewAsType(source, R.id.relative_tel, "field 'relativeTel'", RelativeLayout.class);
    target.textTel = Utils.findRequiredViewAsType(source, R.id.text_tel, "field 'textTel'", AppCompatTextView.class);
    target.relativeIdCord = Utils.findRequiredViewAsType(source, R.id.relative_id_card, "field 'relativeIdCord'", RelativeLayout.class);
    target.textIdCard = Utils.findRequiredViewAsType(source, R.id.text_id_card, "field 'textIdCard'", AppCompatTextView.class);
    target.relativeSex = Utils.findRequiredViewAsType(source, R.id.relative_sex, "field 'relativeSex'", RelativeLayout.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'textSex'", AppCompatTextView.class);
    target.relativeAddress = Utils.findRequiredViewAsType(source, R.id.relative_address, "field 'relativeAddress'", RelativeLayout.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", AppCompatTextView.class);
    target.relativeDeliver = Utils.findRequiredViewAsType(source, R.id.relative_deliver, "field 'relativeDeliver'", RelativeLayout.class);
    target.textDeliver = Utils.findRequiredViewAsType(source, R.id.text_deliver, "field 'textDeliver'", AppCompatTextView.class);
    target.textLogout = Utils.findRequiredViewAsType(source, R.id.text_logout, "field 'textLogout'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity holds no view references after
    // unbinding.
    target.imageBack = null;
    target.textTitle = null;
    target.relativeAvatar = null;
    target.imageAvatar = null;
    target.relativeName = null;
    target.textName = null;
    target.relativeWxCode = null;
    target.textWxCode = null;
    target.relativeTel = null;
    target.textTel = null;
    target.relativeIdCord = null;
    target.textIdCard = null;
    target.relativeSex = null;
    target.textSex = null;
    target.relativeAddress = null;
    target.textAddress = null;
    target.relativeDeliver = null;
    target.textDeliver = null;
    target.textLogout = null;
  }
}
