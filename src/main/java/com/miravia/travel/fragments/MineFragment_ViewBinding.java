package com.miravia.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Assigns MineFragment's bound fields from the inflated layout and clears them on unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // Every lookup is required. A missing id or a wrong view type throws, and the message
        // names the field.
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
        target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", AppCompatTextView.class);
        target.text_integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'text_integral'", AppCompatTextView.class);
        target.scores = Utils.findRequiredViewAsType(source, R.id.scores, "field 'scores'", AppCompatTextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", AppCompatTextView.class);
        target.text_collect = Utils.findRequiredViewAsType(source, R.id.text_collect, "field 'text_collect'", LinearLayout.class);
        target.order_list = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'order_list'", LinearLayout.class);
        target.relativeCleanCache = Utils.findRequiredViewAsType(source, R.id.relative_clean_cache, "field 'relativeCleanCache'", LinearLayout.class);
        target.textCacheSize = Utils.findRequiredViewAsType(source, R.id.text_cache_size, "field 'textCacheSize'", AppCompatTextView.class);
        target.address_manager = Utils.findRequiredViewAsType(source, R.id.address_manager, "field 'address_manager'", LinearLayout.class);
        target.text_password = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'text_password'", LinearLayout.class);
        target.exchange_linear = Utils.findRequiredViewAsType(source, R.id.exchange_linear, "field 'exchange_linear'", LinearLayout.class);
        target.ask = Utils.findRequiredViewAsType(source, R.id.ask, "field 'ask'", LinearLayout.class);
        target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", LinearLayout.class);
        target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", LinearLayout.class);
        target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", LinearLayout.class);
        target.tui = Utils.findRequiredViewAsType(source, R.id.tui, "field 'tui'", LinearLayout.class);
        target.score_layout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'score_layout'", LinearLayout.class);
    }
    @CallSuper
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // unbind may run only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call is caught by the check
        // above.
        this.target = null;

        // From here on the fragment's view fields are null. Code that runs after unbind, such as a
        // late request result, must not use them.
        target.imageAvatar = null;
        target.text_name = null;
        target.text_integral = null;
        target.scores = null;
        target.orderNum = null;
        target.text_collect = null;
        target.order_list = null;
        target.relativeCleanCache = null;
        target.textCacheSize = null;
        target.address_manager = null;
        target.text_password = null;
        target.exchange_linear = null;
        target.ask = null;
        target.business = null;
        target.about = null;
        target.call = null;
        target.tui = null;
        target.score_layout = null;
    }
}
