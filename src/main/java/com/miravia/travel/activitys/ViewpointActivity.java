/*
 * Shows the fragment_business layout as a plain screen and registers itself with the application
 * through addActivity; it has no other behaviour.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;

public class ViewpointActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        setContentView(R.layout.fragment_business);
    }

}
