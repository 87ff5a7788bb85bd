/*
 * Looks up each view the shop detail screen needs and stores it in the matching field of a
 * ShopDetailActivity, then clears those fields again on unbind. The one-argument constructor
 * searches the activity's window decor view, so it works only after the layout has been set. The
 * two-argument form searches any root view it is given. Each required lookup throws if its id is
 * absent, and the quoted field name is what that error reports. A binding holds one target and can
 * be unbound only once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.nightonke.boommenu.BoomMenuButton;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ShopDetailActivity target;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Delegates with the window's decor view as the root, so the lookups below cover the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    target.bmb2 = Utils.findRequiredViewAsType(source, R.id.bmb2, "field 'bmb2'", BoomMenuButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayoutTag = Utils.findRequiredViewAsType(source, R.id.tab_layout_tag, "field 'tabLayoutTag'", SlidingTabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tool = Utils.findRequiredViewAsType(source, R.id.to, "field 'tool'", FrameLayout.class);
    // contentHamburger is fetched without a type argument, so it is held as a plain View and no
    // cast check is made.
    target.contentHamburger = Utils.findRequiredView(source, R.id.content_hamburger, "field 'contentHamburger'");
    target.choose_layout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'choose_layout'", LinearLayout.class);
    target.shop_introduce_one = Utils.findRequiredViewAsType(source, R.id.shop_introduce_one, "field 'shop_introduce_one'", TextView.class);
    target.shop_introduce_two = Utils.findRequiredViewAsType(source, R.id.shop_introduce_two, "field 'shop_introduce_two'", TextView.class);
    target.shop_introduce_three = Utils.findRequiredViewAsType(source, R.id.shop_introduce_three, "field 'shop_introduce_three'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.consumption_person = Utils.findRequiredViewAsType(source, R.id.consumption_person, "field 'consumption_person'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.business_background = Utils.findRequiredViewAsType(source, R.id.business_background, "field 'business_background'", ImageView.class);
    target.shop_img_one = Utils.findRequiredViewAsType(source, R.id.shop_img_one, "field 'shop_img_one'", ImageView.class);
    target.shop_img_three = Utils.findRequiredViewAsType(source, R.id.shop_img_three, "field 'shop_img_three'", ImageView.class);
    target.shop_img_two = Utils.findRequiredViewAsType(source, R.id.shop_img_two, "field 'shop_img_two'", ImageView.class);
    target.bmb1 = Utils.findRequiredViewAsType(source, R.id.bmb1, "field 'bmb1'", BoomMenuButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and clears the field before nulling the views, so a repeated
    // unbind fails at the check below instead of touching the activity again.
    ShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views after unbind; code that
    // reads these fields afterwards gets null.
    target.bmb2 = null;
    target.viewPager = null;
    target.tabLayoutTag = null;
    target.toolbar = null;
    target.tool = null;
    target.contentHamburger = null;
    target.choose_layout = null;
    target.shop_introduce_one = null;
    target.shop_introduce_two = null;
    target.shop_introduce_three = null;
    target.shop_name = null;
    target.consumption_person = null;
    target.phone = null;
    target.address = null;
    target.head = null;
    target.business_background = null;
    target.shop_img_one = null;
    target.shop_img_three = null;
    target.shop_img_two = null;
    target.bmb1 = null;
    target.title = null;
    target.favorite = null;
  }
}
