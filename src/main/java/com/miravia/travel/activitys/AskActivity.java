package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;

/**
 * 提问: tells the user how to ask a question.
 * The text is in the layout; the back arrow closes the screen.
 */
public class AskActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_ask);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        findViewById(R.id.image_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
