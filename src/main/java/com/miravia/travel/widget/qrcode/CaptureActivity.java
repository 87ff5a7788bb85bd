/*
 * Scans a QR code from camera frames and opens the amount screen with its text. setup shows the
 * layout and starts the first scan. Each scan either decodes a frame and hands off, or shows a
 * hint and schedules another attempt through the retry runnable, which onDestroy cancels.
 */
package com.miravia.travel.widget.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.InputAmountActivity;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.camera.CameraFrame;

import java.util.Collections;

/**
 * 扫一扫: 从相机取帧, 用 zxing 识别二维码 (未识别到则每秒重试), 识别到后把内容 (shopId~name~mode) 交给 InputAmountActivity
 */
public class CaptureActivity extends BaseActivity {

    private TextView textHint;

    /** 未识别到时过一秒再取一帧 */
    private final Runnable retry = new Runnable() {
        @Override
        public void run() {
            scan();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this screen to TravelApplication's activity list.
        TravelApplication.getInstance().addActivity(this);
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_capture);
        textHint = (TextView) findViewById(R.id.text_hint);
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after textHint is bound, since scan writes its hints there.
        scan();
    }

    private void scan() {
        CameraFrame frame = CameraFrame.capture();
        // A null frame is handled like an unreadable one: a hint, then a retry.
        if (frame == null) {
            textHint.setText("未获取到相机画面, 等待扫描...");
            textHint.postDelayed(retry, 1000);
            return;
        }
        try {
            // The character-set hint makes zxing decode the payload bytes as UTF-8.
            String text = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(frame.width, frame.height, frame.pixels))),
                    Collections.singletonMap(DecodeHintType.CHARACTER_SET, "UTF-8")).getText();
            Intent intent = new Intent(this, InputAmountActivity.class);
            intent.putExtra("scanResult", text);
            startActivity(intent);
            // Finishing keeps back navigation from returning to the scanner.
            finish();
        } catch (ReaderException e) {
            // ReaderException covers finding no code as well as checksum and format failures.
            textHint.setText("未识别到二维码, 等待扫描...");
            textHint.postDelayed(retry, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending retry, so scan can't run after the activity is destroyed.
        textHint.removeCallbacks(retry);
    }
}
