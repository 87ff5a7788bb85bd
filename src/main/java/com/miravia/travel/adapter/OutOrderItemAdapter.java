/*
 * Lists after-sales refund orders, building each row's views fresh on every getView call from the
 * order bean at that position. The status code picks the state label and decides whether the
 * cancel button shows. Tapping a row packs the order's fields into a Bundle and opens
 * OutOrderDetailActivity. Tapping cancel sends a cancel request through HttpManager with the
 * stored login id and the order id, and shows a toast only if the request fails. Each cancel tap
 * replaces the subscriber held in the shared httpSubscriber field.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.OutOrderDetailActivity;
import com.miravia.travel.bean.OutOrderListBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.TimeHelper;

import java.util.Date;
import java.util.List;

public class OutOrderItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied: getCount reads its size and every row and click handler
     * indexes into it by position.
     */
    private List<OutOrderListBean> classDatas;
    /**
     * Holds the subscriber for the most recent cancel request; each tap on any row's cancel button
     * overwrites it.
     */
    private HttpSubscriber httpSubscriber;

    public OutOrderItemAdapter(Context context, List<OutOrderListBean> classDatas) {
        this.context = context;
        this.classDatas = classDatas;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not called until a list is supplied.
        return classDatas != null ? classDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every row is built anew, so a recycled view never keeps another order's data.
        convertView = null;
        ViewHold viewHold;
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = View.inflate(context, R.layout.adapter_item_order_page_refund, null);
            TextView text_title = (TextView) convertView.findViewById(R.id.text_title);
            text_title.setText(classDatas.get(position).getShopName());
            TextView text_order_name = (TextView) convertView.findViewById(R.id.text_order_name);
            text_order_name.setText(classDatas.get(position).getProductName());
            final TextView text_state = (TextView) convertView.findViewById(R.id.text_state);
            final AppCompatTextView cancel= (AppCompatTextView) convertView.findViewById(R.id.cancel);
            // Status codes "0" to "4" map to labels, and only "0" leaves the cancel button
            // visible. Any other code sets neither the label nor the visibility, so both keep what
            // the layout defines.
            if (classDatas.get(position).getStatus().equals("0")) {
                cancel.setVisibility(View.VISIBLE);
                text_state.setText("申请中");
            } else if (classDatas.get(position).getStatus().equals("1")) {
                cancel.setVisibility(View.GONE);
                text_state.setText("退款中");
            } else if (classDatas.get(position).getStatus().equals("2")) {
                cancel.setVisibility(View.GONE);
                text_state.setText("已退款");
            } else if (classDatas.get(position).getStatus().equals("3")) {
                cancel.setVisibility(View.GONE);
                text_state.setText("拒绝");
            } else if (classDatas.get(position).getStatus().equals("4")) {
                text_state.setText("已取消");
                cancel.setVisibility(View.GONE);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image_cover);
            GlideApp.with(context).load("http://images.example/files" + classDatas.get(position).getProductImg())
                    .centerCrop()
                    .placeholder(R.mipmap.test_image_cover).into(imageView);
            TextView text_amount = (TextView) convertView.findViewById(R.id.text_amount);
            // This view is named for an amount but shows the after-sales reason; the amount goes
            // to text_actual_pay below.
            text_amount.setText(classDatas.get(position).getAfterSalesReason());
            TextView text_date = (TextView) convertView.findViewById(R.id.text_date);
            // createTime is passed to Date as epoch milliseconds before formatting.
            text_date.setText("下单时间" + TimeHelper.formatDateDetail(new Date(classDatas.get(position).getCreateTime())));
            TextView text_actual_pay = (TextView) convertView.findViewById(R.id.text_actual_pay);
            text_actual_pay.setText("申请退款金额" + classDatas.get(position).getPayAmount());
            // The handler reads classDatas at the captured position when tapped, not when built,
            // so it sees whatever item is at that index then.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productname", classDatas.get(position).getProductName());
                    bundle.putString("storeName", classDatas.get(position).getShopName());
                    // The label text shown on screen is what gets passed, so the detail screen
                    // receives the mapped status name rather than the raw code.
                    bundle.putString("state", text_state.getText().toString());
                    bundle.putString("imageView", classDatas.get(position).getProductImg());
                    bundle.putString("time", TimeHelper.formatDateDetail(new Date(classDatas.get(position).getCreateTime())));
                    bundle.putString("cause", classDatas.get(position).getAfterSalesReason());
                    bundle.putString("call", classDatas.get(position).getShopTelePhone());
                    // The amount is sent already prefixed with its label, as display text rather
                    // than a number.
                    bundle.putString("amount", "申请退款金额" + classDatas.get(position).getPayAmount());
                    IntentUtil.skipWithParams(context, OutOrderDetailActivity.class, bundle);

                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing in this adapter changes on success, so the row keeps its status
                    // until the list is reloaded elsewhere.
                    httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {

                        }

                        @Override
                        public void onError(int code, String error) {
                            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                    // The login id comes from the "info" preferences, with "" when absent.
                    // Concatenating with "" turns the order id into a String.
                    HttpManager.getInstance().cancelAfterSales(httpSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""), classDatas.get(position).getId() + "");

                }
            });

        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        return convertView;
    }

    private static class ViewHold {


    }
}
