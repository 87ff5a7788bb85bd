/*
 * Shows one shop's detail page. It sizes a header background and avatar to the screen width, adds
 * a hidden drop-down category grid to the toolbar frame, and requests the shop's details using the
 * userId from the launch extras. When the details arrive, the success callback fills the text
 * views and wires tap actions for calling, adding a favorite and opening driving directions. It
 * also sets up the tab pager and loads the images, resizing three of them to their bitmap's aspect
 * ratio. The pager's fragment list and title list are shared by the callback, the category grid
 * and the first boom menu, and each of them rebuilds both lists together.
 */
package com.miravia.travel.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.BusinessPagerAdapter;
import com.miravia.travel.adapter.ShopCategorysGridViewAdapter;
import com.miravia.travel.adapter.TestAdapeer;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.bean.ScenicInfo;
import com.miravia.travel.bean.ShopDetailBean;
import com.miravia.travel.fragments.BuilderManager;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.menu.animation.GuillotineAnimation;
import com.miravia.travel.utils.GlideApp;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SlidingTabLayout;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomButtons.SimpleCircleButton;
import com.nightonke.boommenu.BoomMenuButton;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.favorite)
    ImageView favorite;
    @BindView(R.id.tab_layout_tag)
    SlidingTabLayout tabLayoutTag;
    @BindView(R.id.consumption_person)
    TextView consumption_person;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bmb1)
    BoomMenuButton bmb1;
    @BindView(R.id.bmb2)
    BoomMenuButton bmb2;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_introduce_one)
    TextView shop_introduce_one;
    @BindView(R.id.shop_introduce_two)
    TextView shop_introduce_two;
    @BindView(R.id.shop_introduce_three)
    TextView shop_introduce_three;
    @BindView(R.id.shop_img_one)
    ImageView shop_img_one;
    @BindView(R.id.shop_img_two)
    ImageView shop_img_two;
    @BindView(R.id.shop_img_three)
    ImageView shop_img_three;
    @BindView(R.id.business_background)
    ImageView business_background;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.to)
    FrameLayout tool;
    @BindView(R.id.choose_layout)
    LinearLayout choose_layout;
    private BusinessPagerAdapter businessPagerAdapter;
    private HttpSubscriber httpSubscriber;
    private List<ShopDetailBean.CategorysBean> classDatas;
    private ShopCategorysGridViewAdapter shopCategorysGridViewAdapter;
    /**
     * Handed together with pagerTitle to every new BusinessPagerAdapter. The category and
     * boom-menu handlers clear both lists and add exactly one entry to each.
     */
    private List<BaseFragment> viewFragment = new ArrayList<>();
    private List<String> pagerTitle = new ArrayList<>();
    @BindView(R.id.content_hamburger)
    View contentHamburger;
    private GuillotineAnimation guillotineAnimation;
    private HttpSubscriber addFavoriteSubscriber;
    private static final long RIPPLE_DURATION = 250;
    private String sort = "";
    /**
     * Labels for the second boom menu's buttons, read as tips[i] for each piece. The menu's piece
     * count must not exceed the three entries here, or the read throws.
     */
    private String tips[] = {"按综合排序", "按价格排序", "按时间排序"};
    private String pic;
    private String tag;
    private int width;
    private ScenicInfo scenicInfo;
    private String[] pieceplaceEnum = {};
    /**
     * Taken from the launch extras. It is sent as the shop id in the detail request, the favorite
     * request and every fragment made for the pager.
     */
    private String userId;

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_busin_detail);
        // Binding comes after setContentView because the bound ids live in that layout.
        ButterKnife.bind(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // With no extras at all, userId and pic stay null rather than "". With extras but no
        // matching key, each falls back to "".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("userId", "");
            pic = bundle.getString("pic", "");
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The grid starts on an adapter over the classDatas field. Once the details arrive, the
        // success callback replaces it with an adapter over the returned categories.
        shopCategorysGridViewAdapter = new ShopCategorysGridViewAdapter(this, classDatas);
        //让背景和头像自适应屏幕大小
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels * 7 / 16);
        // For a 1080-pixel-wide screen the background is 1080 by 472 pixels: 1080 * 7 = 7560 is
        // divided by 16 in integer arithmetic, so the .5 is dropped.
        business_background.setLayoutParams(params);
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) head.getLayoutParams();
        // The head's top margin is the background's 7/16-of-width height less 60 dp, so the head
        // overlaps the background's lower edge on every screen width.
        layout.setMargins(0, (int) (getResources().getDisplayMetrics().widthPixels * 7 / 16 - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics())), 0, 0);
        // At width 1080 and density 3, 60 dp is 180 pixels, so the margin is 472 - 180 = 292. The
        // float difference is cast to int, dropping any fraction.
        head.setLayoutParams(layout);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The action bar title is cleared so the toolbar shows only the layout's own views.
            getSupportActionBar().setTitle(null);
        }
        // Inflated without a parent, added to the toolbar frame and hidden at first. The
        // GuillotineAnimation built below animates it against the toolbar frame.
        final View guillotineMenu = LayoutInflater.from(this).inflate(R.layout.guillotine, null);
        tool.addView(guillotineMenu);
        guillotineMenu.setVisibility(View.GONE);
        // Declared final because the success callback later gives this grid its real adapter and
        // click handler.
        final GridView shop_fenlei = (GridView) guillotineMenu.findViewById(R.id.shop_fenlei);
        shop_fenlei.setAdapter(shopCategorysGridViewAdapter);
        guillotineAnimation = new GuillotineAnimation.GuillotineBuilder(guillotineMenu, guillotineMenu.findViewById(R.id.guillotine_hamburger), contentHamburger)
                .setStartDelay(RIPPLE_DURATION)
                .setActionBarViewForAnimation(tool)
                .build();


        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<ShopDetailBean>() {

            @Override
            public void onSuccess(final ShopDetailBean viewPointBeans) {
                //填充值
                phone.setText(viewPointBeans.getTelephone());
                address.setText(viewPointBeans.getShopAddress());
                // A value of 50 displays as "人均消费： 50/人".
                consumption_person.setText("人均消费： " + viewPointBeans.getConsumptionPerson() + "/人");
                shop_name.setText(viewPointBeans.getUserName());
                shop_introduce_one.setText(viewPointBeans.getShopIntroduceOne());
                shop_introduce_two.setText(viewPointBeans.getShopIntroduceTwo());
                shop_introduce_three.setText(viewPointBeans.getShopIntroduceThree());

                // The call starts only if CALL_PHONE is already granted. Otherwise the permission
                // is requested, and the next tap places the call.
                phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + viewPointBeans.getTelephone()));
                        if (ActivityCompat.checkSelfPermission(ShopDetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(ShopDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        }
                    }
                });

                // The favorite request pairs the stored login id with this page's userId, and
                // reports the result only through a toast.
                favorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new subscriber is made on every tap. The login id comes from the
                        // "info" preferences, and is "" when it is missing. A failed add shows a
                        // short failure message.
                        addFavoriteSubscriber = new HttpSubscriber<>(new OnResultCallBack<String>() {
                            @Override
                            public void onSuccess(String o) {
                                Toast.makeText(ShopDetailActivity.this.getApplicationContext(), "成功添加收藏", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(int code, String errorMsg) {
                                Toast.makeText(ShopDetailActivity.this.getApplicationContext(), "添加收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                        HttpManager.getInstance().addCollect(addFavoriteSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""), userId);
                    }
                });

                // The address shown is also the destination passed to the directions intent.
                address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setUpBaiduAPPByMine(viewPointBeans.getShopAddress());
                    }
                });

                viewPager.setOffscreenPageLimit(4);
                // The first tab title is added on every successful response, before the category
                // check. The matching fragment is added only when categories exist.
                pagerTitle.add("爱吃");
                // Only when the shop has at least one category do the pager get an adapter, the
                // toolbar title get the shop name, and the grid get its adapter and click handler.
                // With no categories, none of these happen.
                if (viewPointBeans.getCategorys().size() > 0) {
                    // The first fragment has an empty category id, unlike the ones built later
                    // from a clicked category.
                    viewFragment.add(TestAdapeer.newInstance("", "", userId));
                    viewPager.setAdapter(new BusinessPagerAdapter(ShopDetailActivity.this, getSupportFragmentManager(),
                            pagerTitle, viewFragment));
                    tabLayoutTag.setViewPager(viewPager);

                    //加载标题
                    title.setText(viewPointBeans.getUserName());
                    shopCategorysGridViewAdapter = new ShopCategorysGridViewAdapter(getApplicationContext(), viewPointBeans.getCategorys());
                    shop_fenlei.setAdapter(shopCategorysGridViewAdapter);
                    shop_fenlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The fragment is swapped for one filtered by the clicked category id.
                            // The fragment list and pagerTitle both keep one entry.
                            viewFragment.clear();
                            pagerTitle.clear();
                            pagerTitle.add("爱购");
                            // The grid adapter was built from this same categories list, so a
                            // clicked position indexes straight into it.
                            viewFragment.add(TestAdapeer.newInstance("", viewPointBeans.getCategorys().get(position).getCategoryId(), userId));
                            viewPager.setAdapter(new BusinessPagerAdapter(ShopDetailActivity.this, getSupportFragmentManager(),
                                    pagerTitle, viewFragment));
                            tabLayoutTag.setViewPager(viewPager);
                            // The menu closes after a choice, leaving the new filtered page in
                            // view.
                            guillotineAnimation.close();
                        }
                    });
                }

                // The avatar and background are loaded straight into their views, with the stored
                // relative path appended to a fixed base address.
                GlideApp
                        .with(ShopDetailActivity.this)
                        .load("http://travel-files.example/files" + viewPointBeans.getPicImg())
                        .placeholder(R.mipmap.test_image_cover)
                        .into(head);
                GlideApp
                        .with(ShopDetailActivity.this)
                        .load("http://travel-files.example/files" + viewPointBeans.getBackgroundImg())
                        .placeholder(R.mipmap.test_image_cover)
                        .into(business_background);

                //加载图片设据图片大小调节长和框
                GlideApp
                        .with(ShopDetailActivity.this).asBitmap()
                        .load("http://travel-files.example/files" + viewPointBeans.getShopImgOne())
                        .placeholder(R.mipmap.test_image_cover)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();

                                // Height goes before width here, matching the h, w order in
                                // autoSizeImageViewHeight's parameters.
                                autoSizeImageViewHeight(getApplicationContext(), shop_img_one, height, width, "http://travel-files.example/files" + viewPointBeans.getShopImgOne());


                            }
                        });
                GlideApp
                        .with(ShopDetailActivity.this).asBitmap()
                        .load("http://travel-files.example/files" + viewPointBeans.getShopImgTwo())
                        .placeholder(R.mipmap.test_image_cover)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                autoSizeImageViewHeight(getApplicationContext(), shop_img_two, height, width, "http://travel-files.example/files" + viewPointBeans.getShopImgTwo());

                            }

                        });
                GlideApp
                        .with(ShopDetailActivity.this).asBitmap()
                        .load("http://travel-files.example/files" + viewPointBeans.getShopImgThree())
                        .placeholder(R.mipmap.test_image_cover)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();

                                autoSizeImageViewHeight(getApplicationContext(), shop_img_three, height, width, "http://travel-files.example/files" + viewPointBeans.getShopImgThree());
                            }

                        });
            }

            @Override
            public void onError(int code, String errorMsg) {
                // On failure, only the message is logged. The views keep their layout text and the
                // placeholder images, and no tap handlers are attached.
                Log.e("urlpic", errorMsg);
            }
        });

        // The request starts only after the callback and the menu are built. A null or empty
        // userId from the extras is sent as is.
        HttpManager.getInstance().getShopDetail(httpSubscriber, userId, "1", "1");
        // Old builders are cleared first so the menu ends up with exactly one builder per piece.
        bmb1.clearBuilders();
        for (int i = 0; i < bmb1.getPiecePlaceEnum().pieceNumber(); i++) {
            // Every button in this menu does the same thing whatever its index: it resets the
            // pager to one unfiltered fragment under the "爱购" title.
            bmb1.addBuilder(new SimpleCircleButton.Builder()
                    .normalImageRes(BuilderManager.getImageResource())
                    .listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            // This replaces the fragment the success callback put in viewFragment,
                            // if there is one, and its title.
                            viewFragment.clear();
                            pagerTitle.clear();
                            pagerTitle.add("爱购");
                            viewFragment.add(TestAdapeer.newInstance("", "", userId));
                            viewPager.setAdapter(new BusinessPagerAdapter(ShopDetailActivity.this, getSupportFragmentManager(),
                                    pagerTitle, viewFragment));
                            tabLayoutTag.setViewPager(viewPager);
                        }
                    }));
        }

        bmb2.clearBuilders();
        for (int i = 0; i < bmb2.getPiecePlaceEnum().pieceNumber(); i++) {
            // The second menu's buttons carry the sort labels, and a click only logs the index.
            bmb2.addBuilder(BuilderManager.getHamButtonBuilder(tips[i], "")
                    .listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            Log.e("bmb2", index + "");
                        }
                    }));
        }
        viewPager.setOffscreenPageLimit(4);

    }

    /**
     * Opens driving directions from the current location to the address in the map app named in
     * the URI. The address is URI-encoded before it is inserted. A URISyntaxException is only
     * printed, and nothing is shown to the user.
     */
    void setUpBaiduAPPByMine(String address) {
        Intent intent;
        try {
            intent = Intent.getIntent("intent://map/direction?" +
                    "origin=我的位置" +
                    "&destination=" +
// 传递终点名称
                    Uri.encode(address) +
                    "&mode=driving&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            // The app counts as installed if the package manager knows its package. If it does
            // not, only a toast is shown.
            if (isInstallByread("com.baidu.BaiduMap")) {
                startActivity(intent); //启动调用
            } else {
                Toast.makeText(ShopDetailActivity.this, "没有安装百度地图客户端", Toast.LENGTH_SHORT).show();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true when the package manager returns info for the package with no flags. A
     * NameNotFoundException means the package is absent and yields false.
     */
    private boolean isInstallByread(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Sizes the view to the full screen width and a height of width * h / w, keeping the image's
     * aspect ratio, then loads the address into it. For a 1080-pixel screen and an 800-by-600
     * bitmap, the height is 1080 * 600 / 800 = 810. The product is computed in float and then cast
     * to int, so any fraction is dropped.
     */
    public void autoSizeImageViewHeight(Context mContext, ImageView myImageView, float h, float w, String url) {
        // With a null context or view nothing happens, including the image load.
        if (mContext != null && myImageView != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mContext.getResources().getDisplayMetrics().widthPixels, (int) (getResources().getDisplayMetrics().widthPixels * h / w));
            myImageView.setLayoutParams(params);
            GlideApp
                    .with(mContext)
                    .load(url)
                    .placeholder(R.mipmap.test_image_cover)
                    .into(myImageView);
            // Logs the address, the bitmap's height and width, the screen width and the computed
            // view height, in that order.
            Log.e("autoSizeImageViewHeight", url + "h" + h + "w" + w + "h" + mContext.getResources().getDisplayMetrics().widthPixels + "h" + getResources().getDisplayMetrics().widthPixels * h / w);
        }

    }

}
