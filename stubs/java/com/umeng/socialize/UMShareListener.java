// Stand-in for Umeng share's UMShareListener (com.umeng.socialize, not served): told how a share went.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA shareMedia);

    void onResult(SHARE_MEDIA shareMedia);

    void onError(SHARE_MEDIA shareMedia, Throwable throwable);

    void onCancel(SHARE_MEDIA shareMedia);
}
