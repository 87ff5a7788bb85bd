/*
 * Collects an after-sales request for one order and sends it to the server. The order id comes
 * from the launching intent's extras. Three rows each open a dimmed, centered popup. Each option
 * writes a fixed label into a TextView, and the type and received-state options also set the int
 * fields type and re. The picture button opens the gallery picker, and onActivityResult shows the
 * chosen image back on that button. Confirm sends the stored loginId, the order id, those choices
 * and the typed message to HttpManager.applyAfterSales once every choice is made, and the screen
 * closes on either outcome.
 */
package com.miravia.travel.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.widget.BackgroundDarkPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Extends plain Activity rather than BaseActivity, so onCreate sets the immersive status bar, the
 * content view and every listener itself.
 */
public class RefundActivity extends Activity {


    /**
     * Shows the chosen cause. Its text is the value sent as the cause, and it is also the test for
     * a missing choice: submission is refused while it still equals "请选择".
     */
    private TextView text_cause;
    /**
     * Shared by the three selection popups. Each row click replaces it with a new window, and the
     * option listeners dismiss through this field, so they close whichever popup was created last.
     */
    private BackgroundDarkPopupWindow mPopupWindow;
    private RelativeLayout cause;

    /**
     * Set only by the type popup: 0 for refund only, 1 for return and refund. It stays at -1 if
     * the popup is never used.
     */
    private int type = -1;
    /**
     * Set only by the received-state popup: 1 when received, 0 when not. Like type, it is -1 until
     * a choice is made.
     */
    private int re = -1;
    /**
     * Order id read from the extras key "id". It is "" when the extras lack that key and stays
     * null when the intent has no extras; either value is sent as it is.
     */
    private String id;
    private TextView config;
    private EditText message;
    private ImageView add;
    /**
     * Replaced by a new subscriber on each accepted confirm click.
     */
    private HttpSubscriber httpSubscriber;
    private TextView text_state;
    private TextView text_type;
    private RelativeLayout type_re;
    private RelativeLayout state_re;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_refund);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id", "");
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        text_cause=(TextView)findViewById(R.id.text_cause);
        config=(TextView)findViewById(R.id.cofim);
        message=(EditText)findViewById(R.id.message);
        text_state=(TextView)findViewById(R.id.text_state);
        text_type=(TextView)findViewById(R.id.text_type);
        type_re=(RelativeLayout) findViewById(R.id.type);
        state_re=(RelativeLayout) findViewById(R.id.state);
        cause=(RelativeLayout) findViewById(R.id.cause);
        add=(ImageView) findViewById(R.id.add);

        // Opens the gallery to pick an image, with cropping and compression to at most 300 KB. The
        // result returns through onActivityResult, whose case 188 must match the forResult code
        // used here.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(RefundActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .compressGrade(4)
                        .previewImage(true)
                        .isCamera(false)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(true)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .compress(true)
                        .isGif(false)
                        .openClickSound(false)
                        .previewEggs(true)
                        .compressMaxKB(300)
                        .forResult(188);
            }
        });
        // Cause picker: each of the five options closes the popup and writes its fixed label into
        // text_cause, which confirm later sends. Dismissing the popup without choosing keeps the
        // previous label.
        cause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                View wh_sex = LayoutInflater.from(RefundActivity.this).inflate(R.layout.activity_refund_cause, null);
                mPopupWindow = new BackgroundDarkPopupWindow(wh_sex, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setFocusable(true);
                // A non-null background is set so the focusable popup can close on an outside
                // touch or the back key.
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

                wh_sex.findViewById(R.id.m).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        text_cause.setText("卖家发错货");
                    }
                });

                wh_sex.findViewById(R.id.g).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mPopupWindow.dismiss();
                        text_cause.setText("假冒品牌");
                    }
                });
                wh_sex.findViewById(R.id.a).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mPopupWindow.dismiss();
                        text_cause.setText("七天无理由退换");
                    }
                });
                wh_sex.findViewById(R.id.b).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mPopupWindow.dismiss();
                        text_cause.setText("空包裹/少货");
                    }
                });
                wh_sex.findViewById(R.id.c).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mPopupWindow.dismiss();
                        text_cause.setText("尺寸大小与描述不符");
                    }
                });

                // All three popups use the same overlay: a translucent black (alpha a0 in the ARGB
                // string) filling the screen behind the window.
                mPopupWindow.setDarkStyle(-1);
                mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                mPopupWindow.resetDarkPosition();
                mPopupWindow.darkFillScreen();

                mPopupWindow.showAtLocation(type_re, Gravity.CENTER, 0, 0);
            }
        });
        // Type picker: option m sets type to 0 and option g sets it to 1, alongside the label in
        // text_type. Only these two values or the initial -1 can ever reach the request.
        type_re.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                View wh_sex = LayoutInflater.from(RefundActivity.this).inflate(R.layout.activity_refund_type, null);
                mPopupWindow = new BackgroundDarkPopupWindow(wh_sex, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

                wh_sex.findViewById(R.id.m).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mPopupWindow.dismiss();
                        text_type.setText("仅退款");
                        type=0;
                    }
                });
                wh_sex.findViewById(R.id.g).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mPopupWindow.dismiss();
                        text_type.setText("退货退款");
                        type=1;
                    }
                });


                mPopupWindow.setDarkStyle(-1);
                mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                mPopupWindow.resetDarkPosition();
                mPopupWindow.darkFillScreen();

                mPopupWindow.showAtLocation(type_re, Gravity.CENTER, 0, 0);
            }
        });
        // Received-state picker: option m sets re to 1 and option g sets it to 0, the reverse of
        // the type popup's mapping for the same option ids.
        state_re.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                View wh_sex = LayoutInflater.from(RefundActivity.this).inflate(R.layout.activity_refund_status, null);
                mPopupWindow = new BackgroundDarkPopupWindow(wh_sex, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

                wh_sex.findViewById(R.id.m).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mPopupWindow.dismiss();
                        text_state.setText("已收到");
                        re=1;
                    }
                });
                wh_sex.findViewById(R.id.g).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mPopupWindow.dismiss();
                        text_state.setText("未收到");
                        re=0;
                    }
                });


                mPopupWindow.setDarkStyle(-1);
                mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                mPopupWindow.resetDarkPosition();
                mPopupWindow.darkFillScreen();

                mPopupWindow.showAtLocation(state_re, Gravity.CENTER, 0, 0);
            }
        });

        // A click while any of the three choices is still missing does nothing and shows no
        // message.
        config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The type and received state must both have been chosen, and the cause label must
                // differ from the placeholder text, before the request goes out.
                if(type!=-1&&re!=-1&&!text_cause.getText().toString().equals("请选择")){

                    // A new callback pair is built for each request, and both outcomes end the
                    // activity.
                    httpSubscriber=new HttpSubscriber<>(new OnResultCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            // Shows the server result through its toString, then closes the
                            // screen.
                            Toast.makeText(RefundActivity.this,o.toString(),Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            // A failure also closes the screen after a fixed toast, so retrying
                            // means opening the activity again. The code and errorMsg are not
                            // shown.
                            Toast.makeText(RefundActivity.this,"退款失败",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                    // Argument order: stored loginId ("" if none saved), order id, re, type, the
                    // cause label text, then the free-text message.
                    HttpManager.getInstance()
                            .applyAfterSales(TravelApplication.getSharedPreferences("info")
                                    .getString("loginId", ""),id,String.valueOf(re),
                                    String.valueOf(type),text_cause.getText().toString(),
                                    message.getText().toString(),httpSubscriber);

                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under request code 188 is handled. A cancelled picker or any
        // other code leaves the add button unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media=null;
                    if(selectList!=null){
                        // Only the first selected item is used. Its compressed file path is loaded
                        // into the add button, with the default avatar drawable shown until
                        // loading completes.
                        media=selectList.get(0);
                        GlideApp.with(this).load(media.getCompressPath())
                                .placeholder(R.mipmap.avatar_default)
                                .into(add);
                    }


                    break;
            }
        }
    }
}
