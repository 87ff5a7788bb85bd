/*
 * Shows one scenic spot: a full-width picture and introduction fetched by scenicId, an address
 * that opens driving directions in an external map app, and a tabbed pager of list fragments. All
 * setup happens in onCreate, which reads the extras, sizes the picture, starts the detail request,
 * fills two boom menus and installs the first pager page. The detail callback fills the views and
 * the address listener when the response arrives, and onDestroy unsubscribes it. Clicking a bmb1
 * button swaps the pager's single page for a list using the matching tag.
 */
package com.miravia.travel.activitys;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.adapter.BusinessPagerAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.bean.ScenicInfo;
import com.miravia.travel.bean.ViewPointBean;
import com.miravia.travel.fragments.BuilderManager;
import com.miravia.travel.fragments.ScenicDetailListFragment;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.GlideApp;
import com.flyco.tablayout.SlidingTabLayout;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomButtons.SimpleCircleButton;
import com.nightonke.boommenu.BoomMenuButton;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ScenicDetailActivity extends BaseActivity {
    @BindView(R.id.bmb1)
    BoomMenuButton bmb1;
    @BindView(R.id.bmb2)
    BoomMenuButton bmb2;
    @BindView(R.id.scenic_detail_pic)
    ImageView scenic_detail_pic;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout_tag)
    SlidingTabLayout tabLayoutTag;
    @BindView(R.id.group_sort)
    RadioGroup groupSort;
    /**
     * Found by id in onCreate rather than bound, and recoloured by the radio group listener.
     */
    RadioButton radio_button_test_001;
    RadioButton radio_button_test_003;
    @BindView(R.id.scenic_detail_introduction)
    TextView scenic_detail_introduction;
    private int width;
    private List<BaseFragment> viewFragment = new ArrayList<>();
    private List<String> pagerTitle = new ArrayList<>();

    private String sort = "";
    /**
     * Titles for bmb2's buttons, taken by piece index, so bmb2 can have at most three pieces.
     */
    private String[] tips = new String[]{"按综合排序", "按价格排序", "按时间排序"};
    /**
     * Category tags passed to ScenicDetailListFragment; the first page uses tag[0] and a bmb1
     * click uses tag[index], so at most four pieces can be used.
     */
    private String[] tag = new String[]{"1", "2", "3", "4"};
    private ScenicInfo scenicInfo;
    private HttpSubscriber httpSubscriber;
    private String scenicId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_scenic_detail);
        // Wired by hand before ButterKnife binds, since this back view has no bound field.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // From API 23 the layout extends under the status bar and its icons are drawn dark.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(ScenicDetailActivity.this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras scenicId stays null and scenicInfo unset; the optional scenic entry
            // is read only when present.
            scenicId = bundle.getString("scenicId", "");
            scenicInfo = null;
            if (bundle.containsKey("scenic")) {
                scenicInfo = (ScenicInfo) bundle.getSerializable("scenic");
            }
        }

        //设置景点图片大小
        width = dm.widthPixels;
        int screenWidth = width;
        ViewGroup.LayoutParams lp = scenic_detail_pic.getLayoutParams();

        // The picture spans the screen width; its height follows the content and is capped further
        // down.
        lp.width = screenWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<ViewPointBean>() {
            @Override
            public void onSuccess(ViewPointBean viewPointBeans) {
                // Runs only on success; the error callback does nothing, so the views keep
                // whatever they showed before.
                scenic_detail_introduction.setText(viewPointBeans.getIntroduction());
                GlideApp.with(ScenicDetailActivity.this).load("http://travel-files.example/files" + viewPointBeans.getPicImg())
                        .fitCenter().placeholder(R.mipmap.test_image_cover).into(scenic_detail_pic);
                address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Joins country, province, city, district and street with no separators
                        // into the destination string.
                        setUpBaiduAPPByMine(viewPointBeans.getCountry()  + viewPointBeans.getProvince() + viewPointBeans.getCity() + viewPointBeans.getDistrict() + viewPointBeans.getAddress());
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });

        // Starts the detail request with the scenicId read above, which may be null.
        HttpManager.getInstance().getScenicDetail(httpSubscriber, scenicId, "1", "1");

        scenic_detail_pic.setLayoutParams(lp);

        scenic_detail_pic.setMaxWidth(screenWidth);
        // Caps the height at 56 percent of the width, cast down; e.g. a 1080-pixel screen gives
        // 1080 * 0.56 = 604.8, so 604.
        scenic_detail_pic.setMaxHeight((int) (screenWidth * 0.56));

        //设置推荐排序按钮
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group_test);
        radio_button_test_001 = (RadioButton) findViewById(R.id.radio_button_test_001);
        radio_button_test_003 = (RadioButton) findViewById(R.id.radio_button_test_003);
        // Checked before the listener is attached at the end of onCreate, so this initial check
        // does not recolour the buttons.
        radioGroup.check(R.id.radio_button_test_001);
        // Clearing first keeps builders from piling up if the menu was filled before.
        bmb1.clearBuilders();
        for (int i = 0; i < bmb1.getPiecePlaceEnum().pieceNumber(); i++) {
            bmb1.addBuilder(new SimpleCircleButton.Builder()
                    .normalImageRes(BuilderManager.getImageResource())
                    .listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            //按钮监听
                            viewFragment.remove(0);
                            pagerTitle.remove(0);
                            pagerTitle.add("爱购");
                            viewFragment.add(ScenicDetailListFragment.newInstance("", tag[index], scenicId));
                            viewPager.setAdapter(new BusinessPagerAdapter(ScenicDetailActivity.this, getSupportFragmentManager(), pagerTitle, viewFragment));
                            tabLayoutTag.setViewPager(viewPager);
                        }
                    }));
        }

        bmb2.clearBuilders();
        for (int i = 0; i < bmb2.getPiecePlaceEnum().pieceNumber(); i++)
            bmb2.addBuilder(BuilderManager.getHamButtonBuilder(tips[i], "")
                    .listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            Log.e("bmb2", index + "");
                        }
                    }));

        //设置ViewPager预加载数量
        viewPager.setOffscreenPageLimit(4);
        pagerTitle.add("爱吃");
        viewFragment.add(ScenicDetailListFragment.newInstance("", tag[0], scenicId));
        // Starts with one page whose list uses tag[0]; the bmb1 menu later replaces it.
        viewPager.setAdapter(new BusinessPagerAdapter(this, getSupportFragmentManager(), pagerTitle, viewFragment));
        tabLayoutTag.setViewPager(viewPager);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The checked button gets white text and the other black; other ids leave the
                // colours unchanged.
                switch (id) {
                    case R.id.radio_button_test_001:
                        radio_button_test_001.setTextColor(getResources().getColor(R.color.white));
                        radio_button_test_003.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case R.id.radio_button_test_003:
                        radio_button_test_001.setTextColor(getResources().getColor(R.color.black));
                        radio_button_test_003.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });

    }

    void setUpBaiduAPPByMine(String address) {
        try {
            // Parses an intent: URI that asks the map app for driving directions from the user's
            // current location to the URL-encoded address; the scheme and package parts pick the
            // app.
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "origin=我的位置" + "&" +
                    "destination=" + Uri.encode(address) + "&" +  //终点信息
                    "mode=driving&"+ //导航路线方式
                    "src=yourCompanyName|yourAppName#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end"
            );

            // The map app is launched only when the package manager knows it. Otherwise a short
            // toast is shown.
            if (isInstallByread("com.baidu.BaiduMap")) {
                startActivity(intent);
            } else {
                Toast.makeText(this, "没有安装百度地图客户端", Toast.LENGTH_SHORT).show();
            }

        } catch (URISyntaxException e) {
            // A malformed URI is only printed; nothing is shown to the user.
            e.printStackTrace();
        }
    }

    /**
     * Treats the package as installed when the package manager knows it.
     */
    private boolean isInstallByread(String packageName) {
        try {
            // Flags 0 asks for basic package info only; the lookup throws when the package is
            // absent.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the detail callback from touching views after the activity is gone.
        if (httpSubscriber != null) {
            httpSubscriber.unSubscribe();
        }
    }
}
