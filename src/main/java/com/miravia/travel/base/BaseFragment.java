/*
 * Base fragment that gives subclasses a shared loading dialog and a setupListener hook that runs
 * once the host activity is created. It also reports Umeng page views under a title set through
 * setupPageinfo.
 */
package com.miravia.travel.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miravia.travel.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    public AlertDialog loadingDialog;
    private String page_title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, so show and hide calls made before onCreate find null and do nothing.
        loadingDialog = UIUtils.showLoading(getContext(), "正在处理...");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void setupListener() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so overrides can find and wire their views.
        setupListener();
    }

    public void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        try {
            if (loadingDialog != null) {
                // hide keeps the dialog instance for the next showLoadingDialog call; any
                // exception is printed and swallowed.
                loadingDialog.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setupPageinfo(String page_title) {
        this.page_title = page_title;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a title, neither a start nor an end is reported. Keep the title unchanged
        // between onResume and onPause so both calls use the same name.
        if (page_title != null) {
            MobclickAgent.onPageStart(page_title);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (page_title != null) {
            MobclickAgent.onPageEnd(page_title);
        }
    }
}
