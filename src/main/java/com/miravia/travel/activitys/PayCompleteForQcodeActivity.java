/*
 * Shows the result of a payment started from a scanned code. Unlike the order result screen,
 * initData reads the scan result, amount and payment type straight from string extras. It uses the
 * type to show the amount either as money with points earned or as points spent. setup and
 * setupListener inflate the layout, set the title and done text, and make back and done finish the
 * screen.
 */
package com.miravia.travel.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.OrderInfo;
import com.miravia.travel.widget.CustomLinearLayoutManager;

public class PayCompleteForQcodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_toolbar_title)
    AppCompatTextView textTitle;
    @BindView(R.id.text_action)
    AppCompatTextView textAction;
    @BindView(R.id.text_amount)
    AppCompatTextView textAmount;
    @BindView(R.id.text_integral)
    AppCompatTextView textIntegral;
    @BindView(R.id.text_name)
    AppCompatTextView textName;

    private OrderInfo orderInfo;
    private String storeName;
    /**
     * Copies of the scanResult and money extras, set in initData.
     */
    private String name;
    private String money;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        initData();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent().getExtras() != null) {
            storeName = getIntent().getExtras().getString("storeName", "");
            orderInfo = getIntent().getExtras().containsKey("orderInfo") ? (OrderInfo) getIntent()
                    .getExtras().getSerializable("orderInfo") : null;
        }
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_pay_complete_for_qcode);
        // Binding follows setContentView because it looks up views in the inflated layout.
        ButterKnife.bind(this);

        textTitle.setText("支付结果");
        textAction.setText("完成");

        setDrawUnderStatusbar(true);
        setLightStatusbar(true);

        supportPostponeEnterTransition();

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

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

    private void test() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.text_action:
                finish();
                break;
        }
    }

    private void initData() {
        Intent intent = getIntent();
        name = intent.getStringExtra("scanResult");
        money = intent.getStringExtra("money");
        // money is shown exactly as passed, without the number formatting the order result screen
        // applies.
        textAmount.setText("￥"+money);
        textIntegral.setText("已获得"+money+"分");
        textName.setText(name);
        // The type extra must be present, since equals is called on it. Type "0" keeps the points
        // line, and any other value hides it and relabels the amount. For example, money "30"
        // gives ￥30 and 已获得30分 for type 0, but 30积分 with the points line hidden for any other
        // type.
        if (intent.getStringExtra("type").equals("0")) {
            textIntegral.setText("已获得"+money+"分");
        }else{
            // INVISIBLE keeps the line's space in the layout, so the views around it do not shift.
            textIntegral.setVisibility(View.INVISIBLE);
            textAmount.setText(money+"积分");
        }
    }

}
