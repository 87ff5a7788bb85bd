/*
 * Shows shopping-cart entries as list rows and wires three actions into each row: delete, go to
 * order confirmation, and open product details. The whole list is swapped through
 * setShoppingCartBeanList or refresh, and both redraw; a null list shows zero rows. A delete plays
 * a falling-particle animation on the row and sends a delete request. Success or failure, it then
 * sends the same local broadcast, and the row itself is not removed here. Rows are recycled, with
 * their child views cached in a ViewHolder tag.
 */
package com.miravia.travel.shopcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.ConfirmOrderActivity;
import com.miravia.travel.activitys.ProductDetailActivity;
import com.miravia.travel.bean.ShopCartBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.widget.viewexplosion.ExplosionField;
import com.miravia.travel.widget.viewexplosion.factory.FallingParticleFactory;

import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
    private Context context;
    private List<ShopCartBean> shoppingCartBeanList;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Holds the subscriber of the most recent delete click; each click overwrites it.
     */
    private HttpSubscriber httpSubscriber;
    private boolean isShow = true;
    public ShoppingCartAdapter(Context context) {
        this.context = context;
    }


    public void setShoppingCartBeanList(List<ShopCartBean> shoppingCartBeanList) {
        this.shoppingCartBeanList = shoppingCartBeanList;
        notifyDataSetChanged();
    }
    public void refresh(List<ShopCartBean> shoppingCartBeanList) {
        this.shoppingCartBeanList = shoppingCartBeanList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return shoppingCartBeanList==null?0:shoppingCartBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes a non-null list and a position below getCount.
        return shoppingCartBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change whenever the list is replaced.
        return position;
    }

    public void isShow(boolean isShow){
        this.isShow = isShow;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        // Inflates a row only when there is none to recycle; a reused row already carries its
        // ViewHolder in its tag, which saves the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ShopCartBean shoppingCartBean = shoppingCartBeanList.get(position);
        // Shows getStarBean() times getPrice() divided by 100.0. For example, 5 and 200 give 1000
        // / 100.0, shown as "10.0"; dividing by a double keeps the fraction.
        holder.xxd.setText(""+shoppingCartBean.getStarBean()*shoppingCartBean.getPrice()/100.0);
        holder.tvCommodityName.setText(shoppingCartBean.getProductName());
        // The price is shown as stored after a yen sign, with no rounding or padding.
        holder.tvCommodityPrice.setText("¥" + shoppingCartBean.getPrice());
        // getPicImg() is appended to a fixed base path; the placeholder shows until the image
        // loads, and the picture is centre-cropped to the view.
        GlideApp.with(context)
                .load("http://images.example/files" + shoppingCartBean.getPicImg())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(holder.ivShowPic);

        final ViewHolder itemHolder = holder;
        //删除商品
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation only affects the row's view; the entry stays in
                // shoppingCartBeanList until a new list is supplied.
                ExplosionField explosionField = new ExplosionField(context, new FallingParticleFactory());
                explosionField.explode(itemHolder.shop_cart_item);
                httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Both outcomes send the same broadcast with query_city set to true, so
                        // whatever listens for it is told on success and on failure alike.
                        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
                        Intent intent = new Intent("ccom.aitp.travel.fragments.LOCAL_BROADCAST");
                        intent.putExtra("query_city", true);
                        localBroadcastManager.sendBroadcast(intent);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
                        Intent intent = new Intent("ccom.aitp.travel.fragments.LOCAL_BROADCAST");
                        intent.putExtra("query_city", true);
                        localBroadcastManager.sendBroadcast(intent);
                    }
                });
                // The user id is the loginId entry of the info preferences, or an empty string
                // when it is absent. The cart entry's own id, not its product id, names what to
                // delete.
                HttpManager.getInstance().delShopCart(httpSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId",""), shoppingCartBean.getId());
            }
        });
        //点击去确认订单
        holder.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // ConfirmOrderActivity receives the product id and price as strings under the keys
                // id and price.
                bundle.putString("id",""+shoppingCartBean.getProductId());
                bundle.putString("price",""+shoppingCartBean.getPrice());
                IntentUtil.skipWithParams(context, ConfirmOrderActivity.class,bundle);
            }
        });
        //商品详情
        holder.shop_cart_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("getProductId",""+shoppingCartBean.getProductId());
                IntentUtil.skipWithParams(context, ProductDetailActivity.class,bundle);
            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views; it must be built on an inflated item_shopping_cart_layout so
     * each id lookup finds its view.
     */
    class ViewHolder {
        ImageView iv_delete;
        ImageView ivShowPic;
        TextView tvCommodityName;
        TextView tvCommodityPrice;
        TextView tvCommodityShowNum;
        LinearLayout shop_cart_item;
        TextView xxd;
        private TextView commit;
        public ViewHolder(View view) {
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            ivShowPic = (ImageView) view.findViewById(R.id.iv_show_pic);
            tvCommodityName = (TextView) view.findViewById(R.id.tv_commodity_name);
            tvCommodityPrice = (TextView) view.findViewById(R.id.tv_commodity_price);
            shop_cart_item = (LinearLayout) view.findViewById(R.id.shop_cart_item);
            xxd = (TextView) view.findViewById(R.id.xxd);
            commit = (TextView) view.findViewById(R.id.commit);
        }
    }

}
