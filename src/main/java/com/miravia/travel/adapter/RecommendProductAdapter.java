/*
 * Shows a list of ExcProductListBean entries in a RecyclerView, one card per entry with a cover
 * image, name, score and product number. onCreateViewHolder inflates adapter_item_welfare and
 * wraps it in a ChildViewHolder whose views ButterKnife binds. onBindViewHolder then fills those
 * views for the entry at the given position and makes the cover open StoreProductDetailActivity.
 * refreshData replaces the list reference wholesale, and getItemCount treats a null list as empty.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.activitys.StoreProductDetailActivity;
import com.miravia.travel.bean.ExcProductListBean;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;

import java.util.List;

public class RecommendProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ExcProductListBean> productInfoList;

    private Context mContext;

    LayoutInflater inflater = null;

    public RecommendProductAdapter(Context context, List<ExcProductListBean> productInfoList) {
        this.mContext = context;
        this.productInfoList = productInfoList;
        // The inflater is created once from the context and reused for every row.
        inflater = LayoutInflater.from(mContext);
    }

    public void refreshData(List<ExcProductListBean> productInfoList) {
        // The new list replaces the old reference rather than being merged, and
        // notifyDataSetChanged then rebinds every row, so callers need not say which items
        // changed.
        this.productInfoList = productInfoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_welfare, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        // RecyclerView only binds positions below getItemCount, so a null list yields a count of 0
        // and this lookup is never reached for it.
        ExcProductListBean productInfo = productInfoList.get(position);
        // The bean's image path is appended to a fixed base address, and the placeholder shows
        // until the load finishes.
        GlideApp.with(mContext)
                .load("http://files.example/files" + productInfo.getPicImg())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.imageCover);
        childViewHolder.textTitle.setText(productInfo.getName());
        childViewHolder.textIntegral.setText(String.valueOf(productInfo.getShowScore()));
        // lab_product_number is a format string that receives the product number as its argument.
        childViewHolder.textNumber.setText(mContext.getString(R.string.lab_product_number, productInfo.getProductNumber()));
        // A new listener is set on each bind, replacing the one from the holder's previous row so
        // the click uses this row's product.
        childViewHolder.imageCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The numeric product id is converted to a string before it is stored under the
                // key getProductId.
                bundle.putString("getProductId", String.valueOf(productInfo.getProductId()));
                IntentUtil.skipWithParams(mContext, StoreProductDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productInfoList != null ? productInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_title)
        AppCompatTextView textTitle;
        @BindView(R.id.text_integral)
        AppCompatTextView textIntegral;
        @BindView(R.id.text_number)
        AppCompatTextView textNumber;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
