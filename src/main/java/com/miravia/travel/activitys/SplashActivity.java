/*
 * Shows the splash layout as an immersive start screen: setup turns on immersion mode before
 * inflating the layout, binds views after it, draws under the status bar with light status bar
 * mode off, and postpones the enter transition. The remaining overrides only defer to the base
 * class.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.CheckPermissionsActivity;
import com.miravia.travel.base.FitStateUI;

public class SplashActivity extends CheckPermissionsActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands this activity to the application object's addActivity once base creation has run.
        TravelApplication.getInstance().addActivity(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_splash);
        setDrawUnderStatusbar(true);
        ButterKnife.bind(this);
        setLightStatusbar(false);
        supportPostponeEnterTransition();
    }

    @Override
    protected void setupListener() {
        super.setupListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
