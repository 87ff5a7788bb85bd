/*
 * Collects an amount for an offline payment whose details arrive as a "~"-separated scanResult
 * extra. The third field chooses the mode: "0" offers the wxpay and alipay rows, and anything else
 * offers the integral row. Confirm calls payOffLineOrder and routes the reply to one of two
 * subscribers, which pass it to the inherited wxpay or alipay method. Once the PayActivity base
 * calls paySuccess, payComplete forwards the details to PayCompleteForQcodeActivity and closes
 * this screen.
 */
package com.miravia.travel.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.PayActivity;
import com.miravia.travel.bean.WxPayParamBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;

/**
 *线下支付金额
 */
public class InputAmountActivity extends PayActivity {

    private RelativeLayout relative_integral;
    private RelativeLayout relative_wxpay;
    private RelativeLayout relative_alipay;
    private EditText edit_text;
    private TextView confirm_alipay;
    private CheckBox wxpay;
    private CheckBox alipay;
    private HttpSubscriber wxpaySubscriber;
    private HttpSubscriber alipaySubscriber;
    /**
     * Starts at 0, so confirm takes the alipay route until the wxpay row is tapped.
     */
    private int pay_type=0; // 1 表示微信支付  ,0 表示支付宝支付

    private String sourStr;
    /**
     * Field 0 goes into the order request, field 1 is shown and forwarded, and field 2 picks the
     * mode. split drops trailing empty strings, so "a~b~" yields only two fields and onCreate
     * throws at index 2. A missing extra throws at split.
     */
    private String[] sourceStrArray;
    private StringBuffer sb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_amount);
        sourStr = getIntent().getStringExtra("scanResult");

        sourceStrArray = sourStr.split("~");
        TextView textView = (TextView) findViewById(R.id.tv_name);
        textView.setText(sourceStrArray[1]);

         relative_integral = (RelativeLayout) findViewById(R.id.relative_integral);
         relative_wxpay = (RelativeLayout) findViewById(R.id.relative_wxpay);
         relative_alipay = (RelativeLayout) findViewById(R.id.relative_alipay);
         edit_text = (EditText) findViewById(R.id.edit_text);
        // Accepts digits with a decimal point; the text is sent to the server without parsing.
        edit_text.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
         confirm_alipay = (TextView) findViewById(R.id.confirm_alipay);
        wxpay = (CheckBox) findViewById(R.id.check_wxpay);
        alipay = (CheckBox) findViewById(R.id.check_alipay);
        // The wxpay box stays hidden until its row is tapped.
        wxpay.setVisibility(View.INVISIBLE);

        sb = new StringBuffer();
        relative_wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alipay.setChecked(false);
                wxpay.setChecked(true);
                wxpay.setVisibility(View.VISIBLE);
                pay_type =1;
            }
        });

        relative_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxpay.setChecked(false);
                alipay.setChecked(true);
                alipay.setVisibility(View.VISIBLE);
                pay_type =0;
            }
        });

        // This is an exact string comparison, so "00" or " 0" take the integral branch.
        if (sourceStrArray[2].equals("0")){

            relative_integral.setVisibility(View.INVISIBLE);
            relative_wxpay.setVisibility(View.VISIBLE);
            relative_alipay.setVisibility(View.VISIBLE);
            edit_text.setHint("输入消费金额");
        }else {

            relative_integral.setVisibility(View.VISIBLE);
            relative_wxpay.setVisibility(View.GONE);
            relative_alipay.setVisibility(View.GONE);
            edit_text.setHint("输入兑换积分");
        }



        confirm_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pay_type 1 sends channel code "0" with wxpaySubscriber, and pay_type 0 sends "1"
                // with alipaySubscriber. Both subscribers are assigned below, still inside
                // onCreate, so they exist before any click can arrive.
                if (pay_type ==1){

                    HttpManager.getInstance().payOffLineOrder(sourceStrArray[0],TravelApplication.getSharedPreferences("info").getString("loginId", ""), edit_text.getText().toString(),"0",wxpaySubscriber);
                }else {

                    HttpManager.getInstance().payOffLineOrder(sourceStrArray[0],TravelApplication.getSharedPreferences("info").getString("loginId", ""), edit_text.getText().toString(),"1",alipaySubscriber);
                }
            }
        });
        // The full WxPayParamBean goes to the inherited wxpay method; errors show as a short
        // toast.
        wxpaySubscriber = new HttpSubscriber<>(new OnResultCallBack<WxPayParamBean>() {
            @Override
            public void onSuccess(WxPayParamBean mWxPayParamBean) {
                wxpay(mWxPayParamBean);
            }
            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

        // The alipay route reuses WxPayParamBean but passes on only its sign.
        alipaySubscriber = new HttpSubscriber<>(new OnResultCallBack<WxPayParamBean>() {
            @Override
            public void onSuccess(WxPayParamBean mWxPayParamBean) {
                alipay(mWxPayParamBean.getSign());
            }

            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    protected void paySuccess() {
        super.paySuccess();
        // Only success leads to payComplete; payFail adds nothing to the base behaviour.
        payComplete();
    }

    @Override
    protected void payFail() {
        super.payFail();
    }

    private void payComplete(){
        if (sourceStrArray != null && sourceStrArray.length >= 2) {

            // Forwards the displayed name, the raw amount text and the mode field, then finishes
            // so that back does not return to this form.
            Intent intent = new Intent(getApplicationContext(), PayCompleteForQcodeActivity.class);
            intent.putExtra("scanResult", sourceStrArray[1]);
            intent.putExtra("money",edit_text.getText().toString());
            intent.putExtra("type",sourceStrArray[2]);
            startActivity(intent);
            InputAmountActivity.this.finish();
        }
    }

}
