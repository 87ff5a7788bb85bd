/*
 * Opens the Umeng share panel for a web link, offering the WEIXIN, WEIXIN_CIRCLE and QQ targets.
 * getInstants hands out a cached instance bound to one Activity. getShareWeb packs the link,
 * title, thumbnail and description into a UMWeb. showSharePan picks a listener and opens the
 * panel.
 */
package com.miravia.travel.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享
 */

public class ShareHelper {

    /**
     * Holds the Activity from the latest getInstants call. A call with another activity gets
     * a new instance bound to that activity.
     */
    private static ShareHelper mShareHelper;
    /**
     * The Activity that loads the thumbnail, owns the ShareAction and shows the default toasts.
     */
    private Activity mContext;

    public ShareHelper(Activity mContext) {
        this.mContext = mContext;
    }

    public static ShareHelper getInstants(Activity activity) {
        // Reuse depends on reference identity, so a different Activity replaces the cached
        // instance while earlier callers keep the instance they already hold.
        if (mShareHelper == null || mShareHelper.mContext != activity) {
            synchronized (ShareHelper.class) {
                mShareHelper = new ShareHelper(activity);
            }
        }
        return mShareHelper;
    }


    private UMWeb getShareWeb(String webUrl, String shareTitle, String shareContent, String shareIcon) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(shareTitle);//标题
        // shareIcon is handed to UMImage as a string and loaded with the same mContext.
        web.setThumb(new UMImage(mContext, shareIcon));  //缩略图
        web.setDescription(shareContent);//描述
        return web;
    }

    /**
     * 分享
     *  @param shareUrl
     * @param shareTitle
     * @param shareContent
     * @param shareIcon
     * @param umShareListener
     */
    public void showSharePan(String shareUrl, String shareTitle, String shareContent, String shareIcon, UMShareListener umShareListener) {
        // A caller's listener replaces the defaults entirely, so it must show its own feedback.
        // The default listener ignores onStart and shows a short toast on result, error and
        // cancel.
        UMShareListener shareListener = umShareListener != null ? umShareListener : new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {


                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {


                Toast.makeText(mContext, "用户取消", Toast.LENGTH_SHORT).show();
            }
        };
        // open() shows the panel and returns at once; the outcome arrives later through
        // shareListener.
        new ShareAction(mContext).withMedia(getShareWeb(shareUrl, shareTitle, shareContent, shareIcon)).setDisplayList(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ)
                .setCallback(shareListener).open();
    }
}
