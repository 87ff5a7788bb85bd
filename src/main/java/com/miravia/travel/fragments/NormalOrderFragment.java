package com.miravia.travel.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.adapter.OrderViewPagerAdapter;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.utils.CalculateUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单主页面
 */
public class NormalOrderFragment extends BaseFragment {


    @BindView(R.id.tab_type)
    SlidingTabLayout tabType;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    /**
     * The two lists are index-aligned: title i labels fragment i.
     */
    private List<String> pagerTitle = new ArrayList<>();
    private List<Fragment> viewFragment = new ArrayList<>();

    public static NormalOrderFragment newInstance() {
        NormalOrderFragment normalOrderFragment = new NormalOrderFragment();
        return normalOrderFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_normal_order, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 设置菜单数据
     */
    private void setupMenu() {
        // Both lists are reset first, so each call builds the same five tabs.
        pagerTitle.clear();
        viewFragment.clear();
        pagerTitle.add("全部");
        pagerTitle.add("待付款");
        pagerTitle.add("待发货");
        pagerTitle.add("待收货");
        pagerTitle.add("已完成");
        // Each tab gets its own status filter, in title order. The "" filter belongs to "全部".
        viewFragment.add(OrderPageFragment.newInstance(""));
        viewFragment.add(OrderPageFragment.newInstance("0"));
        viewFragment.add(OrderPageFragment.newInstance("1"));
        viewFragment.add(OrderPageFragment.newInstance("2"));
        viewFragment.add(OrderPageFragment.newInstance("4"));
        // The limit counts pages on each side of the current one. With five pages, all of them
        // stay created.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(new OrderViewPagerAdapter(getActivity(), getChildFragmentManager(),
                pagerTitle, viewFragment));
        viewPager.setPagingEnabled(false);
        // The tab strip reads its titles from the pager's adapter, so the adapter must be set
        // before this call.
        tabType.setViewPager(viewPager);
    }

    /**
     * position must index pagerTitle, so this is only valid after setupMenu. Only position 0 gets
     * a bold title.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_tab_item, null);
        AppCompatTextView textOrder = (AppCompatTextView) view.findViewById(R.id.text_order);
        if (position == 0) {
            // The bold range covers the whole title. For "全部" that is 0 to 2.
            textOrder.setText(CalculateUtil.formatBold(getActivity(), pagerTitle.get(position), 0, pagerTitle.get(position).length()));
        } else {
            textOrder.setText(pagerTitle.get(position));
        }
        return view;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        tabType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogUtils.e("当前选中" + position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupMenu();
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
}
