/*
 * Shows a store cart: a vertical list filled by ShoppingCartProductAdapter, fields for a name and
 * a phone number, a points label and a submit button. setup inflates the layout and binds the
 * views, and then onCreate attaches the adapter, so the list must exist before test runs. Submit
 * opens OrderActivity without passing anything from the form.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.ShoppingCartProductAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.widget.SpacesItemDecoration;

public class StoreShoppingCartActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.recycler_cart)
    RecyclerView recyclerCart;
    @BindView(R.id.edit_name)
    AppCompatEditText editName;
    @BindView(R.id.edit_tel)
    AppCompatEditText editTel;
    @BindView(R.id.text_integral)
    AppCompatTextView textIntegral;
    @BindView(R.id.text_submit)
    AppCompatTextView textSubmit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // Runs after super.onCreate because it needs recyclerCart, which is bound during setup.
        test();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_store_shoppingcart);
        ButterKnife.bind(this);
        textTitle.setText(getString(R.string.title_store_shopping_cart));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        // This holds back the activity's enter transition, which stays postponed until
        // startPostponedEnterTransition is called.
        supportPostponeEnterTransition();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCart.setLayoutManager(linearLayoutManager);
        // Adds spacing between the list rows through SpacesItemDecoration.
        recyclerCart.addItemDecoration(new SpacesItemDecoration(0, 0, 20, 0));
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        textSubmit.setOnClickListener(this);
    }

    /**
     * The adapter receives only the context, so whatever rows it shows come from the adapter
     * itself and not from this screen.
     */
    private void test() {
        recyclerCart.setAdapter(new ShoppingCartProductAdapter(this));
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
     * Handles the back and submit views registered in setupListener; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.text_submit:
                // The entered name and phone number are not read or passed on here.
                IntentUtil.skipWithOutParams(this, OrderActivity.class);
                break;
            default:
                break;
        }
    }
}
