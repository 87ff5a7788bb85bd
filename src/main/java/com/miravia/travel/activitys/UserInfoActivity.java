/*
 * Shows the signed-in user's profile and lets them change name, sex and avatar, or open other
 * screens to edit the rest. onCreate registers a local broadcast receiver, builds the request
 * subscribers in init(), paints whatever userInfo holds, then requests fresh data for the
 * "loginId" stored in the "info" preferences. Every successful reply runs initUserInfo,
 * setUserInfo and FileUtils.saveUserInfo, so the views, the field and the cache receive the same
 * object. An avatar change runs picker, then onActivityResult with code 188, then uploadImage,
 * then updateAvatar, then mHttpChangeObserver. Name and sex edits call init() again before
 * sending, and onDestroy unsubscribes the subscribers and unregisters the receiver.
 */
package com.miravia.travel.activitys;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.bean.UserInfo;
import com.miravia.travel.callback.SexCallback;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.FileUtils;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.OtherUtils;
import com.miravia.travel.utils.UIUtils;
import com.miravia.travel.widget.BackgroundDarkPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

/**
 * 用户信息页面
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, SexCallback {
    /**
     * Views filled by ButterKnife.bind in setup(); every method that touches them relies on
     * setup() having run, and unbind() sets them back to null.
     */
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.relative_avatar)
    RelativeLayout relativeAvatar;
    @BindView(R.id.image_avatar)
    CircleImageView imageAvatar;
    @BindView(R.id.relative_name)
    RelativeLayout relativeName;
    @BindView(R.id.text_name)
    AppCompatTextView textName;
    @BindView(R.id.relative_wx_code)
    RelativeLayout relativeWxCode;
    @BindView(R.id.text_wx_code)
    AppCompatTextView textWxCode;
    @BindView(R.id.relative_tel)
    RelativeLayout relativeTel;
    @BindView(R.id.text_tel)
    AppCompatTextView textTel;
    @BindView(R.id.relative_id_card)
    RelativeLayout relativeIdCord;
    @BindView(R.id.text_id_card)
    AppCompatTextView textIdCard;
    @BindView(R.id.relative_sex)
    RelativeLayout relativeSex;
    @BindView(R.id.text_sex)
    AppCompatTextView textSex;
    @BindView(R.id.relative_address)
    RelativeLayout relativeAddress;
    @BindView(R.id.text_address)
    AppCompatTextView textAddress;
    @BindView(R.id.relative_deliver)
    RelativeLayout relativeDeliver;
    @BindView(R.id.text_deliver)
    AppCompatTextView textDeliver;
    @BindView(R.id.text_logout)
    AppCompatTextView textLogout;

    /**
     * One subscriber per kind of request, all created in init() and created again before each name
     * or sex update; onDestroy unsubscribes each one that is not null.
     */
    private HttpSubscriber mHttpObserver, mHttpObserverSex, mHttpChangeObserver, mHttpObserverUploadImage;

    //姓名、性别选择弹窗
    private BackgroundDarkPopupWindow mPopupWindow;
    //相机拍照的输出文件
    private File file;

    //当前用户信息
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    //监听用户信息变化的广播
    private BroadcastReceiver receiver;
    /**
     * Kept as fields so onDestroy can unregister the same receiver from the same manager that
     * setupBroadcast used.
     */
    private IntentFilter filter;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * init() must come before getUserData(), because getUserData passes mHttpObserver and would
     * otherwise hand over null.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //这里使用TravelApplication 进行统一管理activity
        TravelApplication.getInstance().addActivity(this);
        // Registering first means a change broadcast sent during the rest of startup already
        // triggers a refetch.
        setupBroadcast();
        //初始化网络访问的回调
        init();
        // initUserInfo does nothing for null, so if the field is still unset the views stay as the
        // layout left them until the server replies.
        initUserInfo(getUserInfo());
        //网络获取数据 获取完成后再刷新界面
        getUserData();
    }


    /**
     * 初始化网络回调
     */
    private void init() {
        //图片上传成功后用返回的结果更新头像
        try {
            // The upload reply is chained into a second request: the returned string becomes the
            // avatar value sent by updateAvatar. mHttpChangeObserver is read when the reply
            // arrives, not here, so it is the value assigned further down in this method.
            mHttpObserverUploadImage = new HttpSubscriber<>(new OnResultCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.e("uploadResult-->" + result);
                    HttpManager.getInstance().updateAvatar(mHttpChangeObserver,
                            TravelApplication.getSharedPreferences("info").getString("loginId", ""), result);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    hideLoadingDialog();
                    UIUtils.showSnackbar(UserInfoActivity.this, textTitle, errorMsg);
                }
            });
        } catch (Exception e) {
            // If construction throws, mHttpObserverUploadImage keeps its earlier value, which is
            // null on the first call; onDestroy checks for that.
            e.printStackTrace();
        }

        //获取用户信息

        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                LogUtils.e("获取用户信息成功");
                // The reply refreshes the views and is cached through FileUtils. Name updates also
                // reply through this observer.
                initUserInfo(userInfo);
                setUserInfo(userInfo);
                FileUtils.getInstance(UserInfoActivity.this).saveUserInfo(userInfo);
            }

            // A failed fetch only hides the dialog and logs, so the views keep what they showed
            // before.
            @Override
            public void onError(int code, String errorMsg) {
                hideLoadingDialog();
                LogUtils.e("获取用户信息失败-->" + errorMsg);
            }
        });


        //更新用户信息
        mHttpChangeObserver = new HttpSubscriber<>(new OnResultCallBack<UserInfo>() {
            // Replies from updateAvatar land here; the dialog is hidden before the views are
            // repainted.
            @Override
            public void onSuccess(UserInfo userInfo) {
                LogUtils.e("更新成功");
                hideLoadingDialog();
                setUserInfo(userInfo);
                initUserInfo(userInfo);
                FileUtils.getInstance(UserInfoActivity.this).saveUserInfo(userInfo);
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e("更新失败");
                UIUtils.showSnackbar(UserInfoActivity.this, textTitle, "更新失败");
                hideLoadingDialog();
            }
        });


        // Like mHttpChangeObserver, a sex update refreshes the field and views and writes the
        // reply to the FileUtils cache.
        mHttpObserverSex = new HttpSubscriber<>(new OnResultCallBack<UserInfo>() {
            // Receives the reply from updateSex, which selectSex sends.
            @Override
            public void onSuccess(UserInfo userInfo) {
                hideLoadingDialog();
                setUserInfo(userInfo);
                initUserInfo(userInfo);
                FileUtils.getInstance(UserInfoActivity.this).saveUserInfo(userInfo);

            }

            @Override
            public void onError(int code, String errorMsg) {
                UIUtils.showSnackbar(UserInfoActivity.this, textTitle, errorMsg);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 初始化用户信息
     */
    private void initUserInfo(UserInfo userInfo) {
        // A null reply leaves every view untouched instead of clearing it.
        if (userInfo != null) {
            textName.setText(userInfo.getUserName());
            textTel.setText(userInfo.getTelephone());
            // Code 1 shows 男生; any other value, such as 0 or 2, shows 女生.
            textSex.setText(userInfo.getSex() == 1 ? "男生" : "女生");
            //这里使用GLIDE进行头像的加载 这里加了一个默认头像
            GlideApp.with(this).load("http://images.example/files" + userInfo.getPicImg())
                    .placeholder(R.mipmap.avatar_default).into(imageAvatar);
            // Without an address both address texts are cleared, so values painted from an earlier
            // reply do not remain.
            if (userInfo.getAddress() != null) {
                textAddress.setText(userInfo.getAddress().getProvinceName() + " " + userInfo.getAddress().getCityName()
                        + " " + userInfo.getAddress().getDistrictName());
                textDeliver.setText(userInfo.getAddress().getAddressName());
            } else {
                textAddress.setText("");
                textDeliver.setText("");
            }
        }
    }

    /**
     * 获取用户的网络数据
     */
    private void getUserData() {
        // When no "loginId" is stored, getString returns the default empty string and that is what
        // gets sent.
        HttpManager.getInstance().getUserInfo(mHttpObserver, TravelApplication.
                getSharedPreferences("info").getString("loginId", ""));
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    /**
     * The content view is set and the views are bound here, so this must run before any bound view
     * is used.
     */
    @Override
    protected void setup() {
        super.setup();
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_user_info);
        //初始化绑定
        ButterKnife.bind(this);
        //状态栏颜色设置
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
        textTitle.setText(getString(R.string.title_user_info));
    }

    /**
     * Every clickable row, the logout text and the back arrow share onClick(View), which picks the
     * action by view id.
     */
    @Override
    protected void setupListener() {
        super.setupListener();
        relativeAvatar.setOnClickListener(this);
        relativeName.setOnClickListener(this);
        relativeWxCode.setOnClickListener(this);
        relativeTel.setOnClickListener(this);
        relativeIdCord.setOnClickListener(this);
        relativeSex.setOnClickListener(this);
        relativeAddress.setOnClickListener(this);
        relativeDeliver.setOnClickListener(this);
        textLogout.setOnClickListener(this);
        imageBack.setOnClickListener(this);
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
        // The null checks cover subscribers that were never built, such as the upload one when its
        // construction threw.
        super.onDestroy();
        if (mHttpObserver != null)
            mHttpObserver.unSubscribe();
        if (mHttpObserverSex != null)
            mHttpObserverSex.unSubscribe();
        if (mHttpObserverUploadImage != null)
            mHttpObserverUploadImage.unSubscribe();
        if (mHttpChangeObserver != null)
            mHttpChangeObserver.unSubscribe();
        // setupBroadcast always runs in onCreate, so this always has a matching registration.
        localBroadcastManager.unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                UserInfoActivity.this.finish();
                break;
            case R.id.relative_avatar:
                LogUtils.e("更新头像");
                // Picker setup: one image at a time (selection mode 1), no camera tile, circular
                // crop, compression capped at 300 KB; the pick comes back to onActivityResult
                // under request code 188.
                PictureSelector.create(UserInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .compressGrade(4)
                        .previewImage(true)
                        .isCamera(false)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(true)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .compress(true)
                        .isGif(false)
                        .openClickSound(false)
                        .previewEggs(true)
                        .compressMaxKB(300)
                        .forResult(188);
                break;
            case R.id.relative_name:
                //自定义弹窗修改姓名
                View wh_name = LayoutInflater.from(this).inflate(R.layout.popup_name, null);
                // Each tap builds a new popup and overwrites mPopupWindow, so the inner listeners
                // dismiss whichever popup is current.
                mPopupWindow = new BackgroundDarkPopupWindow(wh_name, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                AppCompatEditText editText = (AppCompatEditText) wh_name.findViewById(R.id.edit_text);
                //确认后把新姓名更新到服务器
                wh_name.findViewById(R.id.queren).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        // The name is shown before the server answers; the text shown is untrimmed
                        // while the text sent is trimmed, so " Li " displays with spaces and sends
                        // "Li".
                        textName.setText(editText.getText().toString());
                        // init() replaces all four observers first, so the request below uses the
                        // current mHttpObserver, whose reply refreshes the views and the cache.
                        init();
                        HttpManager.getInstance().updateUserName(mHttpObserver, TravelApplication
                                .getSharedPreferences("info").getString("loginId", ""), editText.getEditableText().toString().trim());

                    }
                });
                wh_name.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                // Dims the whole screen with semi-transparent black, then centers the popup over
                // the name row.
                mPopupWindow.setDarkStyle(-1);
                mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                mPopupWindow.resetDarkPosition();
                mPopupWindow.darkFillScreen();
                mPopupWindow.showAtLocation(relativeName, Gravity.CENTER, 0, 0);

                break;
            case R.id.relative_wx_code:
                //跳转
                IntentUtil.skipWithOutParams(this, WXCodeActivity.class);
                break;
            case R.id.relative_tel:
                IntentUtil.skipWithOutParams(this, TelActivity.class);
                break;
            case R.id.relative_id_card:
                IntentUtil.skipWithOutParams(this, IDCardActivity.class);
                break;
            case R.id.relative_sex:
                //自定义弹窗选择性别
                View wh_sex = LayoutInflater.from(this).inflate(R.layout.popup_sex, null);
                mPopupWindow = new BackgroundDarkPopupWindow(wh_sex, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                // The m button sends "1" and the g button sends "2", which matches initUserInfo
                // showing 男生 for 1.
                wh_sex.findViewById(R.id.m).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        textSex.setText("男");
                        // A fresh set of subscribers is built before selectSex sends its request
                        // with mHttpObserverSex.
                        init();
                        selectSex("1");
                    }
                });
                wh_sex.findViewById(R.id.g).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        textSex.setText("女");
                        init();
                        selectSex("2");
                    }
                });
                mPopupWindow.setDarkStyle(-1);
                mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                mPopupWindow.resetDarkPosition();
                mPopupWindow.darkFillScreen();
                mPopupWindow.showAtLocation(relativeSex, Gravity.CENTER, 0, 0);
                break;
            // The address row has no action of its own.
            case R.id.relative_address:
                break;
            case R.id.relative_deliver:
                IntentUtil.skipWithOutParams(this, DeliverActivity.class);
                break;
            case R.id.text_logout:
                // Logs out through OtherUtils, then closes this screen.
                OtherUtils.logout(this);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a camera intent that writes to "/test/<current millis>.jpg" under external storage
     * and remembers that path in file; the result comes back under request code 909.
     */
    private void useCamera() {
        //调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/test/" + System.currentTimeMillis() + ".jpg");
        //由文件得到uri
        file.getParentFile().mkdirs();
        // The photo path is passed as a FileProvider content URI with read permission granted,
        // instead of a raw file path.
        Uri imageUri = FileProvider.getUriForFile(this, "com.xykj.customview.fileprovider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 909);
    }

    /**
     * From API 23 on, write storage is a runtime permission: if it is already granted the camera
     * opens at once, otherwise a request with code 1 is made and onRequestPermissionsResult
     * continues. Older versions open the camera directly.
     */
    public void applyWritePermission() {
        String[] pers = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= 23) {
            int checkWriteStoragePermission = ContextCompat.checkSelfPermission(this, pers[0]);
            if (checkWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                useCamera();
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {
            useCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with its first result granted opens the camera; a denial, an empty
        // result array or any other request code shows the toast.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            useCamera();
        else {
            Toast.makeText(this, "需要存储权限", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 处理图片选择的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped, and among successful ones only code 188, the
        // avatar picker, is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        //显示选中的头像
                        GlideApp.with(this).load(selectList.get(0).getCompressPath()).placeholder(R.mipmap.avatar_default).into(imageAvatar);
                        // The upload follows, and its success calls updateAvatar with the server
                        // result.
                        hideLoadingDialog();
                        //上传图片
                        HttpManager.getInstance().uploadImage(mHttpObserverUploadImage, selectList.get(0).getCompressPath());

                    }
                    break;
            }
        }
    }

    /**
     * 设置广播
     */
    private void setupBroadcast() {
        // Listens only on the app-local broadcast manager; any sender of this action makes the
        // screen refetch.
        filter = new IntentFilter();
        filter.addAction("listener_user_info_change");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Refetching sends the reply through mHttpObserver, which repaints and caches it.
                if (intent.getAction().equals("listener_user_info_change")) {
                    getUserData();
                }

            }
        };
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    /**
     * Shows the loading dialog and sends the sex code through mHttpObserverSex, whose reply
     * repaints and caches.
     */
    @Override
    public void selectSex(String sex) {
        // "2" shows 女 and any other string shows 男.
        textSex.setText(sex.equals("2") ? "女" : "男");
        showLoadingDialog();
        // Here a missing "loginId" falls back to "1", while the other requests fall back to the
        // empty string.
        HttpManager.getInstance().updateSex(mHttpObserverSex, TravelApplication
                .getSharedPreferences("info").getString("loginId", "1"), sex);
    }
}
