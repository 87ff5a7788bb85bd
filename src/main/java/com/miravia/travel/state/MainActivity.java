/*
 * Hosts four main pages in a pager that cannot be swiped, switched only through the tab row.
 * onCreate applies the immersive status-bar mode before setContentView. It then builds the pager
 * before linking the tabs, because the tabs are created from the pager's adapter and then
 * customised by index.
 */
package com.miravia.travel.state;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.miravia.travel.R;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.fragments.BusinessFragment;
import com.miravia.travel.fragments.HomeFragment;
import com.miravia.travel.fragments.IntegralFragment;
import com.miravia.travel.fragments.MineFragment;
import com.miravia.travel.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */

public class MainActivity extends AppCompatActivity {


    private CustomViewPager mTabVp;
    private TabLayout mTab;

    /**
     * Matched by index with mTitles and with the pages added in listData, so all three must keep
     * the same length and order.
     */
    private int[] mIconSelectIds = {
            R.drawable.icon_home,
            R.drawable.icon_order,
            R.drawable.icon_study,
            R.drawable.icon_profile};
    private String[] mTitles = {"项目", "接单", "学习", "我"};

    public ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //开启状态栏适配
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_state);


        mTabVp = (CustomViewPager) findViewById(R.id.tab_vp);
        //设置禁止滑动
        mTabVp.setPagingEnabled(false);
        mTab = (TabLayout) findViewById(R.id.tab);

        initViewPager();
        initTablayout();
    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        FragPagerAdapter fpa = new FragPagerAdapter(getSupportFragmentManager());
        fpa.setFragmentList(listData());
        // A limit equal to the page count (4) keeps every page alive once it has been created, so
        // switching tabs does not rebuild fragments.
        mTabVp.setOffscreenPageLimit(mTitles.length);
        mTabVp.setAdapter(fpa);
        mTabVp.setCurrentItem(0);
    }

    /**
     * Appends to mFragments, so a second call would add duplicate pages; it runs once, from
     * initViewPager.
     */
    private List<Fragment> listData() {
        mFragments.add(new HomeFragment());
        mFragments.add(new BusinessFragment());
        mFragments.add(new IntegralFragment());
        mFragments.add(new MineFragment());
        return mFragments;
    }

    /**
     * 初始化tablayout
     */
    private void initTablayout() {
        // setupWithViewPager creates one tab per adapter page, which is why initViewPager must run
        // first; otherwise getTabAt(i) returns null.
        mTab.setupWithViewPager(mTabVp);

        for (int i = 0; i < mTitles.length; i++) {
            mTab.getTabAt(i).setCustomView(R.layout.tab).setText(mTitles[i]).setIcon(mIconSelectIds[i]);
        }

         /*
        * tab点击监听
        * */
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
