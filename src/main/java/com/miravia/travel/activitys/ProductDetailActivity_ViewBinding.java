/*
 * Binds the layout views of ProductDetailActivity to its annotated fields by id, and clears them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any root view it is given. Each lookup passes a description naming the field, so a
 * missing id or a view of the wrong type fails with that field named. unbind works once: it drops
 * the target reference first, so a second call throws IllegalStateException, and then it nulls
 * every bound field.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind.
   */
  private ProductDetailActivity target;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // Each result is cast to the declared field type; a view of another type makes the lookup fail
    // instead of assigning it.
    target.product_detail_image = Utils.findRequiredViewAsType(source, R.id.product_detail_image, "field 'product_detail_image'", ImageView.class);
    target.product_detail_image1 = Utils.findRequiredViewAsType(source, R.id.product_detail_image1, "field 'product_detail_image1'", ImageView.class);
    target.product_detail_image2 = Utils.findRequiredViewAsType(source, R.id.product_detail_image2, "field 'product_detail_image2'", ImageView.class);
    target.product_detail_image3 = Utils.findRequiredViewAsType(source, R.id.product_detail_image3, "field 'product_detail_image3'", ImageView.class);
    target.product_detail_image4 = Utils.findRequiredViewAsType(source, R.id.product_detail_image4, "field 'product_detail_image4'", ImageView.class);
    target.product_detail_image5 = Utils.findRequiredViewAsType(source, R.id.product_detail_image5, "field 'product_detail_image5'", ImageView.class);
    target.getNotesBuy = Utils.findRequiredViewAsType(source, R.id.getNotesBuy, "field 'getNotesBuy'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.showPrice = Utils.findRequiredViewAsType(source, R.id.showPrice, "field 'showPrice'", TextView.class);
    target.product_detail_name = Utils.findRequiredViewAsType(source, R.id.product_detail_name, "field 'product_detail_name'", TextView.class);
    target.add_shop_car = Utils.findRequiredViewAsType(source, R.id.add_shop_car, "field 'add_shop_car'", TextView.class);
    target.bar_price = Utils.findRequiredViewAsType(source, R.id.bar_price, "field 'bar_price'", TextView.class);
    target.confirm_car = Utils.findRequiredViewAsType(source, R.id.confirm_car, "field 'confirm_car'", TextView.class);
    target.shop_cart = Utils.findRequiredViewAsType(source, R.id.shop_cart, "field 'shop_cart'", LinearLayout.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // This guard makes a second unbind fail loudly instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its references to the views.
    target.product_detail_image = null;
    target.product_detail_image1 = null;
    target.product_detail_image2 = null;
    target.product_detail_image3 = null;
    target.product_detail_image4 = null;
    target.product_detail_image5 = null;
    target.getNotesBuy = null;
    target.introduce = null;
    target.showPrice = null;
    target.product_detail_name = null;
    target.add_shop_car = null;
    target.bar_price = null;
    target.confirm_car = null;
    target.shop_cart = null;
    target.shop = null;
  }
}
