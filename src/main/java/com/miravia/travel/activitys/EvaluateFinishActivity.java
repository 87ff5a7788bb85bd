/*
 * Confirmation screen shown after a review is posted, with a vertical list of EvaluateLessAdapter
 * rows. setup() inflates the layout, binds the views and sets the layout manager. onCreate then
 * attaches the adapter through test(), so the list depends on setup() having bound
 * recyclerEvaluateAble first. Both the back image and the action text simply finish the screen.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.EvaluateLessAdapter;
import com.miravia.travel.base.BaseActivity;

public class EvaluateFinishActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_action)
    AppCompatTextView textAction;
    @BindView(R.id.text_toolbar_title)
    AppCompatTextView textTitle;
    /**
     * Gets only a layout manager in setup(); its adapter is attached later in test().
     */
    @BindView(R.id.recycler_evaluate_able)
    RecyclerView recyclerEvaluateAble;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // Needs the views already bound; if run before binding, recyclerEvaluateAble would be
        // null.
        test();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_evaluate_finish);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
        textTitle.setText(getString(R.string.title_evaluate_finish));

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerEvaluateAble.setLayoutManager(linearLayoutManager);

    }

    private void test(){
        // The adapter is built from the activity alone, with no data passed in from here.
        recyclerEvaluateAble.setAdapter(new EvaluateLessAdapter(this));
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        textAction.setOnClickListener(this);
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

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.image_back:
                finish();
                break;

            // The action text does the same as the back image and only closes this screen.
            case R.id.text_action:
                finish();
                break;
        }
    }
}
