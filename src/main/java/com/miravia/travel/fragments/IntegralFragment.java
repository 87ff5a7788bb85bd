/*
 * Shows the points-mall page: onActivityCreated builds the request callbacks, fetches the user's
 * points, and fetches the recommendation data once the page is visible. The recommendation reply
 * sizes and fills the banner carousel, fills an eight-cell category grid and sends the first
 * product-list request. Grid taps, and the popup opened from the eighth cell, each put a fresh
 * product-list callback in mHttpObserver before calling getExcProductList. Points are fetched
 * again on resume and whenever the page becomes visible after init has run. The subscribers held
 * in the three fields are unsubscribed in onDestroy.
 */
package com.miravia.travel.fragments;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.ClassData;
import com.miravia.travel.R;
import com.miravia.travel.activitys.CustomizationActivity;
import com.miravia.travel.activitys.IntegralBillActivity;
import com.miravia.travel.activitys.IntegralProductsActivity;
import com.miravia.travel.activitys.MessageActivity;
import com.miravia.travel.activitys.OrderActivity;
import com.miravia.travel.activitys.ProductDetailActivity;
import com.miravia.travel.activitys.ShopDetailActivity;
import com.miravia.travel.activitys.StoreActivity;
import com.miravia.travel.adapter.IntegralMoreListAdapter;
import com.miravia.travel.adapter.IntegralTabGridViewAdapter;
import com.miravia.travel.adapter.RecommendProductAdapter;
import com.miravia.travel.adapter.SlidePictureAdapter;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.ExcProductListBean;
import com.miravia.travel.bean.FactoryHead;
import com.miravia.travel.bean.IntegralInfo;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.BackgroundDarkPopupWindow;
import com.miravia.travel.widget.CustomGridLayoutManager;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.IconHintView;

import java.util.ArrayList;
import java.util.List;

/**
 * Clicks on the title action, the detail text and the four feature frames all go to onClick, which
 * opens an activity chosen by the clicked view's id.
 */
public class IntegralFragment extends BaseFragment implements View.OnClickListener {
	@BindView(R.id.text_title)
	AppCompatTextView textTitle;
	@BindView(R.id.text_action)
	AppCompatTextView textAction;
	@BindView(R.id.text_integral)
	AppCompatTextView textIntegral;
	@BindView(R.id.text_detail)
	AppCompatTextView textDetail;
	@BindView(R.id.text_amount)
	AppCompatTextView textAmount;
	@BindView(R.id.text_count)
	AppCompatTextView textCount;
	@BindView(R.id.recycler_integral_product)
	RecyclerView recyclerIntegralProduct;
	@BindView(R.id.frame_virtual)
	FrameLayout frameVirtual;
	@BindView(R.id.frame_custom)
	FrameLayout frameCustom;
	@BindView(R.id.frame_shop)
	FrameLayout frameShop;
	@BindView(R.id.frame_fight)
	FrameLayout frameFight;
	@BindView(R.id.sc)
	NestedScrollView sc;
	@BindView(R.id.roll_pager)
	RollPagerView rollPagerView;
	@BindView(R.id.integral_tab_list)
	GridView integral_tab_list;

	/**
	 * Request callback of the product list, replaced before each product-list request.
	 * getExcProductList always sends whatever this holds, so it must be reassigned before every
	 * such call.
	 */
	private HttpSubscriber mHttpObserver;
	/**
	 * Built in init; its reply writes the score, the formatted amount and the count into the three
	 * header texts.
	 */
	private HttpSubscriber integralSubscriber;//积分
	/**
	 * Built in init, and also the sign that init has run: setUserVisibleHint sends nothing while
	 * it is null.
	 */
	private HttpSubscriber recommendSubscriber;//推荐商品

	/**
	 * Up to eight grid entries, rebuilt on each recommendation reply.
	 */
	private List<ClassData> classDatas;
	/**
	 * Popup listing every category; created anew each time the eighth grid cell is tapped and
	 * closed by its back button or by its list callbacks.
	 */
	private BackgroundDarkPopupWindow mPopupWindow;
	private List<ExcProductListBean> excProductListBeans;

