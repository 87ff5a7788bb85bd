/*
 * Shows a user's orders as RecyclerView rows, with one layout per order status, and wires each
 * row's buttons to order actions. getItemViewType returns the first product's status, and
 * onCreateViewHolder turns that number into one of four holder types. onBindViewHolder fills the
 * shared fields through fillData and then adds click handlers for that status. Those handlers call
 * HttpManager with the loginId from the "info" preferences, then show a toast, start an activity
 * or open a popup, and most also send the same local broadcast Intent. Each handler depends on
 * onCreateViewHolder having run first, because only that method sets localBroadcastManager.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.miravia.travel.activitys.EvaluateActivity;
import com.miravia.travel.activitys.OrderActivity;
import com.miravia.travel.activitys.OrderDetailActivity;
import com.miravia.travel.activitys.RefundActivity;
import com.miravia.travel.bean.ExpressInfo;
import com.miravia.travel.bean.OrderInfo;
import com.miravia.travel.bean.WxPayParamBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.TimeHelper;
import com.miravia.travel.widget.BackgroundDarkPopupWindow;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Holds the current order list and state shared by all rows. That state is a single reusable
 * Intent, the broadcast manager, and the last HTTP subscriber and popup created by a click, each
 * replaced by the next click of its kind.
 */
public class OrderPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Subscriber for the latest payForOrder request. Both pay buttons assign it, so a second tap
     * replaces the reference to the first.
     */
    private HttpSubscriber PayhttpSubscriber;
    /**
     * Popup built by the latest successful express lookup; the back button inside it dismisses it
     * through this field.
     */
    private BackgroundDarkPopupWindow mPopupWindow;
    /**
     * 未付款
     */
    public static final int ORDER_NOT_PAY = 0;

    /**
     * These values equal the status codes stored on an order's first product, because
     * getItemViewType returns that status unchanged. fillData labels the same eight codes, 0 to 7.
     */
    public static final int ORDER_NOT_USED = 1;

    public static final int ORDER_USED = 2;

    public static final int ORDER_REFUND = 3;

    public static final int ORDER_COMPLE = 4;

    public static final int ORDER_COMPLE2 = 5;

    public static final int ORDER_COMPLE3 = 6;

    public static final int ORDER_CANCEL = 7;  // 取消

    /**
     * Created from the constructor's context and used for every row. Cells are inflated against
     * the parent with attachToRoot false, so RecyclerView attaches them itself.
     */
    private LayoutInflater mLayoutInflater = null;

    private Context mContext;
    /**
     * Backing data, which may be null; getItemCount then reports zero rows. Each order must carry
     * at least one product, since the type and fill code read element 0 directly.
     */
    private List<OrderInfo> orderInfoList;
    /**
     * Subscriber for the latest cancel, express or confirm request, replaced on each such click.
     */
    private HttpSubscriber httpSubscriber;
    /**
     * Fetched in onCreateViewHolder from the parent's context. The click handlers built during
     * binding rely on it already being set.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * One Intent instance serves every broadcast from this adapter. putExtra sets the same true
     * boolean each time, so repeated sends carry identical content.
     */
    final Intent intent = new Intent("com.xfhy.casualweather.LOCAL_BROADCAST");


    /**
     * Keeps the given list by reference, so later changes to that list show up only after a notify
     * call such as refreshList.
     */
    public OrderPageAdapter(Context context, List<OrderInfo> orderInfoList) {
        this.mContext = context;
        this.orderInfoList = orderInfoList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the same list object the adapter reads, not a copy.
     */
    public List<OrderInfo> getOrderInfoList() {
        return orderInfoList;
    }

    /**
     * Swaps the backing list and redraws all rows. notifyDataSetChanged gives no per-item
     * animation and rebinds every visible holder.
     */
    public void refreshList(List<OrderInfo> orderInfoList) {
        this.orderInfoList = orderInfoList;
        notifyDataSetChanged();
    }

    /**
     * Maps a status view type to a layout and holder. Type 0 gets the not-pay holder, types 1 and
     * 2 share the not-use holder and layout, type 3 gets the done holder, and types 4 to 7 share
     * the refund holder and layout.
     */
    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View cell = null;
        RecyclerView.ViewHolder holder = null;
        LogUtils.e("类型-->" + viewType);
        // Set again each time a holder is created. LocalBroadcastManager.getInstance returns one
        // shared instance, so repeated calls are harmless, and it must be set before any bound
        // click handler broadcasts.
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        switch (viewType) {

            case ORDER_NOT_PAY:
                cell = mLayoutInflater.inflate(R.layout.adapter_item_order_page_not_pay, parent, false);
                holder = new ChildNotPayViewHolder(cell);
                break;
            case ORDER_NOT_USED:
                cell = mLayoutInflater.inflate(R.layout.adapter_item_order_page_not_use, parent, false);
                holder = new OrderPageAdapter.ChildNotUseViewHolder(cell);
                break;

            // Type 2 reuses the not-use layout and holder; only onBindViewHolder tells the two
            // types apart.
            case ORDER_USED:
                cell = mLayoutInflater.inflate(R.layout.adapter_item_order_page_not_use, parent, false);
                holder = new OrderPageAdapter.ChildNotUseViewHolder(cell);
                break;

            // Type 3 inflates the done layout, whose holder adds the integral and evaluate views
            // used by the ORDER_REFUND bind branch.
            case ORDER_REFUND:
                cell = mLayoutInflater.inflate(R.layout.adapter_item_order_page_done, parent, false);
                holder = new OrderPageAdapter.ChildDoneViewHolder(cell);
                break;

            // Types 4 through 7 all share the refund layout and holder, and bind through the same
            // branch, which only calls fillData.
            case ORDER_COMPLE:
                cell = mLayoutInflater.inflate(R.layout.adapter_item_order_page_refund, parent, false);
                holder = new OrderPageAdapter.ChildRefundViewHolder(cell);
                break;
            case ORDER_COMPLE2:
                cell = mLayoutInflater.inflate(R.layout.adapter_item_order_page_refund, parent, false);
                holder = new OrderPageAdapter.ChildRefundViewHolder(cell);
                break;
            case ORDER_COMPLE3:
                cell = mLayoutInflater.inflate(R.layout.adapter_item_order_page_refund, parent, false);
                holder = new OrderPageAdapter.ChildRefundViewHolder(cell);
                break;
            //取消
            case ORDER_CANCEL:
                cell = mLayoutInflater.inflate(R.layout.adapter_item_order_page_refund, parent, false);
                holder = new OrderPageAdapter.ChildRefundViewHolder(cell);
                break;
            default:
                break;
        }

        return holder;
    }

    /**
     * Looks up the order by position, then branches on the holder's stored view type rather than
     * recomputing it. That way the cast in each branch matches the holder onCreateViewHolder built
     * for the same type.
     */
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        OrderInfo orderInfo = orderInfoList.get(position);
        LogUtils.e("当前类型-->" + holder.getItemViewType());
        // Listeners are attached anew on each bind, and setOnClickListener replaces the previous
        // one. A recycled holder therefore acts on the orderInfo captured at its latest bind.
        switch (holder.getItemViewType()) {
            case ORDER_NOT_PAY:
                ChildNotPayViewHolder notPayViewHolder = (ChildNotPayViewHolder) holder;
                //填充数据
                fillData(orderInfo, notPayViewHolder.textTitle, notPayViewHolder.textState, notPayViewHolder.imageCover, notPayViewHolder.textOrderName,
                        notPayViewHolder.textAmount, notPayViewHolder.textDate, notPayViewHolder.textActualPay, notPayViewHolder.linearInfo);
                // Cancel sends a cancelOrder request for this order id, and both the success and
                // error paths then send the shared broadcast.
                notPayViewHolder.cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        httpSubscriber = new HttpSubscriber(new OnResultCallBack<String>() {
                            @Override
                            public void onSuccess(String info) {
                                Toast.makeText(mContext,"成功取消订单",0).show();
                                intent.putExtra("query_city", true);
                                localBroadcastManager.sendBroadcast(intent);
                            }

                            @Override
                            public void onError(int code, String message) {
                                // The error path still treats a message equal to "success" as a
                                // completed cancel and shows the success toast; any other message
                                // shows the failure toast. Toast duration 0 is Toast.LENGTH_SHORT.
                                if (message.equals("success")){
                                    Toast.makeText(mContext,"成功取消订单",0).show();
                                }else {
                                    Toast.makeText(mContext,"未取消订单",0).show();
                                }
                                intent.putExtra("query_city", true);
                                localBroadcastManager.sendBroadcast(intent);
                            }
                        });
                        // The user id is read from the "info" shared preferences at click time, so
                        // a login change after binding is picked up.
                        HttpManager.getInstance().cancelOrder(httpSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""), orderInfo.getOrderId());
                    }
                });
                // tvWxpay calls payForOrder with "0" as the last argument and hands the returned
                // WxPayParamBean to OrderActivity.wxpay. tvAlipay below sends "1" and passes only
                // the bean's sign to alipay.
                notPayViewHolder.tvWxpay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PayhttpSubscriber = new HttpSubscriber(new OnResultCallBack<WxPayParamBean>() {
                            // Casting mContext to OrderActivity requires that this adapter was
                            // built with that activity as its context. Any other context throws
                            // ClassCastException when a payment request succeeds.
                            @Override
                            public void onSuccess(WxPayParamBean info) {
                                ((OrderActivity) mContext).wxpay(info);
                            }

                            // Payment failures only show the server message; unlike cancel, they
                            // send no broadcast.
                            @Override
                            public void onError(int code, String message) {
                                Toast.makeText(mContext,message,0).show();
                            }
                        });
                        HttpManager.getInstance().payForOrder(PayhttpSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""), orderInfo.getOrderId(), "0");
                    }
                });
                notPayViewHolder.tvAlipay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PayhttpSubscriber = new HttpSubscriber(new OnResultCallBack<WxPayParamBean>() {
                            @Override
                            public void onSuccess(WxPayParamBean info) {
                                ((OrderActivity) mContext).alipay(info.getSign());
                            }

                            @Override
                            public void onError(int code,String message) {
                                Toast.makeText(mContext,message,0).show();
                            }
                        });
                        HttpManager.getInstance().payForOrder(PayhttpSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""), orderInfo.getOrderId(), "1");
                    }
                });
                break;
            case ORDER_NOT_USED:
                ChildNotUseViewHolder notUseViewHolder = (ChildNotUseViewHolder) holder;
                //填充数据
                fillData(orderInfo, notUseViewHolder.textTitle, notUseViewHolder.textState, notUseViewHolder.imageCover, notUseViewHolder.textOrderName,
                        notUseViewHolder.textAmount, notUseViewHolder.textDate, notUseViewHolder.textActualPay, notUseViewHolder.linearInfo);
                // textEvaluate is shown only while the first product's afterSalesStatus is 0, and
                // any non-zero value hides it. Tapping it opens RefundActivity.
                if (orderInfo.getProductList().get(0).getAfterSalesStatus() != 0) {
                    notUseViewHolder.textEvaluate.setVisibility(View.GONE);

                } else {
                    notUseViewHolder.textEvaluate.setVisibility(View.VISIBLE);
                }
                notUseViewHolder.textEvaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // RefundActivity receives only the first product's order-product id, under
                        // the key "id". The broadcast goes out right after the activity is
                        // started, not after it finishes.
                        bundle.putString("id", orderInfo.getProductList().get(0).getOrderProductId());
                        IntentUtil.skipWithParams(mContext, RefundActivity.class, bundle);
                        intent.putExtra("query_city", true);
                        localBroadcastManager.sendBroadcast(intent);
                    }
                });

                // The integral text uses the first product's price truncated toward zero by the
                // int cast, e.g. 88.9 gives 88. In this branch the text is filled but then hidden.
                notUseViewHolder.textIntegral.setText("生成" + (int) orderInfo.getProductList().get(0).getProductPrice() + "星星豆");
                notUseViewHolder.textIntegral.setVisibility(View.GONE);
                // Product type "1" turns on both express buttons and other types turn them off.
                // equals is called on the type, so it must not be null.
                if (orderInfo.getProductList().get(0).getProductType().equals("1")) {
                    notUseViewHolder.see.setVisibility(View.VISIBLE);
                    notUseViewHolder.confirm.setVisibility(View.VISIBLE);
                } else {
                    notUseViewHolder.see.setVisibility(View.GONE);
                    notUseViewHolder.confirm.setVisibility(View.GONE);
                }
                notUseViewHolder.see.setVisibility(View.GONE);
                // see fetches express info for the first product and, on success, builds a
                // full-screen popup listing its tracking traces.
                notUseViewHolder.see.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        httpSubscriber = new HttpSubscriber(new OnResultCallBack<ExpressInfo>() {
                            @Override
                            public void onSuccess(ExpressInfo info) {
                                // Inflated with a null parent because the view belongs to the
                                // popup, not to the RecyclerView.
                                View popupWindowView = LayoutInflater.from(mContext).inflate(R.layout.popup_express_detail, null);

                                //内容，宽度，高度
                                mPopupWindow = new BackgroundDarkPopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                // A focusable popup receives key events such as back; the empty
                                // BitmapDrawable gives it a non-null background.
                                mPopupWindow.setFocusable(true);
                                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                                mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                                popupWindowView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPopupWindow.dismiss();
                                    }
                                });
                                TextView express_name = popupWindowView.findViewById(R.id.express_name);
                                express_name.setText(info.getExpressName());
                                TextView track_number = popupWindowView.findViewById(R.id.track_number);
                                track_number.setText(info.getTrackNumber());
                                ListView listView = popupWindowView.findViewById(R.id.express_list);
                                // The traces list comes from the nested express info object, and
                                // ExpressListAdapter renders it in the popup's ListView.
                                ExpressListAdapter expressListAdapter = new ExpressListAdapter(mContext, info.getExpressInfo().getTraces());
                                listView.setAdapter(expressListAdapter);
                                expressListAdapter.notifyDataSetChanged();
                                // The dark-style calls on BackgroundDarkPopupWindow all run before
                                // showAtLocation. showAtLocation centres the popup, with the
                                // tapped see view supplying its window.
                                mPopupWindow.setDarkStyle(-1);
                                mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                                mPopupWindow.resetDarkPosition();
                                mPopupWindow.darkFillScreen();
                                mPopupWindow.showAtLocation(notUseViewHolder.see, Gravity.CENTER, 0, 0);
                                intent.putExtra("query_city", true);
                                localBroadcastManager.sendBroadcast(intent);
                            }

                            @Override
                            public void onError(int code, String message) {
                                Toast.makeText(mContext, message, 0).show();
                            }
                        });
                        // Express info and receipt confirmation are keyed by the first product's
                        // order-product id, not by the order id that cancel and payment use.
                        HttpManager.getInstance().getOrderExpressInfo(httpSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""), orderInfo.getProductList().get(0).getOrderProductId());
                    }
                });
                notUseViewHolder.confirm.setVisibility(View.GONE);
                // confirm calls confirmReceive for the first product and broadcasts after both
                // success and error, showing the server message on error.
                notUseViewHolder.confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        httpSubscriber = new HttpSubscriber(new OnResultCallBack<String>() {
                            @Override
                            public void onSuccess(String info) {
                                Toast.makeText(mContext, "确认收货成功", 0).show();
                                intent.putExtra("query_city", true);
                                localBroadcastManager.sendBroadcast(intent);
                            }

                            @Override
                            public void onError(int code, String message) {
                                Toast.makeText(mContext, message, 0).show();
                                intent.putExtra("query_city", true);
                                localBroadcastManager.sendBroadcast(intent);
                            }
                        });
                        HttpManager.getInstance().confirmReceive(httpSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""), orderInfo.getProductList().get(0).getOrderProductId());
                    }
                });
                break;
            // Used orders share the not-use holder and repeat its handlers. Here, though, the
            // integral text stays visible, product type alone decides whether see and confirm
            // show, and the express error path also broadcasts.
            case ORDER_USED:
                ChildNotUseViewHolder childNotUseViewHolder = (ChildNotUseViewHolder) holder;
                //填充数据
                fillData(orderInfo, childNotUseViewHolder.textTitle, childNotUseViewHolder.textState, childNotUseViewHolder.imageCover, childNotUseViewHolder.textOrderName,
                        childNotUseViewHolder.textAmount, childNotUseViewHolder.textDate, childNotUseViewHolder.textActualPay, childNotUseViewHolder.linearInfo);
                if (orderInfo.getProductList().get(0).getAfterSalesStatus() != 0) {
                    childNotUseViewHolder.textEvaluate.setVisibility(View.GONE);

                } else {
                    childNotUseViewHolder.textEvaluate.setVisibility(View.VISIBLE);
                }
                childNotUseViewHolder.textEvaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", orderInfo.getProductList().get(0).getOrderProductId());
                        IntentUtil.skipWithParams(mContext, RefundActivity.class, bundle);
                        intent.putExtra("query_city", true);
                        localBroadcastManager.sendBroadcast(intent);
                    }
                });
                childNotUseViewHolder.textIntegral.setText("生成" + (int) orderInfo.getProductList().get(0).getProductPrice() + "星星豆");
                if (orderInfo.getProductList().get(0).getProductType().equals("1")) {
                    childNotUseViewHolder.see.setVisibility(View.VISIBLE);
                    childNotUseViewHolder.confirm.setVisibility(View.VISIBLE);
                } else {
                    childNotUseViewHolder.see.setVisibility(View.GONE);
                    childNotUseViewHolder.confirm.setVisibility(View.GONE);
                }
                childNotUseViewHolder.see.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        httpSubscriber = new HttpSubscriber(new OnResultCallBack<ExpressInfo>() {
                            @Override
                            public void onSuccess(ExpressInfo info) {
                                View popupWindowView = LayoutInflater.from(mContext).inflate(R.layout.popup_express_detail, null);

                                //内容，宽度，高度
                                mPopupWindow = new BackgroundDarkPopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                mPopupWindow.setFocusable(true);
                                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                                mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                                popupWindowView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPopupWindow.dismiss();
                                    }
                                });
                                TextView express_name = popupWindowView.findViewById(R.id.express_name);
                                express_name.setText(info.getExpressName());
                                TextView track_number = popupWindowView.findViewById(R.id.track_number);
                                track_number.setText(info.getTrackNumber());
                                ListView listView = popupWindowView.findViewById(R.id.express_list);
                                ExpressListAdapter expressListAdapter = new ExpressListAdapter(mContext, info.getExpressInfo().getTraces());
                                listView.setAdapter(expressListAdapter);
                                expressListAdapter.notifyDataSetChanged();
                                mPopupWindow.setDarkStyle(-1);
                                mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                                mPopupWindow.resetDarkPosition();
                                mPopupWindow.darkFillScreen();
                                mPopupWindow.showAtLocation(childNotUseViewHolder.see, Gravity.CENTER, 0, 0);
                                intent.putExtra("query_city", true);
                                localBroadcastManager.sendBroadcast(intent);
                            }

                            @Override
                            public void onError(int code, String message) {
                                Toast.makeText(mContext, message, 0).show();
                                intent.putExtra("query_city", true);
                                localBroadcastManager.sendBroadcast(intent);
                            }
                        });
                        HttpManager.getInstance().getOrderExpressInfo(httpSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""), orderInfo.getProductList().get(0).getOrderProductId());
                    }
                });
                childNotUseViewHolder.confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        httpSubscriber = new HttpSubscriber(new OnResultCallBack<String>() {
                            @Override
                            public void onSuccess(String info) {
                                Toast.makeText(mContext, "确认收货成功", 0).show();
                                intent.putExtra("query_city", true);
                                localBroadcastManager.sendBroadcast(intent);
                            }

                            @Override
                            public void onError(int code, String message) {
                                Toast.makeText(mContext, message, 0).show();
                                intent.putExtra("query_city", true);
                                localBroadcastManager.sendBroadcast(intent);
                            }
                        });
                        HttpManager.getInstance().confirmReceive(httpSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""), orderInfo.getProductList().get(0).getOrderProductId());
                    }
                });

                break;

            // Type 3 rows show the integral text and an evaluate button that opens
            // EvaluateActivity with the first product and the whole order.
            case ORDER_REFUND:
                ChildDoneViewHolder childDoneViewHolder = (ChildDoneViewHolder) holder;
                //填充数据
                fillData(orderInfo, childDoneViewHolder.textTitle, childDoneViewHolder.textState, childDoneViewHolder.imageCover,
                        childDoneViewHolder.textOrderName, childDoneViewHolder.textAmount, childDoneViewHolder.textDate, childDoneViewHolder.textActualPay, childDoneViewHolder.linearInfo);
                childDoneViewHolder.textIntegral.setText("生成" + (int) orderInfo.getProductList().get(0).getProductPrice() + "星星豆");
                childDoneViewHolder.textEvaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Bundle needs a Serializable value, so the product's class has to
                        // implement it or this cast throws ClassCastException on tap.
                        bundle.putSerializable("product", (Serializable) orderInfo.getProductList().get(0));
                        bundle.putSerializable("orderInfo", orderInfo);
                        IntentUtil.skipWithParams(mContext, EvaluateActivity.class, bundle);
                        intent.putExtra("query_city", true);
                        localBroadcastManager.sendBroadcast(intent);
                    }
                });
                break;
            // Statuses 4 to 7 fall through to one branch that only fills the common fields. These
            // rows get no click handler beyond the detail tap that fillData sets.
            case ORDER_COMPLE:
            case ORDER_COMPLE2:
            case ORDER_COMPLE3:
            case ORDER_CANCEL:
                ChildRefundViewHolder childRefundViewHolder4 = (ChildRefundViewHolder) holder;
                //填充数据
                fillData(orderInfo, childRefundViewHolder4.textTitle, childRefundViewHolder4.textState, childRefundViewHolder4.imageCover,
                        childRefundViewHolder4.textOrderName, childRefundViewHolder4.textAmount, childRefundViewHolder4.textDate,
                        childRefundViewHolder4.textActualPay, childRefundViewHolder4.linearInfo);break;
            default:
                break;
        }

    }

    /**
     * Fills the views every holder type has: seller name, status label, cover image, product
     * summary, amount, order time and actual pay. It also makes the info area open
     * OrderDetailActivity, and it reads only the first product for the status and image.
     */
    private void fillData(final OrderInfo orderInfo, AppCompatTextView titleText, AppCompatTextView stateText, AppCompatImageView coverImage,
                          AppCompatTextView orderNameText, AppCompatTextView amountText, AppCompatTextView dateText, AppCompatTextView actualPayText, LinearLayout linearInfo) {

        Log.e("linearInfo", orderInfo.getOrderStatus() + "");
        titleText.setText(orderInfo.getSellerName());
        // The status label comes from the first product's status through a chain of independent
        // ifs, and at most one of them matches. A code outside 0 to 7 leaves whatever label the
        // recycled view showed before.
        if (orderInfo.getProductList().get(0).getStatus() == 0){
            stateText.setText("待支付");
        }
        if (orderInfo.getProductList().get(0).getStatus() == 1){
            stateText.setText("待发货");
        }
        if (orderInfo.getProductList().get(0).getStatus() == 2){
            // Status 2 splits by product type: type "1" gives 待收货, and any other type gives 待使用.
            if (orderInfo.getProductList().get(0).getProductType().equals("1")){
                stateText.setText("待收货");
            }else {
                stateText.setText("待使用");
            }
        }
        if (orderInfo.getProductList().get(0).getStatus() ==3 ){
            stateText.setText("待评价");
        }
        // Codes 4, 5 and 6 all share the 已完成 label, matching the three ORDER_COMPLE constants.
        if (orderInfo.getProductList().get(0).getStatus() ==4 || orderInfo.getProductList().get(0).getStatus() ==5 || orderInfo.getProductList().get(0).getStatus() ==6 ){
            stateText.setText("已完成");
        }
        if (orderInfo.getProductList().get(0).getStatus() ==7 ){
            stateText.setText("已取消");
        }
        if (orderInfo.getProductList() != null && orderInfo.getProductList().size() > 0) {
            // The first product's cover path is appended to a fixed base address. Glide shows the
            // placeholder mipmap until the image loads, then centre-crops it into coverImage.
            GlideApp.with(mContext)
                    .load("http://cdn.example/files" + orderInfo.getProductList().get(0).getPicImg())
                    .centerCrop()
                    .placeholder(R.mipmap.test_image_cover)
                    .into(coverImage);

            // Shows the first product's name plus the product count, e.g. a three-product order
            // reads "<name>   X   3".
            orderNameText.setText(orderInfo.getProductList().get(0).getProductName() + "   X   " + orderInfo.getProductList().size());
        }
        // Amount and actual pay are both formatted from getOrderAmount through Airth.format, into
        // the lab_cost and lab_actual_cost templates, so the two always show the same figure.
        amountText.setText(mContext.getString(R.string.lab_cost, Airth.format(orderInfo.getOrderAmount())));
        // new Date takes createTime as epoch milliseconds, and TimeHelper.formatDateDetail renders
        // it.
        dateText.setText(mContext.getString(R.string.lab_place_order_time, TimeHelper.formatDateDetail(new Date(orderInfo.getCreateTime()))));
        actualPayText.setText(mContext.getString(R.string.lab_actual_cost, Airth.format(orderInfo.getOrderAmount())));
        // A tap on the info area passes the order id as "orderNo" and the seller name as
        // "storeName" to OrderDetailActivity, the same keys ChildDoneViewHolder.skipToDetail uses.
        linearInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderInfo.getOrderId());
                bundle.putString("storeName", orderInfo.getSellerName());
                IntentUtil.skipWithParams(mContext, OrderDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Attaches a click listener whose body is empty. Setting any listener also makes the view
     * clickable, so taps are consumed with no effect.
     */
    private void halderAgainClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * A null list counts as zero rows rather than throwing.
     */
    @Override
    public int getItemCount() {
        if (orderInfoList != null) {
            return orderInfoList.size();
        } else {
            return 0;
        }
    }

    /**
     * Requires each order to have at least one product. An empty product list throws
     * IndexOutOfBoundsException here, before any holder is created.
     */
    @Override
    public int getItemViewType(int position) {
        // the view type is the status of the order's first product
        return orderInfoList.get(position).getProductList().get(0).getStatus();
    }


    class ChildNotPayViewHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        AppCompatTextView textTitle;
        @BindView(R.id.text_state)
        AppCompatTextView textState;
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_order_name)
        AppCompatTextView textOrderName;
        @BindView(R.id.text_amount)
        AppCompatTextView textAmount;
        @BindView(R.id.text_date)
        AppCompatTextView textDate;
        @BindView(R.id.text_actual_pay)
        AppCompatTextView textActualPay;
        @BindView(R.id.tvWxpay)
        AppCompatTextView tvWxpay;
        @BindView(R.id.tvAlipay)
        AppCompatTextView tvAlipay;
        @BindView(R.id.linear_info)
        LinearLayout linearInfo;
        @BindView(R.id.cancel)
        AppCompatTextView cancel;

        /**
         * Binding runs in the constructor, so the fields are set before onBindViewHolder reads
         * them.
         */
        public ChildNotPayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder shared by status 1 and 2 rows. Besides the common fields it carries evaluate,
     * integral, ticket, confirm and see views.
     */
    class ChildNotUseViewHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        AppCompatTextView textTitle;
        @BindView(R.id.text_state)
        AppCompatTextView textState;
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_order_name)
        AppCompatTextView textOrderName;
        @BindView(R.id.text_amount)
        AppCompatTextView textAmount;
        @BindView(R.id.text_date)
        AppCompatTextView textDate;
        @BindView(R.id.text_actual_pay)
        AppCompatTextView textActualPay;
        @BindView(R.id.text_evaluate)
        AppCompatTextView textEvaluate;
        @BindView(R.id.text_ticket)
        AppCompatTextView textTicket;
        @BindView(R.id.text_integral)
        AppCompatTextView textIntegral;
        @BindView(R.id.linear_info)
        LinearLayout linearInfo;
        @BindView(R.id.confirm)
        AppCompatTextView confirm;
        @BindView(R.id.see)
        AppCompatTextView see;

        public ChildNotUseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for statuses 4 to 7; its fields are the common set plus textAgain.
     */
    class ChildRefundViewHolder extends  RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        AppCompatTextView textTitle;
        @BindView(R.id.text_state)
        AppCompatTextView textState;
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_order_name)
        AppCompatTextView textOrderName;
        @BindView(R.id.text_amount)
        AppCompatTextView textAmount;
        @BindView(R.id.text_date)
        AppCompatTextView textDate;
        @BindView(R.id.text_actual_pay)
        AppCompatTextView textActualPay;
        /**
         * 再次购买
         */
        @BindView(R.id.text_again)
        AppCompatTextView textAgain;
        @BindView(R.id.linear_info)
        LinearLayout linearInfo;

        public ChildRefundViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for status 3 rows; it adds integral, again and evaluate views to the common set.
     */
    class ChildDoneViewHolder extends  RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        AppCompatTextView textTitle;
        @BindView(R.id.text_state)
        AppCompatTextView textState;
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_order_name)
        AppCompatTextView textOrderName;
        @BindView(R.id.text_amount)
        AppCompatTextView textAmount;
        @BindView(R.id.text_date)
        AppCompatTextView textDate;
        @BindView(R.id.text_actual_pay)
        AppCompatTextView textActualPay;
        @BindView(R.id.text_integral)
        AppCompatTextView textIntegral;
        /**
         * 再次购买
         */
        @BindView(R.id.text_again)
        AppCompatTextView textAgain;
        @BindView(R.id.text_evaluate)
        AppCompatTextView textEvaluate;
        @BindView(R.id.linear_info)
        LinearLayout linearInfo;

        public ChildDoneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Makes an info-area tap open OrderDetailActivity with the given order number and store
         * name. fillData sets an equivalent listener itself, and whichever setOnClickListener call
         * runs last wins.
         */
        public void skipToDetail(final String orderNo, final String storeName) {
            linearInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderNo);
                    bundle.putString("storeName", storeName);
                    IntentUtil.skipWithParams(mContext, OrderDetailActivity.class, bundle);
                }
            });
        }
    }
}
