package com.miravia.travel.activitys;

import com.miravia.travel.R;

/**
 * 提问: tells the user how to ask a question.
 */
public class AskActivity extends AboutActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask;
    }
}
