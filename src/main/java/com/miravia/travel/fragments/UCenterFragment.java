/*
 * Shows the signed-in user's profile page. It fetches the user record over HTTP with the login id
 * kept in shared preferences, fills the name, phone, login date, avatar, points and balance views,
 * and sends taps on to other screens. One HttpSubscriber is built in onActivityCreated and reused
 * by every fetch, and onActivityCreated, onResume and setUserVisibleHint each start a fetch. On
 * success the record is saved and drawn; on error the saved copy is drawn instead. Cache clearing
 * runs on a worker thread behind a confirmation popup, and a Handler then refreshes the cache size
 * label.
 */
package com.miravia.travel.fragments;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.AboutActivity;
import com.miravia.travel.activitys.ChangePWActivity;
import com.miravia.travel.activitys.CollectActivity;
import com.miravia.travel.activitys.MessageActivity;
import com.miravia.travel.activitys.OrderActivity;
import com.miravia.travel.activitys.RechargeActivity;
import com.miravia.travel.activitys.UserInfoActivity;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.UserInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.CacheDataManager;
import com.miravia.travel.utils.FileUtils;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.TimeHelper;
import com.miravia.travel.widget.BackgroundDarkPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

/**
 * The annotated view fields are filled when onCreateView calls ButterKnife.bind, so they are null
 * before that.
 */
