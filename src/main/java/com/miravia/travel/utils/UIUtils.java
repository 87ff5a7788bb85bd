/*
 * Shows common dialogs and a snackbar and sends in-process broadcasts. showPhotoDialog stores its
 * dialog in the static alertDialog field so that its two option clicks can dismiss it. showLoading
 * only builds a dialog and leaves showing it to the caller. The sendLocalBroadCast overloads reach
 * only receivers registered with LocalBroadcastManager in the same process.
 */
package com.miravia.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;

import com.miravia.travel.R;
import com.miravia.travel.interfaces.PhotoHolder;

public class UIUtils {
    /**
     * Holds the dialog most recently built by showPhotoDialog; each call replaces it, and the
     * click handlers read it at click time.
     */
    static AlertDialog alertDialog = null;

    /**
     * 显示带“确定”按钮的Snackbar
     * @param mContext
     * @param tv_view
     * @param strTip
     */
    public static void showSnackbar(Context mContext, View tv_view, String strTip) {
        // Any failure, such as Snackbar.make finding no suitable parent for the view, is swallowed
        // and nothing is shown.
        try {
            // LENGTH_INDEFINITE keeps the snackbar on screen until the action is tapped or it is
            // dismissed elsewhere.
            Snackbar snackbar = Snackbar.make(tv_view, strTip, Snackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(ContextCompat.getColor(mContext, R.color.colorWhite))
                    .setAction("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            snackbar.dismiss();
                        }
                    });
            snackbar.show();
        } catch (Exception ex) {

        }
    }

    /**
     * dialog 拍照选择
     *
     * @param mContext
     */
    public static void showPhotoDialog(Activity mContext, PhotoHolder photoHolder) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Transparent);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_photo, null);
        AppCompatTextView text_camera = view.findViewById(R.id.text_camera);
        AppCompatTextView text_album = view.findViewById(R.id.text_album);
        text_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports "camera" or "album" before closing. Dismissing through the static field
                // closes the last dialog built, which is this one unless another call happened in
                // between.
                photoHolder.photoType("camera");
                alertDialog.dismiss();
            }
        });
        text_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoHolder.photoType("album");
                alertDialog.dismiss();
            }
        });

        builder.setView(view);
        alertDialog = builder.create();
        // A back press cancels the dialog without calling photoType, so the holder gets no
        // callback in that case.
        alertDialog.setCancelable(true);
        alertDialog.show();
    }




    /**
     * dialog 加载
     *
     * @param mContext
     */
    public static AlertDialog showLoading(Context mContext,String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Non-cancelable, so back cannot close it. The caller must call show() and later dismiss
        // it, because this dialog is not stored in alertDialog.
        builder.setCancelable(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.loading_layout, null);
        ContentLoadingProgressBar progress_bar = view.findViewById(R.id.progressbar);
        AppCompatTextView text_loading = view.findViewById(R.id.text_loading);
        // MULTIPLY tints the spinner drawable with the blue color resource.
        progress_bar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.blue), PorterDuff.Mode.MULTIPLY);
        // A null or empty title keeps the text set in the layout.
        if(title!=null&&!title.isEmpty()){
            text_loading.setText(title);
        }
        builder.setView(view);

         return builder.create();
    }



    /**
     * 发送广播
     *
     * @param mContext
     * @param localAction
     * @param bundle
     */
    public static void sendLocalBroadCast(Context mContext ,String localAction,Bundle bundle) {
        Intent intent = new Intent(localAction);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

    }


    /**
     * 发送广播
     *
     * @param mContext
     * @param localAction
     */
    public static void sendLocalBroadCast(Context mContext ,String localAction) {
        Intent intent = new Intent(localAction);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

    }





}
