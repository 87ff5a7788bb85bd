/*
 * Runs the login screen, which starts on a password-login or code-login fragment and also drives
 * QQ and WeChat third-party login. Each third-party path gets an openId plus a nickname and
 * avatar, then asks the server to log in with that openId. On success it stores isRegister and
 * loginId in the "info" preferences, saves the user, opens MainActivity and finishes. On a server
 * failure, a handler message opens a popup where the user verifies a phone number by SMS and
 * registers with the same openId. The openId, nickname and pic_url fields are shared state: the
 * login callbacks write them and submitCode reads them later.
 */
package com.miravia.travel.activitys;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.QQInfo;
import com.miravia.travel.bean.WXTokenInfoBean;
import com.miravia.travel.bean.WxUserInfo;
import com.miravia.travel.fragments.LoginNormalFragment;
import com.miravia.travel.fragments.LoginPwFragment;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.CustomTimer;
import com.miravia.travel.utils.FileUtils;
import com.miravia.travel.utils.HttpCallBackListener;
import com.miravia.travel.utils.HttpUtil;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.JsonUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.UIUtils;
import com.miravia.travel.widget.BackgroundDarkPopupWindow;
import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆界面
 */
public class VerifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are bound by ButterKnife inside setup(), so nothing may touch them before setup
     * has run in onCreate.
     */
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.text_passwd_login)
    AppCompatTextView textPasswdLogin;
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    /**
     * Created only in qqLogin. BaseUiListener and getQQUserInfo dereference it, so they depend on
     * qqLogin having run first.
     */
    private Tencent mTencent;
    private Map<String, String> params = new HashMap<>();
    private FrameLayout frameLayout;

    /**
     * setupBroadcast fills in these three fields, and onDestroy uses them to unregister the same
     * receiver.
     */
    private IntentFilter mBFilter;
    private LocalBroadcastManager mBLocalBroadcastManager;
    private BroadcastReceiver mBReceiver;
    /**
     * Replaced on every openpop call. The register callbacks and the cancel button dismiss
     * whichever popup was opened most recently.
     */
    private BackgroundDarkPopupWindow mPopupWindow;
    private HttpSubscriber Observer;
    /**
     * pic_url and nickname are filled by the QQ or WeChat profile callbacks and passed on to
     * register in submitCode. They stay null if no profile fetch has finished.
     */
    private String pic_url;
    private String nickname;
    private List<QQInfo.NameValuePairsBean> list;
    /**
     * Assigned at the end of onCreate. The same listener is handed to the QQ login call and to
     * both Tencent result handlers in onActivityResult.
     */
    private IUiListener uiListener;
    /**
     * Set by BaseUiListener for QQ or by getAccessToken for WeChat. It is then used both for the
     * server login and for the later phone registration.
     */
    private String openId;
    /**
     * Each request overwrites this field, so only the most recent subscriber is still referenced.
     */
    private HttpSubscriber mHttpObserver;

    /**
     * Built with the default constructor while the activity is created on the main thread, so
     * handleMessage runs on that thread. The worker threads started in the network and SMS
     * callbacks post here so that popups and toasts are shown from the UI thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Message codes: 1 opens the registration popup for QQ (type 0), 2 opens it for WeChat
            // (type 1), 3 toasts a wrong-verification-code message, 4 toasts a registration-failed
            // message. Any other value is ignored.
            switch (msg.what) {
                case 1:
                    openpop(0);
                    break;
                case 2:
                    openpop(1);
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(), "验证码错误", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(getApplicationContext(), "注册失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: setup inflates the layout and binds views before setupListener attaches
        // click listeners to them. setupBroadcast must be registered before a WeChat authorization
        // result can arrive.
        getIntentData();
        setup();
        setupListener();
        setupBroadcast();

        frameLayout = (FrameLayout) findViewById(R.id.frame_container);
        // isRegister becomes true only after a successful third-party login, so a returning user
        // starts on the password fragment and a new user on the normal fragment. A missing key
        // counts as false.
        if (TravelApplication.getSharedPreferences("info").getBoolean("isRegister", false))
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,
                    LoginPwFragment.newInstance()).commit();
        else
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,
                    LoginNormalFragment.newInstance()).commit();
        uiListener = new BaseUiListener();
    }

    @Override
    protected void setup() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(false);
        supportPostponeEnterTransition();
    }

    @Override
    protected void setupListener() {
        imageBack.setOnClickListener(this);
        textPasswdLogin.setOnClickListener(this);
    }

    /**
     * 微信登录
     */
    public void wxLogin() {
        // When the WeChat client is missing, the method shows a snackbar and returns before any
        // request is built.
        if (!TravelApplication.getInstance().getIwxapi().isWXAppInstalled()) {
            UIUtils.showSnackbar(this, imageBack, "您还没安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope lets the access token obtained later read the profile in
        // getPersonMessage. The state value goes out with the request. The resulting code comes
        // back through the local broadcast that setupBroadcast listens for.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        TravelApplication.getInstance().getIwxapi().sendReq(req);
    }

    /**
     * 调用QQ登录后获取用户头像、昵称等
     */
    private void getQQUserInfo() {
        // Depends on BaseUiListener having already set the access token and openId on mTencent;
        // otherwise the profile request has no valid token.
        QQToken token = mTencent.getQQToken();
        UserInfo info = new UserInfo(this, token);
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject jo = (JSONObject) response;
                try {
                    // getString throws JSONException when a key is absent. In that case nothing is
                    // saved and no server login starts; the catch below only prints the trace.
                    nickname = jo.getString("nickname");
                    pic_url = jo.getString("figureurl_qq_2");
                    // The profile is written under the "qqinfo" preferences with the keys nickname
                    // and pic_ur, exactly as spelled.
                    TravelApplication.getSharedPreferences("qqinfo").edit().putString("nickname", nickname).commit();
                    TravelApplication.getSharedPreferences("qqinfo").edit().putString("pic_ur", pic_url).commit();
                    mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<com.miravia.travel.bean.UserInfo>() {
                        @Override
                        public void onSuccess(com.miravia.travel.bean.UserInfo qqLoginInfo) {
                            // On success, the user is marked registered, the numeric userId is
                            // stored as a string loginId for later screens such as the score list,
                            // the user object is saved, and the activity moves to MainActivity and
                            // finishes.
                            TravelApplication.getSharedPreferences("info").edit().putBoolean("isRegister", true).commit();
                            TravelApplication.getSharedPreferences("info").edit().putString("loginId",
                                    String.valueOf(qqLoginInfo.getUserId())).commit();
                            FileUtils.getInstance(VerifyActivity.this).saveUserInfo(qqLoginInfo);
                            IntentUtil.skipWithOutParams(VerifyActivity.this, MainActivity.class);
                            finish();
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            // A failed server login means this QQ account has no server user yet.
                            // Message 1 leads to openpop(0), which asks for a phone number so the
                            // account can be registered.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 1;
                                    mHandler.sendMessage(message);
                                }
                            });
                            thread.start();
                        }
                    });
                    HttpManager.getInstance().qqLogin(mHttpObserver, openId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whether or not parsing succeeded, so the raw profile is logged in both
                // cases.
                LogUtils.e("QQ用户信息-->" + new Gson().toJson(response));
            }

            // Profile request errors and cancellations are ignored, which leaves the user on this
            // screen with no message.
            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * qq登陆
     */
    public void qqLogin() {
        // A new Tencent instance is created on every tap. Login starts only when the session is
        // not valid; with a valid session nothing further happens here, and no profile fetch is
        // triggered.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        if (!mTencent.isSessionValid())
            mTencent.login(this, "all", uiListener);
    }

    /**
     * 获取access_token
     *
     * @param code
     */
    public void getAccessToken(final String code) {
        // Step one of the WeChat flow: the authorization code from the broadcast is traded for an
        // access token and an openid. The code is appended to the URL as is.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                + code + "&grant_type=authorization_code";
        HttpUtil.sendHttpRequest(url, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                LogUtils.e("access_token received");
                WXTokenInfoBean tokenInfoBean = JsonUtil.parseToken(response);

                // openId is stored in the field before the profile request, because both
                // wechatLogin and a later submitCode read the field rather than the parameter.
                openId = tokenInfoBean.getOpenid();
                getPersonMessage(tokenInfoBean.getAccess_token(), openId);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param access_token
     * @param openid
     */
    private void getPersonMessage(final String access_token, final String openid) {
        // Step two: the access token and openid fetch the WeChat profile. Its nickname and avatar
        // are kept for a possible phone registration.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        HttpUtil.sendHttpRequest(url, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                LogUtils.e("userinfo!!-->" + response);
                WxUserInfo wxUserInfo = JsonUtil.parseWxUser(response);
                nickname = wxUserInfo.getNickname();
                pic_url = wxUserInfo.getHeadimgurl();

                mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<com.miravia.travel.bean.UserInfo>() {
                    @Override
                    public void onSuccess(com.miravia.travel.bean.UserInfo qqLoginInfo) {
                        LogUtils.e("" + qqLoginInfo.getLoginName());
                        TravelApplication.getSharedPreferences("info").edit().putBoolean("isRegister", true).commit();
                        TravelApplication.getSharedPreferences("info").edit().putString("loginId",
                                String.valueOf(qqLoginInfo.getUserId())).commit();
                        FileUtils.getInstance(VerifyActivity.this).saveUserInfo(qqLoginInfo);
                        IntentUtil.skipWithOutParams(VerifyActivity.this, MainActivity.class);
                        finish();

                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                // Message 2 opens the registration popup with type 1, which marks
                                // the openId as coming from WeChat when submitCode builds the
                                // register call.
                                message.what = 2;
                                mHandler.sendMessage(message);
                            }
                        });
                        thread.start();
                    }
                });

                HttpManager.getInstance().wechatLogin(mHttpObserver, openId);

            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Registers a one-shot SMS event handler that shows a snackbar for success or failure and
     * unregisters itself after its first event. It then requests both a voice code and a text code
     * for the number.
     */
    private void sendCode(String country, String phone, final TextView textGetCode) {
        SMSSDK.registerEventHandler(new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    UIUtils.showSnackbar(getApplicationContext(), textGetCode, "验证码已发送");
                } else {
                    UIUtils.showSnackbar(getApplicationContext(), textGetCode, "验证码发送失败，请重试");
                }
                SMSSDK.unregisterEventHandler(this);
            }
        });
        SMSSDK.getVoiceVerifyCode(country, phone);
        SMSSDK.getVerificationCode(country, phone);
    }

    /**
     * Registers a one-shot handler, then submits the code. The handler goes on to register the
     * user on the server only when SMS verification completes.
     */
    private void submitCode(String country, final String phone, String code, final String pass, final int type) {
        Log.e("message", country + phone);
        SMSSDK.registerEventHandler(new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {


                    // The phone number is passed as both the login name and the phone. type
                    // decides the slot for openId: type 0, from the QQ popup, puts it in the later
                    // id slot with the earlier one empty, and any other type swaps them.
                    if (type == 0) {
                        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<com.miravia.travel.bean.UserInfo>() {
                            @Override
                            public void onSuccess(com.miravia.travel.bean.UserInfo userInfo) {
                                // On success the popup is only dismissed. No loginId is stored and
                                // MainActivity is not opened here.
                                mPopupWindow.dismiss();
                            }

                            @Override
                            public void onError(int code, String errorMsg) {
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 4;
                                        mHandler.sendMessage(message);
                                    }
                                });
                                thread.start();
                            }
                        });
                        HttpManager.getInstance().register(mHttpObserver, phone, pass, phone, nickname, "", "",
                                openId, pic_url);
                    } else {
                        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<com.miravia.travel.bean.UserInfo>() {
                            @Override
                            public void onSuccess(com.miravia.travel.bean.UserInfo userInfo) {
                                mPopupWindow.dismiss();
                            }

                            @Override
                            public void onError(int code, String errorMsg) {
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 4;
                                        mHandler.sendMessage(message);
                                    }
                                });
                                thread.start();
                            }
                        });
                        HttpManager.getInstance().register(mHttpObserver, phone, pass, phone, nickname, "", openId,
                                "", pic_url);
                    }
                } else {
                    // Any SMS result other than RESULT_COMPLETE is treated as a wrong code and
                    // reported through message 3.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 3;
                            mHandler.sendMessage(message);
                        }
                    });
                    thread.start();
                }
                // Unregistering after the first event stops later SMS events from reaching this
                // handler, and keeps handlers from piling up across repeated submissions.
                SMSSDK.unregisterEventHandler(this);
            }
        });
        SMSSDK.submitVerificationCode(country, phone, code);
    }


    /**
     * Builds and shows the phone-registration popup. The three buttons send the code, confirm
     * registration or cancel. type is only forwarded to submitCode to choose which id slot
     * receives openId.
     */
    private void openpop(final int type) {
        View wh_wechat = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.popup_set_person, null);
        mPopupWindow = new BackgroundDarkPopupWindow(wh_wechat, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // A focusable popup with a non-null background drawable lets outside touches and the back
        // key dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        final EditText editLoginPw = (EditText) wh_wechat.findViewById(R.id.edit_login_pw);
        final TextView textGetCode = (TextView) wh_wechat.findViewById(R.id.code);
        final EditText edit_phone_w = (EditText) wh_wechat.findViewById(R.id.edit_phone);
        final EditText edit_passwd_w = (EditText) wh_wechat.findViewById(R.id.edit_passwd);
        final String phone = edit_phone_w.getEditableText().toString();
        // A 60-second countdown ticking every second. For example, at 42000 ms left the button
        // reads "42秒可重发" and stays unclickable. onFinish restores the original label and
        // clickability.
        final CustomTimer timer = new CustomTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textGetCode.setText(millisUntilFinished / 1000 + "秒可重发");
                textGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                textGetCode.setText("获取验证码");
                textGetCode.setClickable(true);
            }
        };
        wh_wechat.findViewById(R.id.code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a number of exactly 11 characters sends a code and starts the countdown.
                // Anything else shows a toast asking for a correct phone number.
                if (edit_phone_w.getText().length() == 11) {
                    params.put("phone", phone);
                    sendCode("+86", edit_phone_w.getText().toString(), textGetCode);
                    timer.start();
                } else {
                    Toast.makeText(getApplicationContext(), "请填写正确的电话号码", Toast.LENGTH_SHORT).show();
                }
            }
        });
        wh_wechat.findViewById(R.id.queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone, code and password are read when the button is clicked, so edits made
                // after the code was sent are used.
                submitCode("+86", edit_phone_w.getText().toString(), editLoginPw.getText().toString(),
                        edit_passwd_w.getText().toString(), type);
            }
        });
        wh_wechat.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setDarkStyle(-1);
        // The overlay colour #a0000000 is black with alpha 0xa0, about 63% opaque.
        mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
        mPopupWindow.resetDarkPosition();
        mPopupWindow.darkFillScreen();
        // The popup is anchored to frameLayout, which onCreate must already have looked up.
        mPopupWindow.showAtLocation(frameLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * 微信登录时接收授权码广播并获取access_token
     */
    private void setupBroadcast() {
        // The WeChat authorization code arrives as a local broadcast with this action. The
        // receiver takes the code extra and starts the token exchange in getAccessToken.
        mBFilter = new IntentFilter();
        mBFilter.addAction("listener_authorized_action");

        mBLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mBReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("listener_authorized_action")) {
                    Bundle bundle = intent.getExtras();
                    String code = bundle.getString("code");
                    getAccessToken(code);
                }
            }
        };
        // Registered in onCreate and unregistered in onDestroy, so codes are accepted only while
        // this screen exists.
        mBLocalBroadcastManager.registerReceiver(mBReceiver, mBFilter);
    }

    /**
     * QQ登录时接收数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first handed to the Tencent SDK with uiListener. When resultCode equals
        // 10001 it is also passed to handleResultData; any other code also goes to the base class.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        if (resultCode == 10001) {
            Tencent.handleResultData(data, uiListener);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_passwd_login:
                textPasswdLogin.setVisibility(View.GONE);
                textTitle.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,
                        LoginPwFragment.newInstance()).commit();
                break;
            case R.id.image_back:
                // The first fragment in the manager decides the back action. On the password
                // fragment, back returns to normal login and shows the password-login link again;
                // on any other fragment it closes the activity.
                if (getSupportFragmentManager().getFragments().get(0) instanceof LoginPwFragment) {
                    textPasswdLogin.setVisibility(View.VISIBLE);
                    textTitle.setVisibility(View.GONE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,
                            LoginNormalFragment.newInstance()).commit();
                } else
                    finish();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the QQ authorization result. The access token, expiry and openid go onto mTencent
     * so the following profile request is authorized, and then getQQUserInfo continues the flow. A
     * missing key stops the flow after the stack trace is printed.
     */
    class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object object) {
            try {
                String token = ((JSONObject) object).getString("access_token");
                String expires = ((JSONObject) object).getString("expires_in");
                openId = ((JSONObject) object).getString("openid");
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
                getQQUserInfo();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Shows the SDK's error code, message and detail in a snackbar and logs that
            // authorization failed.
            UIUtils.showSnackbar(VerifyActivity.this, textTitle, "Error--code:" + uiError.errorCode + ", msg:"
                    + uiError.errorMessage + ", detail:" + uiError.errorDetail);
            LogUtils.e("登录授权失败");
        }

        @Override
        public void onCancel() {
            UIUtils.showSnackbar(VerifyActivity.this, textTitle, "取消登录");
        }
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a destroy that happens before setupBroadcast assigned the manager
        // and receiver.
        super.onDestroy();
        // 注销广播
        if (mBLocalBroadcastManager != null && mBReceiver != null)
            mBLocalBroadcastManager.unregisterReceiver(mBReceiver);
    }

}
