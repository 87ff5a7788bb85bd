/*
 * Binds TestShopActivity's annotated view fields by looking up each id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, so it must run after setContentView. Each lookup throws when the id is missing or the view
 * has another type. unbind may be called once; a second call finds the target already cleared and
 * throws.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.nightonke.boommenu.BoomMenuButton;

public class TestShopActivity_ViewBinding implements Unbinder {
  private TestShopActivity target;

  @UiThread
  public TestShopActivity_ViewBinding(TestShopActivity target) {
    // The decor view covers the whole content set by setContentView, so every id in the layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestShopActivity_ViewBinding(TestShopActivity target, View source) {
    this.target = target;

    target.bmb1 = Utils.findRequiredViewAsType(source, R.id.bmb1, "field 'bmb1'", BoomMenuButton.class);
    target.bmb2 = Utils.findRequiredViewAsType(source, R.id.bmb2, "field 'bmb2'", BoomMenuButton.class);
    target.scenic_detail_pic = Utils.findRequiredViewAsType(source, R.id.scenic_detail_pic, "field 'scenic_detail_pic'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayoutTag = Utils.findRequiredViewAsType(source, R.id.tab_layout_tag, "field 'tabLayoutTag'", SlidingTabLayout.class);
    target.groupSort = Utils.findRequiredViewAsType(source, R.id.group_sort, "field 'groupSort'", RadioGroup.class);
    target.scenic_detail_introduction = Utils.findRequiredViewAsType(source, R.id.scenic_detail_introduction, "field 'scenic_detail_introduction'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tool = Utils.findRequiredViewAsType(source, R.id.to, "field 'tool'", FrameLayout.class);
    // contentHamburger is a plain View field, so this lookup needs no type check.
    target.contentHamburger = Utils.findRequiredView(source, R.id.content_hamburger, "field 'contentHamburger'");
    target.choose_layout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'choose_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields, so a repeated call hits the null check above.
    this.target = null;

    target.bmb1 = null;
    target.bmb2 = null;
    target.scenic_detail_pic = null;
    target.viewPager = null;
    target.tabLayoutTag = null;
    target.groupSort = null;
    target.scenic_detail_introduction = null;
    target.toolbar = null;
    target.tool = null;
    target.contentHamburger = null;
    target.choose_layout = null;
  }
}
