/*
 * Shows the group-buy shopping cart screen: a cart RecyclerView, name, phone and address inputs, a
 * submit button and a back arrow. The BaseActivity hooks split the work. getIntentData registers
 * the activity with TravelApplication, setup inflates and binds the layout and sets the status-bar
 * flags, and setupListener makes this activity the click handler for back and submit.
 * setupListener dereferences the fields that setup binds, so setup has to run first.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;

public class GroupBuyShoppingCartActivity extends BaseActivity implements View.OnClickListener {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void getIntentData() {
    super.getIntentData();
    TravelApplication.getInstance().addActivity(this);
  }

  @BindView(R.id.image_back) AppCompatImageView imageBack;
  @BindView(R.id.text_title) AppCompatTextView textTitle;
  @BindView(R.id.recycler_cart) RecyclerView recyclerCart;
  @BindView(R.id.edit_name) AppCompatEditText editName;
  @BindView(R.id.edit_tel) AppCompatEditText editTel;
  @BindView(R.id.edit_address) AppCompatEditText editAddress;
  @BindView(R.id.text_submit) AppCompatTextView textSubmit;

  @Override
  protected void setup() {
    super.setup();
    setContentView(R.layout.activity_group_buy_shoppingcart);
    // Binding must follow setContentView, because the binding looks views up under the decor view
    // and throws if the layout is not there yet.
    ButterKnife.bind(this);
    textTitle.setText(getString(R.string.title_group_buy_shopping_cart));
    setDrawUnderStatusbar(true);
    setLightStatusbar(true);
    supportPostponeEnterTransition();
  }

  @Override
  protected void setupListener() {
    super.setupListener();
    imageBack.setOnClickListener(this);
    textSubmit.setOnClickListener(this);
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
    // Dispatches on the clicked view's id; image_back finishes the activity.
    switch (view.getId()) {
      case R.id.image_back:
        finish();
        break;
      default:
        break;
    }
  }
}
