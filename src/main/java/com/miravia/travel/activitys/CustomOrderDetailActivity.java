/*
 * Shows an order detail screen. It sets the layout, binds the product list and the contact,
 * address, date, name, phone, id card and order number and date views, and sets the title. Clicks
 * from the back button and the contact view both reach onClick, but only back has an effect: it
 * closes the screen.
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

public class CustomOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.recycler_product)
    RecyclerView recyclerProduct;
    @BindView(R.id.text_contact)
    AppCompatTextView textContact;
    @BindView(R.id.text_address)
    AppCompatTextView textAddress;
    @BindView(R.id.text_date)
    AppCompatTextView textDate;
    @BindView(R.id.text_name)
    AppCompatTextView textName;
    @BindView(R.id.text_tel)
    AppCompatTextView textTel;
    @BindView(R.id.text_id_card)
    AppCompatTextView textIdCard;
    @BindView(R.id.text_order_no)
    AppCompatTextView textOrderNo;
    @BindView(R.id.text_order_date)
    AppCompatTextView textOrderDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the application's activity list.
        TravelApplication.getInstance().addActivity(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        // The layout comes first, then binding, then the title, since textTitle exists only after
        // binding.
        setContentView(R.layout.activity_custom_order_detail);
        ButterKnife.bind(this);

        textTitle.setText(getString(R.string.title_custom_order_detail));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();


    }

    @Override
    protected void setupListener() {
        super.setupListener();
        // Both listeners route to onClick, where only the back button's id is matched.
        imageBack.setOnClickListener(this);
        textContact.setOnClickListener(this);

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
    public void onClick(View v) {
        switch (v.getId()) {
            // Back simply finishes; any other id falls through the switch with no effect.
            case R.id.image_back://返回
                finish();
                break;
        }
    }


}
