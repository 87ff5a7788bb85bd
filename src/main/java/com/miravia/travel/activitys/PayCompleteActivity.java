/*
 * Shows the result of a finished payment: amount, points, store name and ticket code, plus a done
 * action. getIntentData takes the store name and a serialized OrderInfo from the extras. setup
 * inflates and binds the layout and prepares two product lists, and setupListener wires the
 * clicks. onCreate then calls initData, which formats the order fields into string resources.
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
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.OrderInfo;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.widget.CustomLinearLayoutManager;
import com.miravia.travel.widget.SpacesItemDecoration;

public class PayCompleteActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.text_ticket)
    AppCompatTextView textTicket;
    @BindView(R.id.recycler_product)
    RecyclerView recyclerProduct;
    @BindView(R.id.recycler_like_product)
    RecyclerView recyclerLikeProduct;
    @BindView(R.id.text_more)
    AppCompatTextView textMore;

    /**
     * Set only by getIntentData. It is null when the extras lack an orderInfo key or when there
     * are no extras.
     */
    private OrderInfo orderInfo;
    private String storeName;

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
            // containsKey decides between reading the value and using null. A value that is
            // present must be an OrderInfo, or the cast throws.
            orderInfo = getIntent().getExtras().containsKey("orderInfo") ? (OrderInfo) getIntent()
                    .getExtras().getSerializable("orderInfo") : null;
        }
    }

    @Override
    protected void setup() {
        super.setup();
        // The content view is set here, before ButterKnife.bind, because binding searches the
        // inflated layout.
        setContentView(R.layout.activity_pay_complete);
        ButterKnife.bind(this);

        textTitle.setText("支付结果");
        textAction.setText("完成");

        setDrawUnderStatusbar(true);
        setLightStatusbar(true);

        supportPostponeEnterTransition();

        // The product list scrolls sideways and the liked-products list vertically. Only the liked
        // list gets spacing, with 20 passed as the third SpacesItemDecoration argument.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerProduct.setLayoutManager(linearLayoutManager);

        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerLikeProduct.setLayoutManager(customLinearLayoutManager);
        recyclerLikeProduct.addItemDecoration(new SpacesItemDecoration(0, 0, 20, 0));
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        // Back, 完成 and textMore get this listener. onClick finishes for image_back and
        // text_action, and textMore matches no case.
        imageBack.setOnClickListener(this);
        textAction.setOnClickListener(this);
        textMore.setOnClickListener(this);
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

    /**
     * Runs from onCreate after super.onCreate, so it relies on the bound views and on orderInfo
     * already being set by then, and orderInfo must be non-null here. The amount goes through
     * Airth.format before filling lab_price, while the score and order number are passed raw to
     * their format strings.
     */
    private void initData() {
        textAmount.setText(getString(R.string.lab_price, Airth.format(orderInfo.getOrderAmount()))
        );
        textIntegral.setText(getString(R.string.lab_integral_cost, orderInfo.getOrderScore()));
        textName.setText(storeName);
        textTicket.setText(getString(R.string.lab_ticket_code, orderInfo.getOrderNumber()));
    }

}
