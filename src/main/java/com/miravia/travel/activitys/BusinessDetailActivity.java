/*
 * Shows one shop. Its cover, name and description come from a user-info request keyed by the
 * userId extra, and a three-tab pager holds the goods list with checkout, the reviews and the shop
 * details. The favourites list is fetched 30 rows at a time, page after page, until the shop is
 * found or a short page arrives. The isStart flag that this search sets decides whether a star tap
 * adds or removes the favourite. The bottom bill bar slides in on the goods tab and out on the
 * others, tracked by isOpen, and all four subscribers are released in onDestroy.
 */
package com.miravia.travel.activitys;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.OrderViewPagerAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.bean.CollectInfo;
import com.miravia.travel.bean.UserInfo;
import com.miravia.travel.fragments.BusinessCommentFragment;
import com.miravia.travel.fragments.BusinessInfoFragment;
import com.miravia.travel.fragments.PlaceOrderFragment;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.DialogUtil;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.UIUtils;
import com.miravia.travel.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情页
 */
public class BusinessDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the intent extras and used as the shop id for the profile request, the favourites
     * calls, the pager fragments and the match in holderData.
     */
    private String userId = "";
    private String businessId = "";
    @BindView(R.id.relative_action) RelativeLayout relativeAction;
    @BindView(R.id.image_back) AppCompatImageView imageBack;
    @BindView(R.id.image_collect) AppCompatImageView imageCollect;
    @BindView(R.id.image_share) AppCompatImageView imageShare;
    @BindView(R.id.image_cover) AppCompatImageView imageCover;
    @BindView(R.id.text_title) AppCompatTextView textTitle;
    @BindView(R.id.text_subtitle) AppCompatTextView textSubtitle;
    @BindView(R.id.text_explain) AppCompatTextView textExplain;
    @BindView(R.id.tab_tag) SlidingTabLayout tabTag;
    @BindView(R.id.viewpager) CustomViewPager viewPager;
    @BindView(R.id.linear_price) LinearLayout linearPrice;
    /**
     * textPrice, textCheck and textNum are public so code outside this class can update them.
     */
    @BindView(R.id.text_price) public AppCompatTextView textPrice;
    @BindView(R.id.text_check) public AppCompatTextView textCheck;
    @BindView(R.id.frame_cart) FrameLayout frameCart;
    @BindView(R.id.image_cart) AppCompatImageView imageCart;
    @BindView(R.id.text_num) public AppCompatTextView textNum;
    @BindView(R.id.frame_bill) FrameLayout frameBill;
    /**
     * Replaced by a new subscriber for each favourites page, so onDestroy unsubscribes the latest
     * one.
     */
    private HttpSubscriber<List<CollectInfo>> httpSubscriber;
    private HttpSubscriber addFavoriteSubscriber;
    private HttpSubscriber delFavoriteSubscriber;
    private HttpSubscriber<UserInfo> userSubscriber;
    private Handler mHanlder;
    private List<String> pagerTitle = new ArrayList<>();
    private List<Fragment> viewFragment = new ArrayList<>();
    /**
     * Null until the shop request succeeds; setupMenu and the share action fall back to an empty
     * string meanwhile.
     */
    private UserInfo userInfo = null;
    //不保存页面状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHanlder = new Handler(getMainLooper());
        init();
        // The shop callback reads viewFragment.get(0), which setupMenu fills, so the pager must be
        // built before this response arrives.
        getBusinessInfo();
        getFavorite();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Missing keys default to empty strings rather than null.
            userId = bundle.getString("userId","");
            businessId = bundle.getString("businessId","");
        }
    }

    @Override
    protected void setup() {
        super.setup();
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_business_detail);
        ButterKnife.bind(this);
        // Any exception from status-bar styling or pager setup is printed and swallowed, so the
        // page still opens, possibly without tabs.
        try {
            setDrawUnderStatusbar(true);
            setLightStatusbar(true);
            supportPostponeEnterTransition();
            viewPager.setPagingEnabled(true);//false设置不滚动
            // A limit of 3 exceeds the at most two neighbours any of the three pages has, so all
            // three fragments stay alive once created.
            viewPager.setOffscreenPageLimit(3);
            setupMenu();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the header from a loaded shop. The cover URL is the fixed file host plus getPicImg(),
     * and a placeholder shows until it loads. textSubtitle is left untouched.
     */
    private void initData(UserInfo userInfo){
        //设置封面图片
        GlideApp.with(this)
                .load("http://oss.example/files" + userInfo.getPicImg())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(imageCover);
        LogUtils.e("名称-->" + userInfo.getUserName());
        LogUtils.e("图片-->" + userInfo.getPicImg());
        //设置名称
        textTitle.setText(userInfo.getUserName());
        //设置简介
        textExplain.setText(userInfo.getMsg());
    }

    private void getBusinessInfo() {
        // The result is delivered to userSubscriber, which init() must have created before this
        // call.
        HttpManager.getInstance().getUserInfo(userSubscriber,userId);
    }

    /**
     * Creates all four subscribers and must run before getBusinessInfo and getFavorite, which hand
     * these fields to HttpManager. The add, delete and shop callbacks do nothing on error, so the
     * star and header keep their current state.
     */
    private void init() {
        //获取收藏列表
        httpSubscriber = createCollectSubscriber();

        //添加收藏
        addFavoriteSubscriber = new HttpSubscriber<>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogUtils.e("成功添加收藏");
                imageCollect.setImageResource(R.drawable.icon_star_purple_full);
                // With isStart now true, the next star tap removes the favourite.
                isStart = true;
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });

        //删除收藏
        delFavoriteSubscriber = new HttpSubscriber<>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                imageCollect.setImageResource(R.drawable.icon_collect_black);
                // With isStart now false, the next star tap adds the favourite again.
                isStart = false;
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });

        //获取用户信息
        userSubscriber = new HttpSubscriber<>(new OnResultCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo o) {
                // Kept so the share action can build the image URL from it.
                userInfo = o;
                initData(o);
                // The goods page was made before the shop loaded; its checkout takes the name now.
                ((PlaceOrderFragment) viewFragment.get(0)).setStoreName(o.getUserName());
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });


    }

    /**
     * Builds the subscriber for one favourites page. After holderData marks matches, another page
     * is requested only if no match was found yet and this page was full. For example, with 30
     * rows and no match, favoritePage goes from 1 to 2 and the next call asks for offset 31. A
     * page of fewer than 30 rows ends the search. On error only the star is made clickable, and
     * the page counter is left as it is.
     */
    private HttpSubscriber<List<CollectInfo>> createCollectSubscriber() {
        return new HttpSubscriber<>(new OnResultCallBack<List<CollectInfo>>() {
            @Override
            public void onSuccess(List<CollectInfo> result) {
                LogUtils.e("成功获取收藏列表");
                holderData(result);
                if (!isStart && result != null && result.size() >= 30) {
                    favoritePage++;
                    // The fresh subscriber is stored before the call so that getFavorite passes
                    // the new one and onDestroy can release it.
                    httpSubscriber = createCollectSubscriber();
                    getFavorite();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e("获取收藏列表失败");
                imageCollect.setClickable(true);
            }
        });
    }

    //处理收藏数据，是否被收藏过
    private void holderData(List<CollectInfo> collectInfoList){
        // Compares each entry's getSjId() with userId; a match fills the star, re-enables clicks
        // and sets isStart. Entries that don't match leave the star as it is.
        for (CollectInfo item : collectInfoList) {
            if(item.getSjId().equals(userId)){
                imageCollect.setImageResource(R.drawable.icon_star_purple_full);
                imageCollect.setClickable(true);
                isStart = true;
            }
        }
    }

    //添加收藏
    private void addFavorite() {
        // Sends the logged-in id from the info preferences (empty if absent) and the shop id; the
        // icon only changes when addFavoriteSubscriber reports success.
        HttpManager.getInstance().addCollect(addFavoriteSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""), userId);
    }

    //删除收藏
    private void delFavorite() {
        // A favourite is removed by its shop id, as CollectAdapter does.
        HttpManager.getInstance().delCollect(delFavoriteSubscriber, userId);
    }

    /**
     * Titles and fragments are added in the same order, so tab i shows fragment i: 0 goods, 1
     * reviews, 2 shop info. When userInfo is still null, the goods fragment starts with an empty
     * store name and userSubscriber passes the real one later.
     */
    private void setupMenu() {
        //添加头部标题
        pagerTitle.add("商品列表");
        pagerTitle.add("评价");
        pagerTitle.add("商家");
        //添加内容列表
        viewFragment.add(PlaceOrderFragment.newInstance(userId, userInfo != null ? userInfo.getUserName() : ""));
        viewFragment.add(BusinessCommentFragment.newInstance(userId));
        viewFragment.add(BusinessInfoFragment.newInstance(userId));
        OrderViewPagerAdapter adapter = new OrderViewPagerAdapter(this, getSupportFragmentManager(), pagerTitle, viewFragment);
        viewPager.setAdapter(adapter);//给ViewPager设置适配器
        tabTag.setViewPager(viewPager);//将TabLayout和ViewPager关联起来。
    }

    private void getFavorite(){
        // Requests the current page of 30 entries (offset is its 1-based first row) with empty
        // trailing filters. Further pages are requested while a full page comes back without a match.
        HttpManager.getInstance().getCollectList(httpSubscriber,TravelApplication.getSharedPreferences("info").getString("loginId",""), String.valueOf((favoritePage - 1) * 30 + 1), String.valueOf(30), "", "");
    }

    /**
     * True when this shop is in the user's favourites. holderData and the add/delete callbacks set
     * it; the star tap and the paging check read it.
     */
    private boolean isStart = false;
    /**
     * 1-based page of the favourites list; page p starts at row (p - 1) * 30 + 1.
     */
    private int favoritePage = 1;
    private String favoriteId = "";
    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        frameCart.setOnClickListener(this);
        textCheck.setOnClickListener(this);
        imageCollect.setOnClickListener(this);
        imageShare.setOnClickListener(this);
        // Selecting the goods tab (0) slides the bill bar in, and any other tab slides it out.
        // isOpen stops a repeated state from replaying the animation; for example, moving from tab
        // 1 to tab 2 does nothing because the bar is already closed.
        tabTag.setOnTabSelectListener(new OnTabSelectListener(){
            @Override
            public void onTabSelect(int position) {
                LogUtils.e("当前选中"+position);
                if(position != 0 && isOpen()){
                    animateCloseBottom(frameBill);
                    setOpen(false);
                }else if(position == 0 && !isOpen()){
                    animateOpenBottom(frameBill);
                    setOpen(true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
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
        // All four subscribers are released here; httpSubscriber is the one for the latest
        // favourites page.
        if(userSubscriber != null)userSubscriber.unSubscribe();
        if(httpSubscriber != null)httpSubscriber.unSubscribe();
        if(addFavoriteSubscriber != null)addFavoriteSubscriber.unSubscribe();
        if(delFavoriteSubscriber != null)delFavoriteSubscriber.unSubscribe();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frame_cart:
                // The cart and checkout taps only send local broadcasts with these action strings;
                // this activity does no cart work itself.
                UIUtils.sendLocalBroadCast(this,"listener_shopping_cart_action");
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.image_collect:
                // Adds or removes depending on isStart, which changes only when the matching
                // request succeeds.
                if(!isStart){
                    addFavorite();
                }else{
                    delFavorite();
                }
                break;
            case R.id.image_share:
                // The share image is the cover URL, or just the host prefix when the shop has not
                // loaded yet.
                DialogUtil.sharePanel(this, imageShare, "快来下载哦", "精彩无限", "http://www.baidu.com", "http://oss.example/files" + (userInfo != null ? userInfo.getPicImg() : ""));
                break;
            case R.id.text_check:
                UIUtils.sendLocalBroadCast(this,"listener_confirm_order_action");
                break;
            default:
                break;
        }
    }
    /**
     * Starts true, matching the bar shown on the first tab; the tab listener compares against it.
     */
    private boolean isOpen = true;//标记购物车开关状态

    /**
     * show() and hide() animate without checking isOpen, unlike the tab listener, so a call in the
     * current state replays the slide.
     */
    public void show(){
        animateOpenBottom(frameBill);
        setOpen(true);
    }
    public void hide(){
        animateCloseBottom(frameBill);
        setOpen(false);
    }

    /** 启动打开动画 */
    private void animateOpenBottom(View view) {
        // Slides the view from R.dimen.anim_cart pixels below its place up to 0 over 300 ms, and
        // makes it visible as the animation starts.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(//同时执行
                ObjectAnimator.ofFloat(view, "translationY", getResources().getDimension(R.dimen.anim_cart), 0)
                        .setDuration(300)
        );
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                frameBill.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animator animation) {
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /** 启动关闭动画*/
    private void animateCloseBottom(View view) {
        // The reverse slide only moves the view down by the dimension; its visibility is not
        // changed.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(//同时执行
                ObjectAnimator.ofFloat(view, "translationY", 0, getResources().getDimension(R.dimen.anim_cart))
                        .setDuration(300)
        );
        animatorSet.start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Recreates the handler only when it is missing, so focus changes keep the one made in
        // onCreate.
        if (hasFocus && mHanlder == null) {
            mHanlder = new Handler(getMainLooper());
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Umeng share SDK so the share panel's platform callbacks can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
}