	public static IntegralFragment newInstance() {
		IntegralFragment integralFragment = new IntegralFragment();
		return integralFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The bound fields are set here, so nothing may use them before onCreateView has run.
		View view = inflater.inflate(R.layout.fragment_integral, null);
		ButterKnife.bind(this, view);
		textTitle.setText("星星商城");
		textAction.setText("我的兑换");
		// Product cards are laid out in two columns.
		CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getActivity(), 2);
		recyclerIntegralProduct.setLayoutManager(gridLayoutManager);
		return view;
	}


	private void setupRollPager() {
		// The indicator uses selected and normal icons, with the vertical margin dimension as its
		// offset.
		rollPagerView.setHintView(new IconHintView(rollPagerView.getContext(), R.drawable.icon_indicator_selected, R.drawable.icon_indicator_normal, (int) getResources().getDimension(R.dimen.activity_vertical_margin)));
	}

	/**
	 * Only creates the two callbacks; nothing is sent until getIntegralData or getRecommendProduct
	 * passes them on, so init must run before either of those.
	 */
	private void init() {
		integralSubscriber = new HttpSubscriber(new OnResultCallBack<IntegralInfo>() {
			@Override
			public void onSuccess(IntegralInfo result) {
				LogUtils.e("成功获取积分");
				textIntegral.setText(String.valueOf(result.getScore()));
				// The amount goes through Airth.format and is then placed into the lab_price
				// string resource.
				textAmount.setText(getString(R.string.lab_price, Airth.format(String.valueOf(result.getNum_score()))));
				textCount.setText(String.valueOf(result.getNum()));
			}

			@Override
			public void onError(int code, String errorMsg) {

			}
		});
		//请求商品列表和推荐商品；
		recommendSubscriber = new HttpSubscriber(new OnResultCallBack<FactoryHead>() {
			@Override
			public void onSuccess(final FactoryHead list) {
				LogUtils.e("成功获取推荐商品");
				// The banner spans the screen width at a 16:9 height; a 1080-pixel-wide screen
				// gives 1080 * 9 / 16 = 607 pixels, since integer division drops the fraction.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ProductDetailActivity.UIUtil.getScreenWidth(getContext()), ProductDetailActivity.UIUtil.getScreenWidth(getContext()) * 9 / 16);
				rollPagerView.setLayoutParams(params);
				//请求积分商品列表
				mHttpObserver = new HttpSubscriber(new OnResultCallBack<List<ExcProductListBean>>() {
					@Override
					public void onSuccess(List<ExcProductListBean> o) {
						RecommendProductAdapter recommendProductAdapter = new RecommendProductAdapter(getActivity(), (List<ExcProductListBean>) o);
						recyclerIntegralProduct.setAdapter(recommendProductAdapter);
					}

					@Override
					public void onError(int code, String errorMsg) {
						Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
					}
				});
				//获取积分商品列表,首先传递是值用户id,其次是分类id,如果需要获取全部商品分类id传递""
				getExcProductList(list.getUser().getUserId(), "");
				//轮播图
				SlidePictureAdapter picadapter = new SlidePictureAdapter(rollPagerView, list.getAdverts());
				rollPagerView.setAdapter(picadapter);
				rollPagerView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(int position) {
						if (String.valueOf(list.getAdverts().get(position).getUserId()) != null) {
							Bundle bundle = new Bundle();
							// The advert's user id is passed as a string under "userId" to the
							// shop page.
							bundle.putString("userId", String.valueOf(list.getAdverts().get(position).getUserId()));
							IntentUtil.skipWithParams(getContext(), ShopDetailActivity.class, bundle);
						}
					}
				});
				picadapter.notifyDataSetChanged();
				setupRollPager();
				// The grid shows eight cells, named from the first eight categories; cells without a
				// category stay blank.
				classDatas = new ArrayList<>();
				for (int i = 0; i < 8 && i < list.getCategoryList().size(); i++) {
					// Each entry gets its position as the id, the category name, and an empty
					// third value.
					classDatas.add(new ClassData(i, list.getCategoryList().get(i).getName(), ""));
				}
				integral_tab_list.setAdapter(new IntegralTabGridViewAdapter(getContext(), classDatas));
				integral_tab_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
						// Each grid tap replaces mHttpObserver before any request, so the popup's
						// entries and the direct category request both reply through a callback
						// that refreshes the product grid.
						mHttpObserver = new HttpSubscriber(new OnResultCallBack<List<ExcProductListBean>>() {
							@Override
							public void onSuccess(List<ExcProductListBean> o) {
								RecommendProductAdapter recommendProductAdapter = new RecommendProductAdapter(getActivity(), (List<ExcProductListBean>) o);
								recyclerIntegralProduct.setAdapter(recommendProductAdapter);
								recommendProductAdapter.notifyDataSetChanged();
							}

							@Override
							public void onError(int code, String errorMsg) {
								Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
							}
						});
						// Position 7, the eighth cell, opens a full-screen popup of all categories
						// instead of filtering; because this branch is checked first, the category
						// at index 7 is never requested from the grid, and positions past the
						// category count send nothing.
						if (i == 7) {
							final View wh_sex = LayoutInflater.from(getContext()).inflate(
									R.layout.activity_integral_more_list, null);
							mPopupWindow = new BackgroundDarkPopupWindow(wh_sex, WindowManager.LayoutParams.MATCH_PARENT,
									WindowManager.LayoutParams.MATCH_PARENT);
							// 用于PopupWindow的View里面的控件事件监听
							mPopupWindow.setFocusable(true);
							mPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 响应返回键必须的语句。
							mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
							ListView more_list = (ListView) wh_sex.findViewById(R.id.more_list);
							wh_sex.findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									mPopupWindow.dismiss();
								}
							});
							// The "all" entry reloads products from every category by sending an
							// empty category id.
							wh_sex.findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									mHttpObserver = new HttpSubscriber(new OnResultCallBack<List<ExcProductListBean>>() {
										@Override
										public void onSuccess(List<ExcProductListBean> o) {
											RecommendProductAdapter recommendProductAdapter = new RecommendProductAdapter(getActivity(), (List<ExcProductListBean>) o);
											recyclerIntegralProduct.setAdapter(recommendProductAdapter);
											recommendProductAdapter.notifyDataSetChanged();
											mPopupWindow.dismiss();
										}

										@Override
										public void onError(int code, String errorMsg) {
											mPopupWindow.dismiss();
										}
									});
									//获取积分商品列表,首先传递是值用户id,其次是分类id,如果需要获取全部商品分类id传递""
									getExcProductList(list.getUser().getUserId(), "");
									mPopupWindow.dismiss();
								}
							});
							// The popup rows come from the full category list, not only the eight
							// grid entries, so a row position indexes getCategoryList directly.
							more_list.setAdapter(new IntegralMoreListAdapter(getContext(), list.getCategoryList()));
							// The dim settings are applied before showAtLocation, so the darkened
							// backdrop covers the screen when the popup appears.
							mPopupWindow.setDarkStyle(-1);
							mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
							mPopupWindow.resetDarkPosition();
							mPopupWindow.darkFillScreen();
							mPopupWindow.showAtLocation(integral_tab_list, Gravity.CENTER, 0,
									0);
							// A row tap installs its own callback, which dismisses the popup on
							// success or error, and then requests that row's category id.
							more_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
									mHttpObserver = new HttpSubscriber(new OnResultCallBack<List<ExcProductListBean>>() {
										@Override
										public void onSuccess(List<ExcProductListBean> o) {
											RecommendProductAdapter recommendProductAdapter = new RecommendProductAdapter(getActivity(), (List<ExcProductListBean>) o);
											recyclerIntegralProduct.setAdapter(recommendProductAdapter);
											recommendProductAdapter.notifyDataSetChanged();
											mPopupWindow.dismiss();
										}

										@Override
										public void onError(int code, String errorMsg) {
											mPopupWindow.dismiss();
										}
									});
									//获取积分商品列表,首先传递是值用户id,其次是分类id,如果积分商品全部列表需要各自分类id
									getExcProductList(list.getUser().getUserId(), list.getCategoryList().get(i).getCategoryId());

								}
							});

						} else if (i < list.getCategoryList().size()) {
							//获取积分商品列表,首先传递是值用户id,其次是分类id,如果需要获取全部商品分类id传递""
							getExcProductList(list.getUser().getUserId(), list.getCategoryList().get(i).getCategoryId());
						}
					}
				});

			}

			@Override
			public void onError(int code, String errorMsg) {
				Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
			}
		});

	}

	private void getIntegralData() {
		// Sends the loginId stored in the "info" preferences, or an empty string when none is
		// stored.
		HttpManager.getInstance().getIntegral(integralSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""));
	}

	/**
	 * 获取积分商品列表
	 */
	private void getExcProductList(String uu, String category) {
		HttpManager.getInstance().getExcProductList(mHttpObserver, uu, category);
	}

	/**
	 * 获取推荐商品
	 */
	private void getRecommendProduct() {
		// Sends through recommendSubscriber, whose reply drives the banner, the grid and the first
		// product list.
		HttpManager.getInstance().getRecommendProduct(recommendSubscriber);
	}

	@Override
	protected void setupListener() {
		super.setupListener();
		// All six views share onClick.
		textAction.setOnClickListener(this);
		textDetail.setOnClickListener(this);
		frameVirtual.setOnClickListener(this);
		frameCustom.setOnClickListener(this);
		frameShop.setOnClickListener(this);
		frameFight.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// init must come before both requests because they send the subscribers it creates; if the
		// page is not yet visible, setUserVisibleHint sends the recommendation request later.
		init();
		getIntegralData();
		if (getUserVisibleHint()) {
			getRecommendProduct();
		}

	}

	@Override
	public void setupPageinfo(String title) {
		super.setupPageinfo(title);
	}

	@Override
	public void onResume() {
		super.onResume();
		getIntegralData();
		// On each resume the product grid's nested scrolling is turned off and the outer scroll
		// view goes back to the top.
		recyclerIntegralProduct.setNestedScrollingEnabled(false);
		sc.scrollTo(0, 0);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Replies that arrive after the page is gone must not reach its views.
		if (integralSubscriber != null) {
			integralSubscriber.unSubscribe();
		}
		if (recommendSubscriber != null) {
			recommendSubscriber.unSubscribe();
		}
		if (mHttpObserver != null) {
			mHttpObserver.unSubscribe();
		}
	}

	@Override
	public void onClick(View view) {
		// One bundle is made per click, but only the four frame cases fill it; the title and tag
		// keys differ for each destination.
		Bundle bundle = new Bundle();
		switch (view.getId()) {
			case R.id.image_message:
				IntentUtil.skipWithOutParams(getActivity(), MessageActivity.class);
				break;
			case R.id.text_action:
				IntentUtil.skipWithOutParams(getActivity(), OrderActivity.class);
				break;
			case R.id.text_detail:
				IntentUtil.skipWithOutParams(getActivity(), IntegralBillActivity.class);
				break;
			case R.id.frame_virtual:
				// The virtual and group cases both open IntegralProductsActivity and are told
				// apart by their tag and url.
				bundle.putString("title", "虚拟产品");
				bundle.putString("url", "app/system/getVituallist");
				bundle.putString("tag", "virtual");
				IntentUtil.skipWithParams(getActivity(), IntegralProductsActivity.class, bundle);
				break;
			case R.id.frame_custom:
				bundle.putString("title", "为你定制");
				bundle.putString("tag", "custom");
				IntentUtil.skipWithParams(getActivity(), CustomizationActivity.class, bundle);
				break;
			case R.id.frame_shop:
				bundle.putString("title", "来店取货");
				bundle.putString("tag", "store");
				IntentUtil.skipWithParams(getActivity(), StoreActivity.class, bundle);
				break;
			case R.id.frame_fight:
				bundle.putString("title", "一起拼团");
				bundle.putString("tag", "group");
				bundle.putString("url", "app/system/getGrouplist");
				IntentUtil.skipWithParams(getActivity(), IntegralProductsActivity.class, bundle);
				break;
			default:
				break;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// A null recommendSubscriber means init has not run; until then visibility changes send
		// nothing, and onActivityCreated makes the first requests instead.
		if (isVisibleToUser && recommendSubscriber != null) {
			getIntegralData();
			getRecommendProduct();
		}
	}

}
