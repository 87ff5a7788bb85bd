/*
 * Builds the business landing page: a banner of advertised shops, a horizontal strip of scenic
 * items, two boom menus, sort radio buttons and a tabbed pager of business lists.
 * onActivityCreated sets the banner hint, adds the first category list as the pager's only page
 * and requests home data for a fixed city. The banner is filled each time the fragment becomes
 * visible, when setUserVisibleHint requests the shop list head. Picking a bmb1 button swaps the
 * single pager page for a list of that category. The sort group stores a sort key and announces
 * the change through a local broadcast, and onDestroy unsubscribes both subscribers.
 */
package com.miravia.travel.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.activitys.ProductDetailActivity;
import com.miravia.travel.activitys.ShopDetailActivity;
import com.miravia.travel.adapter.BusinessPagerAdapter;
import com.miravia.travel.adapter.BusinessViewpointAdapter;
import com.miravia.travel.adapter.SlidePAdapter;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.HomeData;
import com.miravia.travel.bean.ShopListHeadBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.UIUtils;
import com.miravia.travel.widget.CustomLinearLayoutManager;
import com.miravia.travel.widget.SpacesItemDecoration;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.IconHintView;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomButtons.SimpleCircleButton;
import com.nightonke.boommenu.BoomMenuButton;

import java.util.ArrayList;
import java.util.List;

public class BusinessFragment extends BaseFragment {

