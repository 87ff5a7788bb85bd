/*
 * Runs the permission check once, on the first resume. Any of the five listed permissions not yet
 * granted are asked for in one system dialog. When the user answers, or at once if nothing is
 * missing, checkFinished opens the next screen and closes this one. isNeedCheck limits the check
 * to one pass, because the dialog pauses the activity and it resumes again afterwards.
 */
package com.miravia.travel.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.LoginActivity;
import com.miravia.travel.activitys.MainActivity;
import com.miravia.travel.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动时检查定位、存储和电话权限; 检查完成后已登录进入主页, 否则进入登录页
 */
public class CheckPermissionsActivity extends BaseActivity {

    /**
     * onRequestPermissionsResult compares only this code, so results tagged with any other code do
     * not trigger navigation.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Cleared before the dialog is shown; without it, the resume that follows the dialog would run
     * the check and ask again.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            isNeedCheck = false;
            List<String> denied = new ArrayList<>();
            // Collects only the permissions not yet granted, so a user who granted some earlier is
            // asked for the rest alone.
            for (String permission : needPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                checkFinished();
            } else {
                // The array holds exactly the missing permissions, in the order of
                // needPermissions.
                ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Moves on whatever the user chose; a refusal still reaches checkFinished, so no
            // permission here blocks entry.
            checkFinished();
        }
    }

    private void checkFinished() {
        // A missing key and an empty stored value both give an empty string, and TextUtils.isEmpty
        // treats both as logged out.
        String loginId = TravelApplication.getSharedPreferences("info").getString("loginId", "");
        IntentUtil.skipWithOutParams(this, TextUtils.isEmpty(loginId) ? LoginActivity.class : MainActivity.class);
        // finish removes this screen from the back stack, so Back from the next screen does not
        // return to the check.
        finish();
    }
}
