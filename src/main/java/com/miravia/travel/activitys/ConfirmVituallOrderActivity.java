/*
 * Shows a read-only confirmation for one virtual item: name, picture, price with a fixed quantity
 * of one, the signed-in user's real name and phone, and a fixed identity text. Product fields come
 * from the launch intent in getIntentData. User fields come from the user info held by FileUtils,
 * and Glide loads the picture into the bound image view. The only handled click is the back arrow,
 * which closes the screen.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.FileUtils;
import com.miravia.travel.utils.GlideApp;

public class ConfirmVituallOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    private String title = "确认订单";
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    private String url = "";
    private boolean isComplete = false;
    private int offset = 0;
    private String productId;
    /**
     * Product name, image path and price from the intent: empty strings when a key is missing,
     * null when no bundle exists.
     */
    private String getName;
    private String getPicImg;
    private String getShowPrice;
    @BindView(R.id.image_integral_vitual)
    ImageView image_integral_vitual;
    @BindView(R.id.image_integral_idcard)
    TextView image_integral_idcard;

    @BindView(R.id.image_integral_name)
    TextView image_integral_name;

    @BindView(R.id.image_integral_phone)
    TextView image_integral_phone;

    @BindView(R.id.image_integral_username)
    TextView image_integral_username;

    @BindView(R.id.image_integral_price)
    TextView image_integral_price;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // The bound views and intent fields are used right after super.onCreate, so both must be
        // set by then; getRealName() and getTelephone() must return non-null, since toString() is
        // called on them.
        image_integral_username.setText(FileUtils.getInstance(this).getUserInfo().getRealName().toString());
        image_integral_phone.setText(FileUtils.getInstance(this).getUserInfo().getTelephone().toString());
        image_integral_idcard.setText("11***1234X");
        // Airth.format receives the raw price string from the intent, and the quantity is always
        // shown as 1.
        image_integral_price.setText(Airth.format(getShowPrice)+" x 1");
        image_integral_name.setText(getName);
        // The image path from the intent is appended to a fixed base address; the placeholder
        // shows while loading, and centerCrop fills the view.
        GlideApp.with(this)
                .load("http://files.example/files"+getPicImg)
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(image_integral_vitual);
        init();
        getData();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString with a default returns "" when the key is missing.
            productId = bundle.getString("productId", "");
            getName = bundle.getString("getName", "");
            getPicImg = bundle.getString("getPicImg", "");
            getShowPrice = bundle.getString("getShowPrice", "");
        }
    }

    private void init() {

    }


    private void getData() {

    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_integral_vituallist);

        ButterKnife.bind(this);


        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();

        textTitle.setText(title);


    }

    private void setSort(String _sort) {

    }

    @Override
    protected void setupListener() {
        super.setupListener();
        // The back arrow is the only view registered with this listener, so onClick handles no
        // other id.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }
}
