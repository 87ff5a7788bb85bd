package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;

/**
 * 商家入驻: tells a merchant how to join.
 * The text is in the layout; the back arrow closes the screen.
 */
public class CommercialActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_commercial);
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
