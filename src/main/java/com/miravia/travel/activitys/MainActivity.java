/*
 * Main screen with five tabs over a ViewPager: home, merchants, star mall, cart and mine. The
 * pager cannot be swiped, so a page changes only when a tab is selected, either by a tap or by
 * code. Titles, two icon sets and fragments are kept in four parallel lists indexed by tab
 * position, so an entry at one index in every list makes up one tab. Two outside triggers pick a
 * tab: a shopcar extra of "1" on the starting intent and a local page_action broadcast. Back asks
 * for confirmation and then ends the process.
 */
package com.miravia.travel.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.HomeAdapter;
import com.miravia.travel.base.ThemeActivity;
import com.miravia.travel.callback.IDialogCallback;
import com.miravia.travel.fragments.BusinessFragment;
import com.miravia.travel.fragments.HomeFragment;
import com.miravia.travel.fragments.IntegralFragment;
import com.miravia.travel.fragments.ShoppingCartFragment;
import com.miravia.travel.fragments.UCenterFragment;
import com.miravia.travel.utils.DialogUtil;
import com.miravia.travel.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ThemeActivity {
	@BindView(R.id.tab_menu)
	TabLayout tabLayout;
	@BindView(R.id.viewpager)
	CustomViewPager viewPager;

	/**
	 * Indexed by tab position: index 3 is the cart and index 2 the star mall, which the code
	 * selects by number below.
	 */
	private List<Fragment> viewFragment = new ArrayList<>();
	private List<String> pagerTitle = new ArrayList<>();
	private List<Integer> pagerIcon = new ArrayList<>();
	private List<Integer> pagerIconSelected = new ArrayList<>();

	FragmentManager mFragmentManager;
	Fragment mCurrentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TravelApplication.getInstance().addActivity(this);
		mFragmentManager = getSupportFragmentManager();
		mCurrentFragment = HomeFragment.newInstance();

		setSingleLocation();
	}

	@Override
	protected void getIntentData() {
		super.getIntentData();
	}

	@Override
	protected void setup() {
		super.setup();
		setContentView(R.layout.activity_main);

		ButterKnife.bind(this);
		// With swiping off, only the listener in setupListener moves the pager.
		viewPager.setPagingEnabled(false);
		// With five pages, a limit of four keeps every page within range of the current one.
		viewPager.setOffscreenPageLimit(4);
		setupMenu();
		setupBroadcast();

		supportPostponeEnterTransition();
	}

	private void setupMenu() {
		pagerTitle.add("首页");
		pagerTitle.add("商家");
		pagerTitle.add("星星商城");
		pagerTitle.add("购物车");
		pagerTitle.add("我的");

		pagerIconSelected.add(R.mipmap.tab_index_t);
		pagerIconSelected.add(R.mipmap.tab_shop_t);
		pagerIconSelected.add(R.mipmap.tab_x_t);
		pagerIconSelected.add(R.mipmap.tab_shop_car_t);
		pagerIconSelected.add(R.mipmap.tab_mine_t);

		pagerIcon.add(R.mipmap.tab_index_f);
		pagerIcon.add(R.mipmap.tab_shop_f);
		pagerIcon.add(R.mipmap.tab_x_f);
		pagerIcon.add(R.mipmap.tab_shop_car_f);
		pagerIcon.add(R.mipmap.tab_mine_f);

		viewFragment.add(HomeFragment.newInstance());
		viewFragment.add(BusinessFragment.newInstance());
		viewFragment.add(IntegralFragment.newInstance());
		viewFragment.add(ShoppingCartFragment.newInstance());
		viewFragment.add(UCenterFragment.newInstance());
		// The adapter gets titles and fragments in the same order as the icon lists, so tab i
		// shows page i.
		viewPager.setAdapter(new HomeAdapter(this, getSupportFragmentManager(), pagerTitle, viewFragment));

		tabLayout.setTabMode(TabLayout.MODE_FIXED);

		// One tab for each selected-icon entry; the loop reads the other lists at the same index,
		// so they must be at least as long.
		for (int i = 0; i < pagerIconSelected.size(); i++) {
			tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(i)), i);
		}

		viewPager.setCurrentItem(0);
	}

	public View getTabView(int position) {
		View v = LayoutInflater.from(this).inflate(R.layout.layout_nav_item, null);
		AppCompatTextView text_nav = (AppCompatTextView) v.findViewById(R.id.text_nav);
		text_nav.setText(pagerTitle.get(position));

		Drawable drawable = null;
		// Page 0 is the page first shown, so its tab starts with the selected icon and the blue
		// text colour.
		if (position == 0) {
			drawable = getResources().getDrawable(pagerIconSelected.get(position));
			text_nav.setTextColor(ContextCompat.getColor(this, R.color.colorFontBlue));
		} else {
			drawable = getResources().getDrawable(pagerIcon.get(position));
			text_nav.setTextColor(ContextCompat.getColor(this, R.color.colorFontNav));
		}
		// setCompoundDrawables draws with the bounds as set, so without this call the icon would
		// have empty bounds.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		text_nav.setCompoundDrawables(null, drawable, null, null);
		return v;
	}

	@Override
	protected void setupListener() {
		super.setupListener();

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Every tab is first reset to the unselected icon and colour, and then the chosen
				// tab is highlighted; because of this, onTabUnselected can stay empty.
				for (int i = 0; i < tabLayout.getTabCount(); i++) {
					TabLayout.Tab tab1 = tabLayout.getTabAt(i);
					Drawable drawable = getResources().getDrawable(pagerIcon.get(i));
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					((AppCompatTextView) tab1.getCustomView().findViewById(R.id.text_nav)).setCompoundDrawables(null, drawable, null, null);
					((AppCompatTextView) tab1.getCustomView().findViewById(R.id.text_nav)).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorFontNav));
				}

				Drawable drawable = getResources().getDrawable(pagerIconSelected.get(tab.getPosition()));
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				((AppCompatTextView) tab.getCustomView().findViewById(R.id.text_nav)).setCompoundDrawables(null, drawable, null, null);
				((AppCompatTextView) tab.getCustomView().findViewById(R.id.text_nav)).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorFontBlue));

				// Because paging is disabled, this call is what switches the visible page.
				viewPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		// ProductDetailActivity's cart button opens this page with shopcar "1": show the cart tab.
		if ("1".equals(getIntent().getStringExtra("shopcar"))) {
			tabLayout.getTabAt(3).select();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// The receiver is unregistered once and then set to null, so a second pass does
			// nothing; any exception is only logged.
			if (mBReceiver != null) {
				mBLocalBroadcastManager.unregisterReceiver(mBReceiver);
				mBReceiver = null;
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For back, super is not called: a dialog asks first, and confirming it ends the whole
		// process with System.exit(0).
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DialogUtil.showAlertDialog(this, R.string.title_tips, R.string.tips_exit, new IDialogCallback() {
				@Override
				public void submit() {
					System.exit(0);
				}

				@Override
				public void submit(String comment) {

				}

				@Override
				public void cancel() {

				}
			});
			// This false result is reached only for the back key, where super is not called and
			// the dialog handles the key; other keys fall through to super below.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Created and registered in setupBroadcast, which runs from setup, and unregistered in
	 * onDestroy.
	 */
	private LocalBroadcastManager mBLocalBroadcastManager;
	private IntentFilter mBFilter;
	private BroadcastReceiver mBReceiver;

	private void setupBroadcast() {
		mBFilter = new IntentFilter();
		// Only the page_action action is listened for, and only through LocalBroadcastManager, so
		// only broadcasts sent inside this app reach the receiver.
		mBFilter.addAction("page_action");

		mBLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		mBReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				intent.getExtras();
				String action = intent.getAction();
				if (action.equals("page_action")) {
					// Tab 2 is the star-mall page; selecting it runs onTabSelected, which updates
					// the icons and moves the pager.
					tabLayout.getTabAt(2).select();
				}
			}
		};
		mBLocalBroadcastManager.registerReceiver(mBReceiver, mBFilter);
	}
}
