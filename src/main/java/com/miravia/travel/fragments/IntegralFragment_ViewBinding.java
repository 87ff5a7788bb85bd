/*
 * Binds the fragment's view fields from its inflated layout and clears them again on unbind. The
 * constructor finds each view by id with findRequiredViewAsType, which fails with the quoted field
 * description when a view is missing or has the wrong type. unbind drops the target first, so a
 * second call throws IllegalStateException, and then sets every bound field to null.
 */
package com.miravia.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.jude.rollviewpager.RollPagerView;

/**
 * Holds the fragment only from construction until the first unbind call.
 */
public class IntegralFragment_ViewBinding implements Unbinder {
	private IntegralFragment target;

	@UiThread
	public IntegralFragment_ViewBinding(IntegralFragment target, View source) {
		this.target = target;
		// Each lookup names its field in the message, so a missing or mistyped view in the layout
		// can be traced to the field that needs it.
		target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
		target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
		target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
		target.textDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'textDetail'", AppCompatTextView.class);
		target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", AppCompatTextView.class);
		target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", AppCompatTextView.class);
		target.recyclerIntegralProduct = Utils.findRequiredViewAsType(source, R.id.recycler_integral_product, "field 'recyclerIntegralProduct'", RecyclerView.class);
		target.frameVirtual = Utils.findRequiredViewAsType(source, R.id.frame_virtual, "field 'frameVirtual'", FrameLayout.class);
		target.frameCustom = Utils.findRequiredViewAsType(source, R.id.frame_custom, "field 'frameCustom'", FrameLayout.class);
		target.frameShop = Utils.findRequiredViewAsType(source, R.id.frame_shop, "field 'frameShop'", FrameLayout.class);
		target.frameFight = Utils.findRequiredViewAsType(source, R.id.frame_fight, "field 'frameFight'", FrameLayout.class);
		target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
		target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.roll_pager, "field 'rollPagerView'", RollPagerView.class);
		target.integral_tab_list = Utils.findRequiredViewAsType(source, R.id.integral_tab_list, "field 'integral_tab_list'", GridView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IntegralFragment target = this.target;
		// A null target means unbind has already run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields removes the fragment's references to the views; fragment code that
		// uses them after unbind would find null.
		target.textTitle = null;
		target.textAction = null;
		target.textIntegral = null;
		target.textDetail = null;
		target.textAmount = null;
		target.textCount = null;
		target.recyclerIntegralProduct = null;
		target.frameVirtual = null;
		target.frameCustom = null;
		target.frameShop = null;
		target.frameFight = null;
		target.sc = null;
		target.rollPagerView = null;
		target.integral_tab_list = null;
	}
}
