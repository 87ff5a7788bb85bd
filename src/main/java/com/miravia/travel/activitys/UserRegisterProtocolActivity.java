package com.miravia.travel.activitys;

import com.miravia.travel.R;

/**
 * 用户协议: shows the registration agreement, opened from RegisterActivity.
 */
public class UserRegisterProtocolActivity extends AboutActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_register_protocol;
    }
}
