/*
 * Runs the home screen: it sets up the view lists, requests home data for a city, and fills the
 * banner, scenic and product sections from the reply. onActivityCreated calls init() before
 * getData(), because getData() hands over httpSubscriber and needs it to exist already. Each
 * home-data reply, whether from the first load or a later city pick, goes through that one
 * subscriber's onSuccess. Taps go through onClick to search, QR capture, list pages or a city
 * picker popup. Picking a city requests home data again and relabels the location view. onDestroy
 * unsubscribes the home and city subscribers so late replies do not reach the views.
 */
package com.miravia.travel.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.activitys.FoodActivity;
import com.miravia.travel.activitys.ScenicActivity;
import com.miravia.travel.activitys.SearchActivity;
import com.miravia.travel.activitys.ShopDetailActivity;
import com.miravia.travel.adapter.CityListAdapter;
import com.miravia.travel.adapter.ExchangeAdapter;
import com.miravia.travel.adapter.HomeViewpointAdapter;
import com.miravia.travel.adapter.NavAdapter;
import com.miravia.travel.adapter.WebBannerAdapter;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.CityListBean;
import com.miravia.travel.bean.HomeData;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.interfaces.AmapLocationHolder;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.BackgroundDarkPopupWindow;
import com.miravia.travel.widget.CustomGridLayoutManager;
import com.miravia.travel.widget.CustomLinearLayoutManager;
import com.miravia.travel.widget.SpacesItemDecoration;
import com.miravia.travel.widget.qrcode.CaptureActivity;
import com.amap.api.location.AMapLocation;
import com.example.library.banner.BannerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName HomeFragment
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreateView fills these view fields; they are null before that and
     * after the bindings are cleared.
     */
    @BindView(R.id.text_scan)
    AppCompatTextView textScan;
    @BindView(R.id.text_location)
    AppCompatTextView textLocation;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.edit_search)
    AppCompatEditText editSearch;
    @BindView(R.id.image_search)
    AppCompatImageView imageSearch;
    @BindView(R.id.recycler_nav)
    RecyclerView recyclerNav;
    @BindView(R.id.recycler_product)
    RecyclerView recyclerProduct;
    @BindView(R.id.recycler_viewpoint)
    RecyclerView recyclerViewpoint;
    @BindView(R.id.text_more_viewpoint)
    AppCompatTextView textMoreViewpoint;
    @BindView(R.id.text_more_business)
    AppCompatTextView textMoreBusiness;
    @BindView(R.id.recycler)
    BannerLayout recyclerBanner;
    @BindView(R.id.toolbar_layout)
    LinearLayout toolbar_layout;

    private Map<String, String> params = new HashMap<>();

    /**
     * Created once in init() and reused by every getData call, including the calls from city
     * picks.
     */
    private HttpSubscriber httpSubscriber;
    /**
     * CityHttpSubscriber holds the subscriber from the latest location tap, and onDestroy
     * unsubscribes it.
     */
    private HttpSubscriber CityHttpSubscriber, httpSubscribers;

    /**
     * A new popup is built on each successful city-list reply; its back button and list items
     * dismiss it through this field.
     */
    private BackgroundDarkPopupWindow mPopupWindow;

    private WebBannerAdapter webBannerAdapter;
    /**
     * Banner image URLs in advert order, so banner position i matches advert i in the click
     * listener.
     */
    private List<String> list;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only builds the home-data callback and sends no request; getData must come after it.
     */
    private void init() {
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<HomeData>() {
            @Override
            public void onSuccess(HomeData data) {
                LogUtils.e("获取首页数据成功");
                // A null advert list skips the whole banner section, including the banner and
                // toolbar resizing.
                if (data.getAdvertDetails() != null) {
//广告栏

                    if (!data.getAdvertDetails().isEmpty()) {
                        // The isEmpty check guards get(0), which would throw on an empty list.
                        Log.e("dataaaa", data.getAdvertDetails().get(0).getPicImg());
                    }

                    // Rebuilt on every reply, so the banner shows only the latest adverts.
                    list = new ArrayList<>();
                    for (int i = 0; i < data.getAdvertDetails().size(); i++) {
                        list.add(data.getAdvertDetails().get(i).getPicImg());
                    }

                    webBannerAdapter = new WebBannerAdapter(getContext(), list);
                    webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Bundle bundle = new Bundle();
                            // position indexes the advert list captured from this reply, and the
                            // advert id is passed under the "userId" key.
                            bundle.putString("userId", (data.getAdvertDetails().get(position).getAdvertId()));
                            IntentUtil.skipWithParams(getContext(), ShopDetailActivity.class, bundle);
                        }
                    });
                    // The banner height is 0.56 of the screen width, truncated by the int cast:
                    // 1080 px wide gives 1080 × 0.56 = 604.8, so 604 px.
                    int screenWidth = getResources().getDisplayMetrics().widthPixels; // 屏幕宽度（像素）
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.56));
                    recyclerBanner.setLayoutParams(layoutParams);


                    recyclerBanner.setAdapter(webBannerAdapter);

                    // toolbar_layout gets the same width and height as the banner, through its own
                    // LayoutParams object.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.56));
                    toolbar_layout.setLayoutParams(lp);
                }


                // A null list leaves whatever adapter the section already had.
                if (data.getScenics() != null) {
                    HomeViewpointAdapter viewpointAdapter = new HomeViewpointAdapter(getActivity(), data.getScenics());
                    recyclerViewpoint.setAdapter(viewpointAdapter);
                }

                if (data.getProducts() != null) {
                    ExchangeAdapter exchangeAdapter = new ExchangeAdapter(getActivity(), data.getProducts());
                    recyclerProduct.setAdapter(exchangeAdapter);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e("获取首页数据失败");
            }
        });
    }

    /**
     * Sends the city with the fixed strings "1" and "10"; the result comes back in
     * httpSubscriber's callbacks.
     */
    private void getData(String city) {
        HttpManager.getInstance().getHomeData(httpSubscriber, city, "1", "10");

    }


    @SuppressLint("NewApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_test, null);
        // Binding must come before any access to the view fields below.
        ButterKnife.bind(this, view);
        recyclerProduct.setNestedScrollingEnabled(false);
        recyclerViewpoint.setNestedScrollingEnabled(false);
        // The nav grid has three columns.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getActivity(), 3);
        recyclerNav.setLayoutManager(gridLayoutManager);
        recyclerNav.addItemDecoration(new SpacesItemDecoration(20, 0, 24, 0));
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(CustomLinearLayoutManager.HORIZONTAL);
        recyclerProduct.setLayoutManager(linearLayoutManager);
        recyclerProduct.addItemDecoration(new SpacesItemDecoration(0, 30, 0, 0));
        CustomLinearLayoutManager viewPointManager = new CustomLinearLayoutManager(getActivity());
        viewPointManager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        recyclerViewpoint.setLayoutManager(viewPointManager);
        recyclerViewpoint.addItemDecoration(new SpacesItemDecoration(0, 0, 12, 0));
        // TYPE_NULL stops the soft keyboard, so a tap on the field only runs its click listener,
        // which opens SearchActivity.
        editSearch.setInputType(InputType.TYPE_NULL);
        return view;
    }

    private void test() {
    }


    private void setupRollPager() {


    }

    /**
     * Sends six views to this fragment's onClick; the search field gets its own listener instead.
     */
    @Override
    protected void setupListener() {
        super.setupListener();
        textMoreBusiness.setOnClickListener(this);
        textMoreViewpoint.setOnClickListener(this);
        textScan.setOnClickListener(this);
        linearSearch.setOnClickListener(this);
        textLocation.setOnClickListener(this);
        imageSearch.setOnClickListener(this);
        editSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.skipWithOutParams(getActivity(), SearchActivity.class);
            }
        });

    }

    /**
     * Order matters: the nav adapter is attached, init() creates httpSubscriber, and then the
     * first request uses a fixed city name.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRollPager();//滚动栏
        recyclerNav.setAdapter(new NavAdapter(recyclerNav.getContext()));
        init();
        getData("福州市");
    }

    @Override
    public void setupPageinfo(String title) {
        super.setupPageinfo(title);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Replies that arrive after the page is gone must not reach its views.
        if (httpSubscriber != null) {
            httpSubscriber.unSubscribe();
        }
        // This is null if the location label was never tapped.
        if (CityHttpSubscriber != null) {
            CityHttpSubscriber.unSubscribe();
        }
    }


    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        // Each click gets a fresh Bundle, and only the list-page cases pass it on.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //跳转搜索页面
            case R.id.image_search:
                bundle.clear();
                bundle.putString("query", editSearch.getEditableText().toString());
                IntentUtil.skipWithOutParams(getActivity(), SearchActivity.class);
                break;

            // Both the search icon and the search bar open SearchActivity.
            case R.id.linear_search:
                IntentUtil.skipWithOutParams(getActivity(), SearchActivity.class);
                break;

            //扫描
            case R.id.text_scan:
                IntentUtil.skipWithOutParams(getActivity(), CaptureActivity.class);
                break;

            //地区切换列表
            case R.id.text_location:

                // Every tap starts a new city-list request; the popup exists only once the list
                // arrives.
                CityHttpSubscriber = new HttpSubscriber<>(new OnResultCallBack<List<CityListBean>>() {
                    @Override
                    public void onSuccess(List<CityListBean> cityList) {
                        final View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_city_list, null);
                        // The popup is MATCH_PARENT in both directions, so it covers the window.
                        mPopupWindow = new BackgroundDarkPopupWindow(popupView,
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        // Focusable lets the popup take key input such as back.
                        mPopupWindow.setFocusable(true);
                        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                        popupView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPopupWindow.dismiss();
                            }
                        });
                        ListView listView = (ListView) popupView.findViewById(R.id.express_list);
                        CityListAdapter expressListAdapter = new CityListAdapter(getContext(), cityList);
                        listView.setAdapter(expressListAdapter);
                        expressListAdapter.notifyDataSetChanged();
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                getData(cityList.get(i).getName());
                                mPopupWindow.dismiss();
                                textLocation.setText(cityList.get(i).getName());
                            }
                        });
                        mPopupWindow.setDarkStyle(-1); // 将整个PopupWindow的背景设置成半透明的黑色
                        mPopupWindow.setDarkColor(Color.parseColor("#a0000000")); // 设置PopupWindow的背景颜色和透明度，前两位表示透明度，后六位表示颜色，如："#a0000000"
                        mPopupWindow.resetDarkPosition();
                        mPopupWindow.darkFillScreen(); // 设置背景变暗时是否强制占满全屏来兼容状态栏
                        // textLocation only supplies the window; Gravity.CENTER with zero offsets
                        // centres the popup.
                        mPopupWindow.showAtLocation(textLocation, Gravity.CENTER, 0, 0);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // On failure only the message is logged and no popup is shown.
                        Log.e("onError", errorMsg);

                    }
                });
                // The field is assigned before the request, so onDestroy can unsubscribe it while
                // the request is pending.
                HttpManager.getInstance().getCityList(CityHttpSubscriber);

                break;
            //商家跳转列表

            case R.id.text_more_business:
                bundle.clear();
                bundle.putString("title", "推荐商家");
                // FoodActivity gets a title and a relative request path.
                bundle.putString("url", "app/system/getEntlist");
                IntentUtil.skipWithParams(getActivity(), FoodActivity.class, bundle);
                break;

            //景点跳转列表
            case R.id.text_more_viewpoint:
                bundle.clear();
                // ScenicActivity gets only a title.
                bundle.putString("title", "推荐景点");
                IntentUtil.skipWithParams(getActivity(), ScenicActivity.class, bundle);
                break;
        }

    }


    /**
     * locationChange has an empty body, so location updates passed to this holder have no effect.
     */
    private class LocationHolderImpl implements AmapLocationHolder {
        @Override
        public void locationChange(AMapLocation aMapLocation) {
        }
    }
}