    @BindView(R.id.tab_layout_tag)
    SlidingTabLayout tabLayoutTag;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.recycler_product)
    RecyclerView recyclerProduct;
    @BindView(R.id.group_sort)
    RadioGroup groupSort;
    @BindView(R.id.bmb1)
    BoomMenuButton bmb1;
    @BindView(R.id.bmb2)
    BoomMenuButton bmb2;
    @BindView(R.id.roll_pager)
    RollPagerView rollPagerView;

    /**
     * viewFragment and pagerTitle are parallel lists, kept at the same length and order, from
     * which the pager adapter is rebuilt.
     */
    private List<BaseFragment> viewFragment = new ArrayList<>();
    private List<String> pagerTitle = new ArrayList<>();
    private HttpSubscriber httpSubscriber;
    /**
     * Current sort key, read through getSort: "star" for the rating choice and empty for the other
     * two.
     */
    private String sort = "";
    /**
     * Labels for bmb2 indexed by button position, so bmb2 can have at most three pieces.
     */
    private String[] tips = {"按综合排序", "按价格排序", "按时间排序"};
    /**
     * tag and url are indexed together by the bmb1 button index and passed to
     * BusinessListFragment.newInstance; with four entries, bmb1 can have at most four pieces.
     */
    private String[] tag = {"food", "shopping", "fun", "hotel"};
    private String[] url = {"1", "2", "3", "4"};

    public static BusinessFragment newInstance() {
        BusinessFragment businessFragment = new BusinessFragment();
        return businessFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Banner subscriber, replaced by each getRecommendProduct call; onDestroy unsubscribes the
     * latest one.
     */
    HttpSubscriber mHttpObserver;

    private void getRecommendProduct(){
         mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<ShopListHeadBean>() {
            @Override
            public void onSuccess(ShopListHeadBean list) {
                LogUtils.e("成功获取推荐商品");

                // The banner spans the screen width at a 4:1 ratio, so a 1080-pixel-wide screen
                // gives a 270-pixel-high banner.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ProductDetailActivity.UIUtil.getScreenWidth(getContext()),
                        ProductDetailActivity.UIUtil.getScreenWidth(getContext()) * 1 / 4);
                rollPagerView.setLayoutParams(params);
                SlidePAdapter picadapter = new SlidePAdapter(rollPagerView, list.getAdverts());
                rollPagerView.setAdapter(picadapter);

                rollPagerView.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Bundle bundle = new Bundle();
                        // The clicked position indexes the same advert list the adapter was built
                        // from, so the shop detail page gets that advert's user id.
                        bundle.putString("userId",String.valueOf(list.getAdverts().get(position).getUserId()));
                        IntentUtil.skipWithParams(getContext(),ShopDetailActivity.class,bundle);
                    }
                });
                picadapter.notifyDataSetChanged();
                setupRollPager();
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
        HttpManager.getInstance().getShopsListHead(mHttpObserver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business, null);
        ButterKnife.bind(this, view);
        // Builders are cleared first so the menu holds one builder per piece, using the piece
        // count from its place setting.
        bmb1.clearBuilders();
        for (int i = 0; i < bmb1.getPiecePlaceEnum().pieceNumber(); i++) {
            bmb1.addBuilder(new SimpleCircleButton.Builder()
                    .normalImageRes(BuilderManager.getImageResource())
                    .listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            Log.e("index", "" + index);
                            // Removes the first page and title, then appends the chosen category,
                            // so the pager keeps one page; this needs setupMenu to have added a
                            // page first, because remove(0) on an empty list throws.
                            viewFragment.remove(0);
                            pagerTitle.remove(0);
                            pagerTitle.add("爱购");
                            viewFragment.add(BusinessListFragment.newInstance(url[index], tag[index]));
                            // A new adapter is set instead of notifying the old one, and the tab
                            // layout is attached again so its tabs follow the new titles.
                            viewPager.setAdapter(new BusinessPagerAdapter(getActivity(), getChildFragmentManager(), pagerTitle, viewFragment));
                            tabLayoutTag.setViewPager(viewPager);
                        }
                    }));
        }
        bmb2.clearBuilders();
        for (int i = 0; i < bmb2.getPiecePlaceEnum().pieceNumber(); i++) {
            bmb2.addBuilder(BuilderManager.getHamButtonBuilder(tips[i], "")
                    .listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            Log.e("bmb2", "" + index);
                        }
                    }));
        }
        // Up to four pages on each side of the current one are kept instead of being destroyed
        // when scrolled away.
        viewPager.setOffscreenPageLimit(4);
        // The strip does not pass its scrolling to a nested-scrolling parent.
        recyclerProduct.setNestedScrollingEnabled(false);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerProduct.setLayoutManager(linearLayoutManager);
        recyclerProduct.addItemDecoration(new SpacesItemDecoration(0, 10, 0, 0));
        return view;
    }

    private void setupRollPager(){
        rollPagerView.setHintView(new IconHintView(rollPagerView.getContext(), R.drawable.icon_indicator_selected, R.drawable.icon_indicator_normal,
                (int) getResources().getDimension(R.dimen.activity_vertical_margin)));
    }

    public String getSort() {
        return sort;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        tabLayoutTag.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogUtils.e("当前选中" + position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        groupSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    // The "all" and "location" choices both leave sort empty and differ only by
                    // broadcast action: location sends the distance action, while the other two
                    // send the sort action.
                    case R.id.radio_sort_all:
                        sort = "";
                        UIUtils.sendLocalBroadCast(getActivity(),"listener_business_sort_action");
                        break;
                    case R.id.radio_sort_evaluate:
                        sort = "star";
                        UIUtils.sendLocalBroadCast(getActivity(),"listener_business_sort_action");
                        break;
                    case R.id.radio_sort_location:
                        sort = "";
                        UIUtils.sendLocalBroadCast(getActivity(),"listener_business_distance_action");
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRollPager();
        setupMenu();
        // Home data is requested once per activity creation, for a fixed city with page "1" and
        // size "10".
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<HomeData>() {
            @Override
            public void onSuccess(HomeData data) {
                if (data.getProducts() != null) {
                    recyclerProduct.setAdapter(new BusinessViewpointAdapter(getActivity(),data.getScenics()));
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e("获取首页数据失败");
            }
        });
        HttpManager.getInstance().getHomeData(httpSubscriber, "福州市", "1", "10");
    }

    /**
     * Seeds the pager with its only page, the first category, before any bmb1 click can replace
     * it.
     */
    private void setupMenu() {
        pagerTitle.add("爱吃");
        viewFragment.add(BusinessListFragment.newInstance(url[0], tag[0]));
        viewPager.setAdapter(new BusinessPagerAdapter(getActivity(), getChildFragmentManager(), pagerTitle, viewFragment));
        tabLayoutTag.setViewPager(viewPager);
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
        if (mHttpObserver != null) {
            mHttpObserver.unSubscribe();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The banner request runs every time the fragment becomes visible, not only once, and each
        // call creates a new subscriber.
        if(isVisibleToUser){
            getRecommendProduct();
        }
    }
}
