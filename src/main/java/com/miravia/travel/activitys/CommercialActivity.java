package com.miravia.travel.activitys;

import com.miravia.travel.R;

/**
 * 商家入驻: tells a merchant how to join.
 */
public class CommercialActivity extends AboutActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commercial;
    }
}