public class UCenterFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.image_message)
    AppCompatImageView imageMessage;
    @BindView(R.id.image_avatar)
    CircleImageView imageAvatar;
    @BindView(R.id.text_name)
    AppCompatTextView textName;
    @BindView(R.id.text_level)
    AppCompatTextView textLevel;
    @BindView(R.id.text_tel)
    AppCompatTextView textTel;
    @BindView(R.id.text_login_date)
    AppCompatTextView textLoginDate;
    @BindView(R.id.linear_balance)
    LinearLayout linearBalance;
    @BindView(R.id.text_balance)
    AppCompatTextView textBalance;
    @BindView(R.id.text_integral)
    AppCompatTextView textIntegral;
    @BindView(R.id.text_order)
    AppCompatTextView textOrder;
    @BindView(R.id.text_not_pay)
    AppCompatTextView textNotPay;
    @BindView(R.id.text_not_use)
    AppCompatTextView textNotUse;
    @BindView(R.id.text_not_evaluate)
    AppCompatTextView textNotEvaluate;
    @BindView(R.id.text_refund)
    AppCompatTextView textRefund;
    @BindView(R.id.text_collect)
    AppCompatTextView textCollect;
    @BindView(R.id.text_complaints)
    AppCompatTextView textComplaints;
    @BindView(R.id.text_password)
    AppCompatTextView textPassword;
    @BindView(R.id.text_about)
    AppCompatTextView textAbout;
    @BindView(R.id.relative_clean_cache)
    RelativeLayout relativeCleanCache;
    @BindView(R.id.text_cache_size)
    AppCompatTextView textCacheSize;

    /**
     * Holds the record last drawn, taken from the server reply or, on error, from the copy
     * FileUtils returns; initUser draws nothing while it is null.
     */
    private UserInfo userInfo;
    /**
     * Built once in setupSubscriber and passed to every getUserData call; it stays null until
     * onActivityCreated, which setUserVisibleHint checks before fetching.
     */
    private HttpSubscriber userSubscriber;
    /**
     * Replaced on each clean-cache tap, and the confirm and cancel listeners dismiss whichever
     * popup this field holds when they fire.
     */
    private BackgroundDarkPopupWindow mPopupWindow;

    public static UCenterFragment newInstance() {
        UCenterFragment uCenterFragment = new UCenterFragment();
        return uCenterFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout root's own layout_* attributes are not applied to it.
        View view = inflater.inflate(R.layout.fragment_ucenter, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageAvatar.setOnClickListener(this);
        imageMessage.setOnClickListener(this);

        linearBalance.setOnClickListener(this);
        textPassword.setOnClickListener(this);
        textOrder.setOnClickListener(this);

        textNotEvaluate.setOnClickListener(this);
        textNotUse.setOnClickListener(this);
        textNotPay.setOnClickListener(this);
        textRefund.setOnClickListener(this);

        textCollect.setOnClickListener(this);
        textComplaints.setOnClickListener(this);
        textAbout.setOnClickListener(this);
        relativeCleanCache.setOnClickListener(this);
    }

    private void setupSubscriber() {
        // The success path stores the reply and redraws; the error path ignores the error code and
        // message and redraws from the saved copy, so the page still fills offline if a copy
        // exists.
        userSubscriber = new HttpSubscriber<>(new OnResultCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo obj) {
                setUserInfo(obj);
                FileUtils.getInstance(getActivity()).saveUserInfo(obj);
                initUser();
            }

            @Override
            public void onError(int code, String errorMsg) {
                setUserInfo(FileUtils.getInstance(getActivity()).getUserInfo());
                initUser();
            }
        });
    }

    private void getUserData() {
        // The login id is read from the "info" preferences, and an empty string is sent when none
        // is stored.
        HttpManager.getInstance().getUserInfo(userSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The subscriber must exist before getUserData runs, because getUserData hands it straight
        // to HttpManager.
        setupSubscriber();
        getUserData();
        // Reading the cache size may throw; the exception is printed and the label keeps its
        // layout text.
        try {
            textCacheSize.setText(CacheDataManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUser() {
        // Every field below comes from getUserInfo(), so nothing is drawn until a reply or a saved
        // copy has been set.
        if (getUserInfo() != null) {
            textName.setText(getUserInfo().getUserName());
            textTel.setText(getUserInfo().getTelephone());
            textLoginDate.setText(TimeHelper.formatChinaDate(new Date(getUserInfo().getLastLoginTime())));
            // The avatar URL is a fixed prefix joined directly to getPicImg(), and the placeholder
            // shows until Glide finishes loading.
            GlideApp.with(getActivity())
                    .load("http://files.example/files" + getUserInfo().getPicImg())
                    .centerCrop()
                    .placeholder(R.mipmap.avatar_default)
                    .into(imageAvatar);
            // Points and balance come from FileUtils properties, not from the UserInfo object, so
            // they show whatever those stored properties last held.
            textIntegral.setText(FileUtils.getInstance(getActivity()).getPropertyValue("score"));
            textBalance.setText(FileUtils.getInstance(getActivity()).getPropertyValue("money"));
            // This overwrites the login date set above with the lastLoginTime stored by onSuccess.
            textLoginDate.setText("上次登录" + TimeHelper.formatChinaDate(new Date(Long.parseLong(FileUtils.getInstance(getActivity()).
                    getPropertyValue("lastLoginTime")))));
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void setupPageinfo(String title) {
        super.setupPageinfo(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so on first display onActivityCreated and onResume each send
        // a request through the same subscriber.
        getUserData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Replies that arrive after the page is gone must not reach its views.
        if (userSubscriber != null) {
            userSubscriber.unSubscribe();
        }
    }

    @Override
    public void onClick(View view) {
        // Most branches open another activity with no extras; the clean-cache branch builds and
        // shows a popup instead.
        switch (view.getId()) {
            case R.id.image_avatar:
                IntentUtil.skipWithOutParams(getActivity(), UserInfoActivity.class);
                break;
            case R.id.image_message:
                IntentUtil.skipWithOutParams(getActivity(), MessageActivity.class);
                break;
            case R.id.linear_balance:
                IntentUtil.skipWithOutParams(getActivity(), RechargeActivity.class);
                break;
            case R.id.text_password:
                IntentUtil.skipWithOutParams(getActivity(), ChangePWActivity.class);
                break;
            // All five order entries fall through to one call, so OrderActivity opens the same way
            // whichever of them was tapped.
            case R.id.text_order:
            case R.id.text_not_evaluate:
            case R.id.text_not_use:
            case R.id.text_not_pay:
            case R.id.text_refund:
                IntentUtil.skipWithOutParams(getActivity(), OrderActivity.class);
                break;
            case R.id.text_collect:
                IntentUtil.skipWithOutParams(getActivity(), CollectActivity.class);
                break;
            case R.id.text_complaints:
                // Hands the fixed support number to IntentUtil to start a call.
                IntentUtil.skipCallNumber(getActivity(), "4000000000");
                break;
            case R.id.text_about:
                IntentUtil.skipWithOutParams(getActivity(), AboutActivity.class);
                break;
            case R.id.relative_clean_cache:
                // A new popup view and window are built on each tap; nothing from an earlier tap
                // is reused.
                View wh_clean_cache = LayoutInflater.from(getActivity()).inflate(R.layout.popup_clearcache, null);
                mPopupWindow = new BackgroundDarkPopupWindow(wh_clean_cache, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                wh_clean_cache.findViewById(R.id.queren).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPopupWindow.dismiss();
                        // The popup is dismissed first, and clearing then runs on a new thread so
                        // the file work stays off the main thread.
                        new Thread(new clearCache()).start();
                    }
                });
                wh_clean_cache.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPopupWindow.dismiss();
                    }
                });
                // Sets up a dark overlay of translucent black that fills the screen, then shows
                // the popup centred in the window that holds relativeCleanCache.
                mPopupWindow.setDarkStyle(-1);
                mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                mPopupWindow.resetDarkPosition();
                mPopupWindow.darkFillScreen();
                mPopupWindow.showAtLocation(relativeCleanCache, Gravity.CENTER, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before onActivityCreated, and the null check keeps getUserData
        // from being called with no subscriber.
        if (isVisibleToUser && userSubscriber != null) {
            getUserData();
        }
    }

    //清楚缓存
    class clearCache implements Runnable {
        @Override
        public void run() {
            // Any exception from clearing, sleeping or measuring is swallowed, so a failed clear
            // leaves the label unchanged without notice.
            try {
                CacheDataManager.clearAllCache(getActivity());
                // Waits three seconds and measures again; the label is refreshed only when the
                // size text begins with "0", so a cache that is not yet empty posts nothing.
                Thread.sleep(3000);
                if (CacheDataManager.getTotalCacheSize(getActivity()).startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * handleMessage runs there and may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 0 is the only one clearCache posts; it means the measured size began
                // with "0", and the label is refreshed from a fresh reading.
                case 0:
                    try {
                        textCacheSize.setText(CacheDataManager.getTotalCacheSize(getActivity()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
    };

}
