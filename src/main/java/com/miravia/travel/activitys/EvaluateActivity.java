/*
 * Lets the user rate and review one purchased product of an order and post that review.
 * getIntentData reads the product and the order from the extras, and setupData fills the header
 * views from them. The rating listener keeps the chosen score in start, and the publish button
 * sends the text, the score and the product id through commentSubscriber. On success the screen
 * opens EvaluateFinishActivity and closes; on failure it stays open with the error shown.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.OrderInfo;
import com.miravia.travel.bean.OrderProductInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.TimeHelper;
import com.miravia.travel.utils.UIUtils;
import com.hedgehog.ratingbar.RatingBar;

import java.util.Date;

public class EvaluateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_action)
    AppCompatTextView textAction;
    @BindView(R.id.text_toolbar_title)
    AppCompatTextView textTitle;
    @BindView(R.id.image_cover)
    AppCompatImageView imageCover;
    @BindView(R.id.text_name)
    AppCompatTextView textName;
    @BindView(R.id.text_price_count)
    AppCompatTextView textPriceCount;
    @BindView(R.id.text_date)
    AppCompatTextView textDate;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.edit_evaluate)
    AppCompatEditText editEvaluate;

    /**
     * Both may stay null when the intent has no extras; setupData then leaves the header empty and
     * sendComment refuses to send.
     */
    private OrderProductInfo product;
    private OrderInfo orderInfo;
    private HttpSubscriber<String> commentSubscriber;
    /**
     * Score sent with the review as a string; it remains "0" if the rating bar is never touched.
     */
    private String start=String.valueOf(0);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // The subscriber is built before any click can call sendComment, which passes it to the
        // request.
        setupSubscriber();
        // Needs the views bound and the extras read, that is, setup() and getIntentData() already
        // run.
        setupData();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Each extra is cast to its type, so a value of another class stored under either key
        // throws ClassCastException.
        if (getIntent().getExtras() != null) {
            product = (OrderProductInfo) getIntent().getExtras().getSerializable("product");
            orderInfo = (OrderInfo) getIntent().getExtras().getSerializable("orderInfo");
        }
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        textAction.setText(getString(R.string.action_publish));
        textTitle.setText(getString(R.string.title_evaluate));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
    }

    private void setupData() {
        if (product != null && orderInfo != null) {
            // The rating bar is made clickable only when both product and order are present.
            ratingBar.setClickable(true);
            GlideApp.with(EvaluateActivity.this)
                    .load("http://cdn.example/files" + product.getPicImg())
                    .centerCrop()
                    .placeholder(R.mipmap.test_image_cover)
                    .into(imageCover);
            textName.setText(product.getProductName());
            // The total shown is Airth.format of the unit price passed with the count to
            // Airth.mul, followed by the count itself.
            textPriceCount.setText("总价：" + Airth.mul(Airth.format(String.valueOf(product.getProductPrice())),
                    String.valueOf(product.getProductCount())) + "  " + "数量：" +
                    String.valueOf(product.getProductCount()));
            // createTime is used as epoch milliseconds for the Date.
            textDate.setText("购买时间 " + TimeHelper.formatDateDetail(new Date(orderInfo.getCreateTime())));
        }
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        textAction.setOnClickListener(this);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The fraction is cut off: a rating of 3.5 is stored as "3".
                start= String.valueOf((int)RatingCount);//评分
            }
        });
    }

    private void setupSubscriber() {
        commentSubscriber = new HttpSubscriber<>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                hideLoadingDialog();
                UIUtils.showSnackbar(EvaluateActivity.this, editEvaluate, "评论成功!");
                // The snackbar is shown on this activity just before it opens the next screen and
                // finishes.
                IntentUtil.skipWithOutParams(EvaluateActivity.this,EvaluateFinishActivity.class);
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoadingDialog();
                UIUtils.showSnackbar(EvaluateActivity.this, editEvaluate, "评论失败：" + errorMsg);
            }
        });
    }

    private void sendComment() {
        // Only an empty text or a missing product is rejected; orderInfo is not needed here.
        if (editEvaluate.getEditableText().toString().equals("") || product == null) {
            UIUtils.showSnackbar(this, editEvaluate, "请先填写评论");
        } else {
            showLoadingDialog();
            // The user id comes from the loginId entry of the info preferences; the loading dialog
            // shown above is hidden in both callbacks.
            HttpManager.getInstance().sendProductComment(TravelApplication.getSharedPreferences("info").getString("loginId", ""),
                    product.getProductId(), editEvaluate.getEditableText().toString(),start,
                    commentSubscriber);
        }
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
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;

            case R.id.text_action:
                sendComment();
                break;
        }
    }
}
