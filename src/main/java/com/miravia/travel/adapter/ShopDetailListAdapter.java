/*
 * Shows shop products, one row each with a cover image, name, price and points figure, and opens
 * the product detail screen when a row is tapped. The list comes in through the constructor or
 * refreshList. getItemCount sizes the rows from that list, and onBindViewHolder reads the item at
 * each position, so any change to the list needs a notify before the next layout. ChildViewHolder
 * receives the row's views through ButterKnife from the shop_list_item layout.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.activitys.ProductDetailActivity;
import com.miravia.travel.bean.ShopProductListBean;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;

import java.math.BigDecimal;
import java.util.List;

public class ShopDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ShopProductListBean> businessInfoList;
    private String tag;

    LayoutInflater inflater = null;

    public ShopDetailListAdapter(Context context, List<ShopProductListBean> businessInfoList,String tag) {
        mContext = context;
        this.businessInfoList = businessInfoList;
        this.tag=tag;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the given list itself, not a copy, and rebinds every row. A null list is accepted and
     * gives zero rows.
     */
    public void refreshList(List<ShopProductListBean> businessInfoList){
        this.businessInfoList=businessInfoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.shop_list_item, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        final ChildViewHolder childViewHolder= (ChildViewHolder) holder;
        final ShopProductListBean businessInfo=businessInfoList.get(position);
        // Sizes the cover to half the screen width at a 3:4 width-to-height ratio, computed in
        // integer steps from left to right. A screen 1080 px wide gives 540 wide by 540*4/3 = 720
        // high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mContext.getResources().getDisplayMetrics().widthPixels/2,mContext.getResources().getDisplayMetrics().widthPixels/2*4/3);
        childViewHolder.image_cover.setLayoutParams(params);
        childViewHolder.text_score.setText("¥"+businessInfo.getShowPrice());
        childViewHolder.textTitle.setText(businessInfo.getName());
        // Points are the shown price times getStarBean()/100, cut to an int. For example, price
        // 59.90 with 50 gives 59.90*0.50 = 29.95, shown as 29. Dividing by 100 always gives an
        // exact decimal, so divide does not throw here.
        childViewHolder.text_integral.setText(""+businessInfo.getShowPrice().multiply(new BigDecimal(businessInfo.getStarBean()).divide(new BigDecimal(100))).intValue());
        // The listener captures this row's item and is replaced on every bind, so a recycled
        // holder opens the product it currently shows. The detail screen has to read the id under
        // the key "getProductId".
        childViewHolder.shop_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("getProductId",businessInfo.getProductId());
                IntentUtil.skipWithParams(mContext,ProductDetailActivity.class,bundle);
            }
        });

        // The image address is a fixed prefix joined to getPicImg(). The placeholder shows until
        // the load finishes, and centerCrop fills the sized cover by cropping.
        GlideApp.with(mContext).load("http://cdn.example/files"+businessInfo.getPicImg()).centerCrop().placeholder(R.mipmap.test_image_cover).into(childViewHolder.image_cover);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached while the list is
        // null.
        return businessInfoList!=null?businessInfoList.size():0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        AppCompatTextView textTitle;
        @BindView(R.id.text_integral)
        AppCompatTextView text_integral;
        @BindView(R.id.text_score)
        AppCompatTextView text_score;
        @BindView(R.id.shop_list_item)
        FrameLayout shop_list_item;
        @BindView(R.id.image_cover)
        AppCompatImageView image_cover;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
