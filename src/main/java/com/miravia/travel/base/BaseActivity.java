/*
 * Subclasses override the three empty hooks. They inherit helpers that edit the decor view's
 * system UI flags, a lazily built loading dialog, and an AMap location client. setSingleLocation
 * builds a one-shot, high-accuracy client with this activity as the listener. Each successful fix
 * is first stored on TravelApplication and then passed to the holder registered with
 * setAmapLocationHolder. onDestroy releases the client and dismisses the dialog before the
 * framework teardown.
 */
package com.miravia.travel.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.interfaces.AmapLocationHolder;
import com.miravia.travel.utils.UIUtils;

/**
 * 页面基类: onCreate 依次调用 getIntentData、setup、setupListener; 提供状态栏设置、加载框和高德定位
 */
public class BaseActivity extends AppCompatActivity implements AMapLocationListener {

    /**
     * Created on the first showLoadingDialog call and reused afterwards, so repeated calls show
     * the same dialog.
     */
    private AlertDialog loadingDialog;

    /**
     * Null until setSingleLocation runs, and startLocation does nothing before then.
     */
    private AMapLocationClient locationClient;

    private AmapLocationHolder amapLocationHolder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntentData runs first so a subclass can read intent extras before building its
        // layout. setupListener comes last because it attaches listeners to views that setup
        // created.
        getIntentData();
        setup();
        setupListener();
    }

    protected void getIntentData() {
    }

    protected void setup() {
    }

    protected void setupListener() {
    }

    public void setDrawUnderStatusbar(boolean drawUnder) {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (drawUnder) {
            // LAYOUT_FULLSCREEN lets content extend under the status bar. LAYOUT_STABLE keeps the
            // insets steady as bars show and hide. The transparent colour lets the content show
            // through.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Clears only these two flags and keeps the others read above. The status bar colour
            // is not restored.
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        decorView.setSystemUiVisibility(flags);
    }

    public void setLightStatusbar(boolean light) {
        // The light status bar flag exists only from API 23. On older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // With the flag set, the system draws dark status bar icons to suit a light
            // background.
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    public void setStatusbarColor(int color) {
        // setStatusBarColor takes effect only while the window draws the system bar backgrounds,
        // so the flag is added first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(color);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = UIUtils.showLoading(this, "正在处理...");
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 单次定位: 建好定位客户端并开始定位, 结果写入 TravelApplication
     */
    public void setSingleLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once-only mode delivers a single result and then stops. A fresh fix needs another
        // startLocation call.
        option.setOnceLocation(true);
        // Asks for address fields in the result in addition to the coordinates.
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    public void setAmapLocationHolder(AmapLocationHolder holder) {
        this.amapLocationHolder = holder;
    }

    public void startLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result or a nonzero error code (0 means success) is dropped, and neither the
        // stored coordinates nor the holder change.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        // Stored before the holder is notified, so a holder that reads TravelApplication.getLat
        // inside locationChange sees the new value.
        TravelApplication.getInstance().setLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        if (amapLocationHolder != null) {
            amapLocationHolder.locationChange(aMapLocation);
        }
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            // Stops locating and frees the client's resources before the activity is torn down.
            locationClient.onDestroy();
        }
        if (loadingDialog != null) {
            // Dismissing here keeps a dialog that is still showing from outliving its activity's
            // window.
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
