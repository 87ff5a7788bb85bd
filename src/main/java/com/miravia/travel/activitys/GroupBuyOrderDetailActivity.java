/*
 * Shows a group-buy order's detail layout: it inflates and binds the views, sets the title from a
 * string resource and registers the back image with this activity as its click listener. No other
 * field is filled in. onClick has no body, so tapping the back image does nothing.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;

public class GroupBuyOrderDetailActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.text_status)
    AppCompatTextView textStatus;
    @BindView(R.id.text_info)
    AppCompatTextView textInfo;
    @BindView(R.id.text_date)
    AppCompatTextView textDate;
    @BindView(R.id.text_user)
    AppCompatTextView textUser;
    @BindView(R.id.text_tel)
    AppCompatTextView textTel;
    @BindView(R.id.text_address)
    AppCompatTextView textAddress;
    @BindView(R.id.recycler_product)
    RecyclerView recyclerProduct;
    @BindView(R.id.text_order_no)
    AppCompatTextView textOrderNo;
    @BindView(R.id.text_order_date)
    AppCompatTextView textOrderDate;
    @BindView(R.id.text_pay_way)
    AppCompatTextView textPayWay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Registration with TravelApplication happens here rather than in onCreate, so this
        // activity is added only when getIntentData runs.
        TravelApplication.getInstance().addActivity(this);
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_group_buy_order_detail);
        // Binding must follow setContentView and come before the title is set, since textTitle is
        // null until then.
        ButterKnife.bind(this);
        textTitle.setText(getString(R.string.title_group_buy_order_detail));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        // Holds the enter transition until supportStartPostponedEnterTransition is called.
        supportPostponeEnterTransition();
    }



    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);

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

    /**
     * Empty body: the back image registered in setupListener reaches this method, but nothing
     * happens.
     */
    @Override
    public void onClick(View view) {

    }
}
