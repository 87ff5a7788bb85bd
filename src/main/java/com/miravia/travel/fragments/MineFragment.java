package com.miravia.travel.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.AboutActivity;
import com.miravia.travel.activitys.AskActivity;
import com.miravia.travel.activitys.ChangePWActivity;
import com.miravia.travel.activitys.CollectActivity;
import com.miravia.travel.activitys.CommercialActivity;
import com.miravia.travel.activitys.DeliverActivity;
import com.miravia.travel.activitys.ExcOrderActivity;
import com.miravia.travel.activitys.OrderActivity;
import com.miravia.travel.activitys.OutOrderActivity;
import com.miravia.travel.activitys.UserInfoActivity;
import com.miravia.travel.activitys.UserScoreActivity;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.FragmentMineUserInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.CacheDataManager;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.widget.BackgroundDarkPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的页面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.image_avatar)
    CircleImageView imageAvatar;
    @BindView(R.id.text_name)
    AppCompatTextView text_name;
    @BindView(R.id.integral)
    AppCompatTextView text_integral;
    @BindView(R.id.scores)
    AppCompatTextView scores;
    @BindView(R.id.orderNum)
    AppCompatTextView orderNum;
    @BindView(R.id.text_collect)
    LinearLayout text_collect;//我的收藏
    @BindView(R.id.order_list)
    LinearLayout order_list;//订单列表
    @BindView(R.id.relative_clean_cache)
    LinearLayout relativeCleanCache;
    @BindView(R.id.text_cache_size)
    AppCompatTextView textCacheSize;//缓存大小
    @BindView(R.id.address_manager)
    LinearLayout address_manager;//地址管理
    @BindView(R.id.text_password)
    LinearLayout text_password;
    @BindView(R.id.exchange_linear)
    LinearLayout exchange_linear;//积分兑换礼品
    @BindView(R.id.ask)
    LinearLayout ask;//常见问题
    @BindView(R.id.business)
    LinearLayout business;//商家入驻
    @BindView(R.id.about)
    LinearLayout about;//关于我们
    @BindView(R.id.call)
    LinearLayout call;//拨打电话
    @BindView(R.id.tui)
    LinearLayout tui;
    @BindView(R.id.score_layout)
    LinearLayout score_layout;//星星豆

    private BackgroundDarkPopupWindow mPopupWindow;
    private HttpSubscriber userSubscriber;
    /**
     * Created with the fragment, so it runs on that thread's looper. The cache-clearing worker
     * posts here because only this thread may update textCacheSize.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 0 means the cache was cleared and the size label should be read again.
                // Other codes are ignored.
                case 0:
                    try {
                        // A failure to measure the cache leaves the previous label text unchanged.
                        textCacheSize.setText("清理缓存" + CacheDataManager.getTotalCacheSize(getActivity()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    /**
     * No arguments are set, so recreating the fragment carries no state over.
     */
    public static MineFragment newInstance() {
        MineFragment uCenterFragment = new MineFragment();
        return uCenterFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the XML root's layout params are not applied
        // against the container.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Fields marked @BindView stay null until this call assigns them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each call releases the pending request and replaces the field with a new subscriber. Errors
     * are ignored, so whatever user data is already shown stays on screen.
     */
    private void setupSubscriber() {
        if (userSubscriber != null) {
            userSubscriber.unSubscribe();
        }
        userSubscriber = new HttpSubscriber<>(new OnResultCallBack<FragmentMineUserInfo>() {
            @Override
            public void onSuccess(FragmentMineUserInfo userInfo) {
                setUserInfo(userInfo);
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageAvatar.setOnClickListener(this);
        relativeCleanCache.setOnClickListener(this);
        address_manager.setOnClickListener(this);
        text_password.setOnClickListener(this);
        text_collect.setOnClickListener(this);
        order_list.setOnClickListener(this);
        exchange_linear.setOnClickListener(this);
        ask.setOnClickListener(this);
        business.setOnClickListener(this);
        about.setOnClickListener(this);
        call.setOnClickListener(this);
        tui.setOnClickListener(this);
        score_layout.setOnClickListener(this);
    }

    /**
     * The login id is read from the "info" preferences. If none is stored, an empty string is
     * sent.
     */
    private void getUserData() {
        HttpManager.getInstance().getUserBean(userSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupSubscriber();
        getUserData();
        //设置缓存的大小
        try {
            // Uses the same label format as the handler refresh: the prefix followed by the size
            // text.
            textCacheSize.setText("清理缓存" + CacheDataManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo(FragmentMineUserInfo userInfo) {
        // The response must carry order statistics, because both counters below are read from it.
        // Appending "" turns each number into text.
        text_name.setText(userInfo.getUserName());
        text_integral.setText("星星豆" + userInfo.getScore());
        scores.setText(userInfo.getOrderStatistics().getScores() + "");
        orderNum.setText(userInfo.getOrderStatistics().getOrderNum() + "");
        // The avatar path from the response is appended to a fixed base address. The default
        // avatar shows while the image loads.
        GlideApp
                .with(getActivity())
                .load("http://files.example/files" + userInfo.getPicImg())
                .centerCrop()
                .placeholder(R.mipmap.avatar_default)
                .into(imageAvatar);
    }

    @Override
    public void onClick(View view) {
        // Every clickable row reports here by view id. An id without a case does nothing.
        switch (view.getId()) {
            case R.id.image_avatar:
                //用户信息
                IntentUtil.skipWithOutParams(getActivity(), UserInfoActivity.class);
                break;
            case R.id.order_list://订单列表
                IntentUtil.skipWithOutParams(getActivity(), OrderActivity.class);
                break;
            case R.id.exchange_linear://兑换商品
                IntentUtil.skipWithOutParams(getActivity(), ExcOrderActivity.class);
                break;
            case R.id.score_layout://星星豆
                IntentUtil.skipWithOutParams(getActivity(), UserScoreActivity.class);
                break;
            case R.id.ask://提问
                IntentUtil.skipWithOutParams(getActivity(), AskActivity.class);
                break;
            case R.id.business://商家入驻
                IntentUtil.skipWithOutParams(getActivity(), CommercialActivity.class);
                break;
            case R.id.about://关于我们
                IntentUtil.skipWithOutParams(getActivity(), AboutActivity.class);
                break;
            case R.id.call://联系
                // ACTION_CALL dials straight away without the dialer's confirmation, which is why
                // CALL_PHONE is checked first.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "0000-00000000"));
                // Without the runtime permission the tap asks for it and places no call yet.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                startActivity(intent);
                break;
            case R.id.relative_clean_cache://清理缓存
                // A new popup is inflated on every tap, and mPopupWindow holds the latest one.
                View wh_clean_cache = LayoutInflater.from(getActivity()).inflate(R.layout.popup_clearcache, null);
                mPopupWindow = new BackgroundDarkPopupWindow(wh_clean_cache,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setFocusable(true);
                // A background drawable on a focusable popup lets outside touches and the back key
                // close it on older platform versions.
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                wh_clean_cache.findViewById(R.id.queren).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                mPopupWindow.dismiss();
                                // Clearing runs off the main thread. The result reaches the label
                                // only through handler.
                                new Thread(new MineFragment.clearCache()).start();
                            }
                        });
                wh_clean_cache.findViewById(R.id.cancel).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                mPopupWindow.dismiss();
                            }
                        });
                mPopupWindow.setDarkStyle(-1);
                // This ARGB colour has alpha a0 over black, so it dims the screen behind the
                // popup.
                mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                mPopupWindow.resetDarkPosition();
                mPopupWindow.darkFillScreen();
                mPopupWindow.showAtLocation(relativeCleanCache, Gravity.CENTER, 0, 0);
                break;
            case R.id.address_manager://地址管理
                IntentUtil.skipWithOutParams(getActivity(), DeliverActivity.class);
                break;
            case R.id.text_password://修改密码
                IntentUtil.skipWithOutParams(getActivity(), ChangePWActivity.class);
                break;
            case R.id.text_collect://我的收藏
                IntentUtil.skipWithOutParams(getActivity(), CollectActivity.class);
                break;
            case R.id.tui:
                IntentUtil.skipWithOutParams(getActivity(), OutOrderActivity.class);
                break;
        }
    }

    /**
     * Pagers may call this before the view exists. That is fine here, because it only starts a
     * request, and views are touched only once a result arrives.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply that arrives after the page is gone must not reach its views.
        if (userSubscriber != null) {
            userSubscriber.unSubscribe();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setupSubscriber();
            getUserData();
        }
    }

    /**
     * Runs on a worker thread. It clears the cache, waits 3000 ms, then measures again. The label
     * is refreshed only when the new size text starts with "0". Any exception ends the run
     * silently.
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(getActivity());
                Thread.sleep(3000);
                String cachesize = CacheDataManager.getTotalCacheSize(getActivity());
                if (cachesize.startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {

            }
        }
    }
}
