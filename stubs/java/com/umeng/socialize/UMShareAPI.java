// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Nothing to do: ShareAction reports each share as soon as the system chooser takes it, so no
     * result comes back through an activity.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
