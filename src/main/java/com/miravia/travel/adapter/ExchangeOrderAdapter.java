/*
 * Shows exchange orders in a RecyclerView, one row per OrderInfo, with state, cover, name, point
 * cost, order time and a logistics button. All of these are taken from the order's first product.
 * onCreateViewHolder inflates the row and binds its views through ButterKnife. onBindViewHolder
 * passes those views to fillData, sets the cost text and attaches the tap that opens the order
 * detail screen. Tapping the logistics button requests the shipment's express info over HTTP and
 * shows it in a dimmed full-screen popup. The subscriber and popup from the latest tap are kept in
 * fields shared by all rows.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.ExchangeOrderDetailActivity;
import com.miravia.travel.bean.ExpressInfo;
import com.miravia.travel.bean.OrderInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.CalculateUtil;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.TimeHelper;
import com.miravia.travel.widget.BackgroundDarkPopupWindow;

import java.util.Date;
import java.util.List;

public class ExchangeOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater inflater = null;
    private Context mContext;
    /**
     * Held by reference to the caller's list, not a copy. It is read by getItemCount and
     * onBindViewHolder, so outside changes appear only after a notify call.
     */
    private List<OrderInfo> orderInfoList;
    /**
     * Replaced on every logistics tap, so only the most recent request's subscriber is held.
     */
    private HttpSubscriber httpSubscriber;
    /**
     * Holds the popup from the latest successful express lookup; each later lookup overwrites it.
     */
    private BackgroundDarkPopupWindow mPopupWindow;

    public ExchangeOrderAdapter(Context context, List<OrderInfo> data) {
        mContext = context;
        this.orderInfoList = data;
        inflater = LayoutInflater.from(mContext);
    }

    public List<OrderInfo> getOrderInfoList() {
        return this.orderInfoList;
    }

    /**
     * Swaps in a new list and redraws every row. Passing null leaves the list showing nothing,
     * because getItemCount returns 0 for null.
     */
    public void refreshList(List<OrderInfo> list) {
        this.orderInfoList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_exchange_order, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    /**
     * Fills one row from the order's first product. For productType "1", status 1 has its own
     * label and no logistics button, and status 2 shows the button with its click handler.
     * Statuses 3 and 4 share one label, and 6 has another. For productType "2" the button stays
     * hidden, statuses 1 and 2 share a label, as do 3 and 4, and 6 has its own. Any other type or
     * status leaves the state text empty.
     */
    private void fillData(OrderInfo orderInfo, AppCompatTextView stateText, AppCompatImageView coverImage, AppCompatTextView orderNameText, AppCompatTextView integralText, AppCompatTextView dateText, AppCompatTextView textLogistics) {
        if (orderInfo.getProductList() != null && orderInfo.getProductList().size() > 0) {
            // The cover URL is the fixed prefix followed by the first product's picImg. The
            // placeholder image shows while the load is in progress.
            GlideApp.with(mContext)
                    .load("http://images.example/files" + orderInfo.getProductList().get(0).getPicImg())
                    .centerCrop()
                    .placeholder(R.mipmap.test_image_cover)
                    .into(coverImage);
            // For three products whose first is named A, this reads A等3件商品. The count is the size
            // of the whole list, which includes the first product.
            orderNameText.setText(orderInfo.getProductList().get(0).getProductName() + "等" + orderInfo.getProductList().size() + "件商品");

        }
        // Rows are recycled, so the logistics button and state text are reset before the branches.
        // Without this reset, a row that once showed a status 2 order would keep the button when
        // reused for another order.
        textLogistics.setVisibility(View.GONE);
        stateText.setText("");
        if (orderInfo.getProductList().get(0).getProductType().equals("1")) {
            if (orderInfo.getProductList().get(0).getStatus() == 1) {
//                待发货
                textLogistics.setVisibility(View.GONE);
                stateText.setText("待发货");
            } else if (orderInfo.getProductList().get(0).getStatus() == 2) {
//                待收货
                textLogistics.setVisibility(View.VISIBLE);
                // The listener is set only for status 2. It captures this order, so the lookup
                // uses the order shown when the row was last bound.
                textLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // On success the express details are drawn into a new popup. On failure
                        // the returned message is shown as a short toast.
                        httpSubscriber = new HttpSubscriber(new OnResultCallBack<ExpressInfo>() {
                            @Override
                            public void onSuccess(ExpressInfo o) {

                                View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_express_detail, null);
                                mPopupWindow = new BackgroundDarkPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                // The back button closes this captured popup, not whatever
                                // mPopupWindow points to when the button is tapped. A later lookup
                                // therefore cannot redirect the dismissal.
                                final BackgroundDarkPopupWindow popupWindow = mPopupWindow;
                                mPopupWindow.setFocusable(true);
                                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                                mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);


                                contentView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        popupWindow.dismiss();
                                    }
                                });

                                TextView express_name = (TextView) contentView.findViewById(R.id.express_name);
                                express_name.setText(o.getExpressName());
                                TextView track_number = (TextView) contentView.findViewById(R.id.track_number);
                                track_number.setText(o.getTrackNumber());
                                ListView listView = (ListView) contentView.findViewById(R.id.express_list);
                                // The response's trace list feeds ExpressListAdapter, which draws
                                // one line per trace.
                                ExpressListAdapter expressListAdapter = new ExpressListAdapter(mContext, o.getExpressInfo().getTraces());
                                listView.setAdapter(expressListAdapter);
                                expressListAdapter.notifyDataSetChanged();


                                mPopupWindow.setDarkStyle(-1);
                                // The overlay colour is black with alpha 0xa0 out of 0xff, so the
                                // screen behind shows through dimmed.
                                mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                                mPopupWindow.resetDarkPosition();
                                mPopupWindow.darkFillScreen();


                                // textLogistics only supplies the window to attach to. The popup
                                // is centred with no offset.
                                mPopupWindow.showAtLocation(textLogistics, Gravity.CENTER, 0, 0);


                            }

                            @Override
                            public void onError(int code, String errorMsg) {
                                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        });


                        // The user id is read from the "info" preferences under loginId, with an
                        // empty string if it is absent. The first product's order product id
                        // selects the shipment.
                        HttpManager.getInstance().getOrderExpressInfo(httpSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""), orderInfo.getProductList().get(0).getOrderProductId());
                    }
                });
                stateText.setText("待收货");
            } else if (orderInfo.getProductList().get(0).getStatus() == 3) {
//                已完成
                textLogistics.setVisibility(View.GONE);
                stateText.setText("已完成");
            } else if (orderInfo.getProductList().get(0).getStatus() == 4) {
//                已完成
                textLogistics.setVisibility(View.GONE);
                stateText.setText("已完成");
            } else if (orderInfo.getProductList().get(0).getStatus() == 6) {
//                已过期
                textLogistics.setVisibility(View.GONE);
                stateText.setText("已过期");
            }
        } else if (orderInfo.getProductList().get(0).getProductType().equals("2")) {
            textLogistics.setVisibility(View.GONE);
            if (orderInfo.getProductList().get(0).getStatus() == 1) {
                stateText.setText("待使用");
            } else if (orderInfo.getProductList().get(0).getStatus() == 2) {
                stateText.setText("待使用");
            } else if (orderInfo.getProductList().get(0).getStatus() == 3) {
                stateText.setText("已使用");
            } else if (orderInfo.getProductList().get(0).getStatus() == 4) {
                stateText.setText("已使用");
            } else if (orderInfo.getProductList().get(0).getStatus() == 6) {
                stateText.setText("已过期");
            }
        } else {
            stateText.setText("");
        }


        // createTime is treated as epoch milliseconds, formatted, and inserted into the
        // lab_place_order_time string.
        dateText.setText(mContext.getString(R.string.lab_place_order_time, TimeHelper.formatDateDetail(new Date(orderInfo.getCreateTime()))));


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ChildViewHolder instances.
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        OrderInfo orderInfo = orderInfoList.get(position);
        fillData(orderInfo, childViewHolder.textState, childViewHolder.imageCover, childViewHolder.textOrderName, childViewHolder.textIntegral, childViewHolder.textDate, childViewHolder.textLogistics);
        // For a score of 100 this gives "消耗100星星豆", length 8. The range passed below is 2 to
        // 8-3=5, so it starts after the two-character prefix.
        String integralStr = "消耗" + orderInfo.getProductList().get(0).getProductScore() + "星星豆";
        childViewHolder.textIntegral.setText(CalculateUtil.formatCount(mContext, integralStr, -1, R.color.colorFontPink, 2, integralStr.length() - 3));
        // Passes the order id as orderNo and the seller name as storeName, for use when the row is
        // tapped.
        childViewHolder.skipToDetail(orderInfo.getOrderId(), orderInfo.getSellerName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws nothing instead of failing.
        return orderInfoList != null ? orderInfoList.size() : 0;
    }

    /**
     * The annotated fields are filled by ExchangeOrderAdapter$ChildViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor. They must be filled before onBindViewHolder reads
     * them.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearItem)
        LinearLayout linearItem;
        @BindView(R.id.text_state)
        AppCompatTextView textState;
        @BindView(R.id.linear_info)
        LinearLayout linearInfo;
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_order_name)
        AppCompatTextView textOrderName;
        @BindView(R.id.text_integral)
        AppCompatTextView textIntegral;
        @BindView(R.id.text_date)
        AppCompatTextView textDate;
        @BindView(R.id.text_logistics)
        AppCompatTextView textLogistics;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each bind replaces the item's click listener, so a recycled row opens the order it
         * currently shows. The listener starts ExchangeOrderDetailActivity with orderNo and
         * storeName in a Bundle.
         */
        public void skipToDetail(String orderNo, String storeName) {
            linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("跳转");
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderNo);
                    bundle.putString("storeName", storeName);
                    IntentUtil.skipWithParams(mContext, ExchangeOrderDetailActivity.class, bundle);
                }
            });
        }
    }
}
