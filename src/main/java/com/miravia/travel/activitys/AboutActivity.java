package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;

/**
 * 关于我们: shows what the app offers.
 * The text is in the layout (getLayoutId); the back arrow closes the screen. AskActivity,
 * CommercialActivity and UserRegisterProtocolActivity are the same screen with their own text.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(getLayoutId());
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

    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
