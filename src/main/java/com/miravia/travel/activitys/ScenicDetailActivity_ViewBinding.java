/*
 * Binds eight views of a ScenicDetailActivity, including both boom menus, the picture, the address
 * text, the pager with its tab strip and the introduction, into its fields by id, and nulls them
 * on unbind. The two test radio buttons carry no binding and are not touched here;
 * ScenicDetailActivity finds them itself.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.nightonke.boommenu.BoomMenuButton;

public class ScenicDetailActivity_ViewBinding implements Unbinder {
  private ScenicDetailActivity target;

  @UiThread
  public ScenicDetailActivity_ViewBinding(ScenicDetailActivity target) {
    // Looks views up under the decor view, which ScenicDetailActivity has already filled with
    // setContentView before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicDetailActivity_ViewBinding(ScenicDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another type, so every one of
    // these ids must exist in the layout.
    target.bmb1 = Utils.findRequiredViewAsType(source, R.id.bmb1, "field 'bmb1'", BoomMenuButton.class);
    target.bmb2 = Utils.findRequiredViewAsType(source, R.id.bmb2, "field 'bmb2'", BoomMenuButton.class);
    target.scenic_detail_pic = Utils.findRequiredViewAsType(source, R.id.scenic_detail_pic, "field 'scenic_detail_pic'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayoutTag = Utils.findRequiredViewAsType(source, R.id.tab_layout_tag, "field 'tabLayoutTag'", SlidingTabLayout.class);
    target.groupSort = Utils.findRequiredViewAsType(source, R.id.group_sort, "field 'groupSort'", RadioGroup.class);
    target.scenic_detail_introduction = Utils.findRequiredViewAsType(source, R.id.scenic_detail_introduction, "field 'scenic_detail_introduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmb1 = null;
    target.bmb2 = null;
    target.scenic_detail_pic = null;
    target.address = null;
    target.viewPager = null;
    target.tabLayoutTag = null;
    target.groupSort = null;
    target.scenic_detail_introduction = null;
  }
}
