/*
 * Assigns BusinessDetailActivity's seventeen @BindView fields from a view tree and clears them
 * again. Each lookup goes through findRequiredViewAsType. That call throws, naming the quoted
 * field, when the id is missing or the view has another type, so the layout must contain all
 * seventeen ids. The public fields textPrice, textCheck and textNum are filled the same way as the
 * rest.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class BusinessDetailActivity_ViewBinding implements Unbinder {
  private BusinessDetailActivity target;

  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    // Searching the decor view covers the whole window, so the content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target, View source) {
    this.target = target;

    target.relativeAction = Utils.findRequiredViewAsType(source, R.id.relative_action, "field 'relativeAction'", RelativeLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'imageCollect'", AppCompatImageView.class);
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", AppCompatImageView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", AppCompatTextView.class);
    target.textExplain = Utils.findRequiredViewAsType(source, R.id.text_explain, "field 'textExplain'", AppCompatTextView.class);
    target.tabTag = Utils.findRequiredViewAsType(source, R.id.tab_tag, "field 'tabTag'", SlidingTabLayout.class);
    // The pager is cast to CustomViewPager, so the layout must use that class for R.id.viewpager
    // rather than a plain ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.linearPrice = Utils.findRequiredViewAsType(source, R.id.linear_price, "field 'linearPrice'", LinearLayout.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", AppCompatTextView.class);
    target.textCheck = Utils.findRequiredViewAsType(source, R.id.text_check, "field 'textCheck'", AppCompatTextView.class);
    target.frameCart = Utils.findRequiredViewAsType(source, R.id.frame_cart, "field 'frameCart'", FrameLayout.class);
    target.imageCart = Utils.findRequiredViewAsType(source, R.id.image_cart, "field 'imageCart'", AppCompatImageView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", AppCompatTextView.class);
    target.frameBill = Utils.findRequiredViewAsType(source, R.id.frame_bill, "field 'frameBill'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind() sees null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeAction = null;
    target.imageBack = null;
    target.imageCollect = null;
    target.imageShare = null;
    target.imageCover = null;
    target.textTitle = null;
    target.textSubtitle = null;
    target.textExplain = null;
    target.tabTag = null;
    target.viewPager = null;
    target.linearPrice = null;
    target.textPrice = null;
    target.textCheck = null;
    target.frameCart = null;
    target.imageCart = null;
    target.textNum = null;
    // Nulling every field drops the activity's references to its view tree.
    target.frameBill = null;
  }
}
