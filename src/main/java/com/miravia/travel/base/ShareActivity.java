/*
 * Umeng's WeChat callback activity, reused here with no changes.
 */
package com.miravia.travel.base;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class ShareActivity extends WXCallbackActivity {
}
