/*
 * Shows a shop screen with three parts: a header image and introduction filled from a
 * scenic-detail request, a single-page ViewPager of listing fragments with linked tabs, and a
 * hidden guillotine menu whose category grid is filled from a shop-detail request. Tapping a grid
 * category or any bmb1 button rebuilds the pager by replacing its only fragment and renaming its
 * tab. Every handler shares viewFragment and pagerTitle, and the two lists must stay the same
 * length because each rebuild hands both to a new BusinessPagerAdapter. All wiring happens in
 * onCreate, and the handlers run only after the requests return or the user taps.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.adapter.BusinessPagerAdapter;
import com.miravia.travel.adapter.ShopCategorysGridViewAdapter;
import com.miravia.travel.adapter.TestAdapeer;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.ScenicInfo;
import com.miravia.travel.bean.ShopDetailBean;
import com.miravia.travel.bean.ViewPointBean;
import com.miravia.travel.fragments.BuilderManager;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.menu.animation.GuillotineAnimation;
import com.miravia.travel.utils.GlideApp;
import com.flyco.tablayout.SlidingTabLayout;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomButtons.SimpleCircleButton;
import com.nightonke.boommenu.BoomMenuButton;

import java.util.ArrayList;
import java.util.List;

public class TestShopActivity extends AppCompatActivity
{
    @BindView(R.id.scenic_detail_pic)
    ImageView scenic_detail_pic;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout_tag)
    SlidingTabLayout tabLayoutTag;
    @BindView(R.id.group_sort)
    RadioGroup groupSort;
    @BindView(R.id.scenic_detail_introduction)
    TextView scenic_detail_introduction;
    @BindView(R.id.bmb1)
    BoomMenuButton bmb1;
    @BindView(R.id.bmb2)
    BoomMenuButton bmb2;
    /**
     * Screen width in pixels, read once in onCreate and used to size the header image.
     */
    private int width;
    /**
     * Pages of the ViewPager; the page at index i pairs with the title at the same index in
     * pagerTitle.
     */
    private List<BaseFragment> viewFragment = new ArrayList<>();
    private List<String> pagerTitle = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.to)
    FrameLayout tool;
    @BindView(R.id.content_hamburger)
    View contentHamburger;
    private GuillotineAnimation guillotineAnimation;
    private String scenicId;
    private ScenicInfo scenicInfo;
    private HttpSubscriber httpSubscriber; //http回调
    private ShopCategorysGridViewAdapter shopCategorysGridViewAdapter;//菜单中gridview适配器
    @BindView(R.id.choose_layout)
    LinearLayout choose_layout;
    private String sort = "";
    RadioButton radio_button_test_001, radio_button_test_003;
    /**
     * Labels for the bmb2 buttons, one per button in order; the bmb2 loop indexes this array by
     * button position.
     */
    private String[] tips = {"按综合排序", "按价格排序", "按时间排序"};
    /**
     * Category ids; only the last entry is used, as the category of the initial page and of every
     * bmb1 rebuild.
     */
    private String[] tag = {"1", "2", "3", "4", "46"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_test);
        ButterKnife.bind(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Without extras, scenicId stays null and scenicInfo stays unset; with extras but no
        // "scenicId" key, the id falls back to "15".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            scenicId = bundle.getString("scenicId", "15");
            scenicInfo = bundle.containsKey("scenic") ? (ScenicInfo) bundle.getSerializable("scenic") : null;
        }
        width = dm.widthPixels;
        //设置图片的宽高
        int screenWidth = width;
        // These params are only edited here and take effect when they are set back on the image
        // further down, after both requests are issued.
        ViewGroup.LayoutParams lp = scenic_detail_pic.getLayoutParams();
        lp.width = screenWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Clearing the title leaves the toolbar without text; getSupportActionBar is non-null
            // right after setSupportActionBar.
            getSupportActionBar().setTitle(null);
        }
        // The menu is inflated without a parent, then added into the bound frame and hidden, so it
        // takes no space until the animation opens it.
        View guillotineMenu = LayoutInflater.from(this).inflate(R.layout.guillotine, null);
        tool.addView(guillotineMenu);
        guillotineMenu.setVisibility(View.GONE);
        // The shop-detail success handler below fills the grid by replacing its adapter.
        GridView shop_fenlei = guillotineMenu.findViewById(R.id.shop_fenlei);
        shop_fenlei.setAdapter(shopCategorysGridViewAdapter);
        // Kept in a field so the grid click handler can close the menu once a category is chosen;
        // 250 is the start delay passed to the builder.
        guillotineAnimation = new GuillotineAnimation.GuillotineBuilder(guillotineMenu, guillotineMenu.findViewById(R.id.guillotine_hamburger), contentHamburger).setStartDelay(250).setActionBarViewForAnimation(choose_layout).build();

        //http回调
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<ViewPointBean>() {
            @Override
            public void onSuccess(final ViewPointBean viewPointBeans) {
                // The introduction text and header image come from the scenic-detail result; the
                // image path is appended to a fixed base address, and a cover placeholder shows
                // until it loads.
                TestShopActivity.this.scenic_detail_introduction.setText(viewPointBeans.getIntroduction());
                GlideApp.with(TestShopActivity.this).load("http://cdn.example/files" + viewPointBeans.getPicImg()).fitCenter().placeholder(R.mipmap.test_image_cover).into(TestShopActivity.this.scenic_detail_pic);
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });
        // The request takes the id read from the extras, and its result lands in the callback
        // above.
        HttpManager.getInstance().getScenicDetail(httpSubscriber, scenicId, "1", "1");

        // Reassigning the field does not affect the scenic request, which already holds the first
        // subscriber object.
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<ShopDetailBean>() {
            @Override
            public void onSuccess(final ShopDetailBean viewPointBeans) {
                // The adapter and the click listener are built from the same category list, so
                // grid position i names the category at index i.
                shopCategorysGridViewAdapter = new ShopCategorysGridViewAdapter(getApplicationContext(), viewPointBeans.getCategorys());
                shop_fenlei.setAdapter(shopCategorysGridViewAdapter);
                shop_fenlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
                    {
                        // Replaces the only page by removing index 0, renaming title 0 and
                        // appending a new fragment, so both lists stay at one entry. This needs
                        // the page added at the end of onCreate to be present.
                        viewFragment.remove(0);
                        pagerTitle.set(0, "爱购");
                        viewFragment.add(TestAdapeer.newInstance("", viewPointBeans.getCategorys().get(i).getCategoryId(), "74"));
                        // A new adapter is set so the pager drops the old fragment, and the tab
                        // strip is re-linked so it shows the new title.
                        viewPager.setAdapter(new BusinessPagerAdapter(TestShopActivity.this, getSupportFragmentManager(), pagerTitle, viewFragment));
                        tabLayoutTag.setViewPager(viewPager);
                        guillotineAnimation.close();
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });
        // Shop id "74" is the same one passed to every listing fragment on this screen.
        HttpManager.getInstance().getShopDetail(httpSubscriber, "74", "1", "1");


        scenic_detail_pic.setLayoutParams(lp);
        scenic_detail_pic.setMaxWidth(screenWidth);
        // Caps the height at 56% of the screen width; on a screen 1080 px wide that is 604.8,
        // truncated to 604 px.
        scenic_detail_pic.setMaxHeight((int) (screenWidth * 0.56));


        RadioGroup radioGroup = findViewById(R.id.radio_group_test);
        radio_button_test_001 = findViewById(R.id.radio_button_test_001);
        radio_button_test_003 = findViewById(R.id.radio_button_test_003);
        // The initial check runs before the listener below is attached, so the starting text
        // colors come from the layout, not from the listener.
        radioGroup.check(R.id.radio_button_test_001);

        bmb1.clearBuilders();
        // Adds one button per piece of bmb1's piece layout; every button does the same thing and
        // ignores its index.
        for (int i = 0; i < bmb1.getPiecePlaceEnum().pieceNumber(); i++) {
            bmb1.addBuilder(
                    new SimpleCircleButton.Builder()
                            .normalImageRes(BuilderManager.getImageResource())
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    // Same single-page swap as the grid click, but always with the
                                    // last tag and without closing the menu.
                                    viewFragment.remove(0);
                                    pagerTitle.set(0, "爱购");
                                    viewFragment.add(TestAdapeer.newInstance("", tag[4], "74"));
                                    viewPager.setAdapter(new BusinessPagerAdapter(TestShopActivity.this, getSupportFragmentManager(), pagerTitle, viewFragment));
                                    tabLayoutTag.setViewPager(viewPager);
                                }
                            }));
        }
        bmb2.clearBuilders();
        // tips supplies the label for piece i, so bmb2's piece count must not exceed the three
        // labels in tips.
        for (int i = 0; i < bmb2.getPiecePlaceEnum().pieceNumber(); i++) {
            bmb2.addBuilder(
                    BuilderManager.getHamButtonBuilder(tips[i], "")
                            .listener(new OnBMClickListener() {
                                @Override
                                public void onBoomButtonClick(int index) {
                                    // bmb2 clicks only log the button index.
                                    Log.e("bmb2", index + "");
                                }
                            }));
        }

        //设置viewpager预加载页面
        viewPager.setOffscreenPageLimit(4);
        // The tab title and the fragment are added together so that index 0 lines up in both
        // lists.
        pagerTitle.add("爱吃");
        viewFragment.add(TestAdapeer.newInstance("", tag[4], "74"));
        viewPager.setAdapter(new BusinessPagerAdapter(this, getSupportFragmentManager(), pagerTitle, viewFragment));
        tabLayoutTag.setViewPager(viewPager);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Selecting either button swaps white and black text between the two; any other id
                // leaves the colors as they are.
                switch (checkedId) {
                    case R.id.radio_button_test_001:
                        radio_button_test_001.setTextColor(getResources().getColor(R.color.white));
                        radio_button_test_003.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case R.id.radio_button_test_003:
                        radio_button_test_001.setTextColor(getResources().getColor(R.color.black));
                        radio_button_test_003.setTextColor(getResources().getColor(R.color.white));
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
