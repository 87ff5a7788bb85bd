// Stand-in for Umeng share's ShareAction (com.umeng.socialize, not served): hands the share to Android's ACTION_SEND chooser and tells the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private UMShareListener callback;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    /**
     * Lets the user choose one of the display list, then shares to it.
     */
    public void open() {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            labels[i] = label(displayList[i]);
        }
        // A plain AlertDialog list of labels stands in for Umeng's share board.
        new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPlatform(displayList[which]).share();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onCancel(platform);
                        }
                    }
                })
                .show();
    }

    /**
     * Counts as done once the chooser has the share; fails when no app on the phone can take it.
     */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, media.toText());
        try {
            // onResult fires as soon as the system chooser opens, before any app has shared. Umeng
            // reports the result only after the platform answers.
            activity.startActivity(Intent.createChooser(send, label(platform)));
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }

    private static String label(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN) {
            return "分享给微信好友";
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return "分享到朋友圈";
        }
        return "分享给QQ好友";
    }
}
