/*
 * Shows one refund or after-sales order from values passed in the launching intent, and lets the
 * user call a phone number or go back. onCreate reads eight string extras and finds the views by
 * id. It then wires the call and back taps, writes the texts, and starts loading the cover image.
 * Only the image is fetched from the network.
 */
package com.miravia.travel.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravia.travel.R;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.utils.GlideApp;

public class OutOrderDetailActivity extends AppCompatActivity {

    /**
     * Values copied from the intent extras. Each is null when the intent has no extras at all, and
     * an empty string when only its own key is missing.
     */
    private String productname, storeName, state, imageView, time, cause, call,
            amount;
    private ImageView back;
    private AppCompatImageView ima;
    private AppCompatTextView text_state, text_title, text_order_name, text_amount, text_date, cause_text;
    private TextView phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_out_order_detail);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString with a default returns "" for a missing key, so that field shows empty
            // text.
            productname = bundle.getString("productname", "");
            storeName = bundle.getString("storeName", "");
            state = bundle.getString("state", "");
            imageView = bundle.getString("imageView", "");
            time = bundle.getString("time", "");
            cause = bundle.getString("cause", "");
            call = bundle.getString("call", "");
            amount = bundle.getString("amount", "");
        }
        back = (ImageView) findViewById(R.id.back);
        ima = (AppCompatImageView) findViewById(R.id.image_cover);
        text_state = (AppCompatTextView) findViewById(R.id.text_state);
        text_title = (AppCompatTextView) findViewById(R.id.text_title);
        text_order_name = (AppCompatTextView) findViewById(R.id.text_order_name);
        text_amount = (AppCompatTextView) findViewById(R.id.text_amount);
        text_date = (AppCompatTextView) findViewById(R.id.text_date);
        cause_text = (AppCompatTextView) findViewById(R.id.cause);
        phone = (TextView) findViewById(R.id.call);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // An empty call value yields the bare URI tel: with no number.
                Uri data = Uri.parse("tel:" + call);
                intent.setData(data);
                // Without that permission the tap asks for it and places no call yet.
                if (ActivityCompat.checkSelfPermission(OutOrderDetailActivity.this, Manifest.permission
                        .CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OutOrderDetailActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_state.setText(state);
        text_title.setText(storeName);
        text_order_name.setText(productname);
        // The reason and time get fixed labels in front (application reason, application time),
        // while state, store name, product name and amount are shown exactly as passed.
        cause_text.setText("申请原因：" + cause);
        text_date.setText("申请时间：" + time);
        text_amount.setText(amount);
        // imageView is appended to the fixed base URL with no separator added, so a path of /a.jpg
        // ends the URL in files/a.jpg. centerCrop fills the view, and the placeholder is shown
        // until the image arrives.
        GlideApp.with(OutOrderDetailActivity.this).load("http://files.example/files" + imageView)
                .centerCrop().placeholder(R.mipmap.test_image_cover).into(ima);
    }
}
