// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize, not served): shares go through ACTION_SEND, so WeChat never calls back here.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
