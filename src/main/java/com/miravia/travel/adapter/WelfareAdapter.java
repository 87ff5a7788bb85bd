/*
 * Shows point-priced products in a RecyclerView, each row with a cover image, a title and a
 * formatted score. A tap on the cover leads to a screen chosen by the tag given at construction.
 * The store and virtual tags go straight to order confirmation with a one-product selection built
 * from the item. The custom and group tags open the product detail screen with the whole product.
 * Rows are bound through ButterKnife in ChildViewHolder, and refreshData swaps the backing list.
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
import com.miravia.travel.activitys.ConfirmOrderVitualActivity;
import com.miravia.travel.activitys.StoreProductDetailActivity;
import com.miravia.travel.bean.IntegralProductInfo;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;

import java.util.HashMap;
import java.util.List;

public class WelfareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Decides what a cover click does. It must not be null when a click happens, because switching
     * on a null String throws. Any value other than the four cases builds the bundle but opens
     * nothing.
     */
    private String tag = "";
    LayoutInflater inflater = null;
    private Context mContext;
    private List<IntegralProductInfo> productInfoList;

    public WelfareAdapter(Context context, List<IntegralProductInfo> productInfoList,String tag) {
        mContext = context;
        this.productInfoList = productInfoList;
        this.tag=tag;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list reference rather than copying the list, then redraws every row; passing
     * null leaves the adapter with zero rows.
     */
    public void refreshData(List<IntegralProductInfo> productInfoList) {
        this.productInfoList = productInfoList;
        notifyDataSetChanged();
    }

    public List<IntegralProductInfo> getDataList() {
        return productInfoList;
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
        // position stays in range because getItemCount reports the size of this same list.
        final IntegralProductInfo productInfo = productInfoList.get(position);
        // The placeholder shows until Glide finishes loading, and the cover is center-cropped to
        // fill its view.
        GlideApp.with(mContext)
                .load("http://cdn.example/files" + productInfo.getPicImg())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.imageCover);

        childViewHolder.textTitle.setText(productInfo.getName());
        // The score is turned into a String and passed through Airth.format with 0 before it is
        // shown.
        childViewHolder.textIntegral.setText(Airth.format(String.valueOf(productInfo.getShowScore()),0));
        childViewHolder.imageCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("tag",tag);
                switch (tag) {
                    case "virtual":
                    case "store":
                        HashMap<String, SelectProduct> selectedList = new HashMap<>();
                        bundle.putString("storeId", String.valueOf(productInfo.getUserId()));
                        bundle.putString("storeName", tag);
                        // The selection map holds a single entry under the empty-string key, built
                        // from the product's fields. The order screen receives it as
                        // selectedProduct, and storeName carries the tag value.
                        selectedList.put("", new SelectProduct(productInfo.getProductId().toString(),
                                String.valueOf(productInfo.getProductNumber()),
                                "",
                                "",
                                "", productInfo.getUnit(),
                                productInfo.getName(),
                                String.valueOf(productInfo.getSourceDayMax()),
                                "",
                                String.valueOf(productInfo.getShowScore()),
                                String.valueOf(productInfo.getShowPrice()),
                                productInfo.getIntroduce(), productInfo.getPicImg(),"",1,String.valueOf(productInfo.getShowPrice()),productInfo.getUserId()));
                        bundle.putSerializable("selectedProduct", selectedList);
                        IntentUtil.skipWithParams(mContext, ConfirmOrderVitualActivity.class, bundle);
                        break;
                    case "custom":
                    case "group":
                        // The detail screen receives the whole product object, so
                        // IntegralProductInfo has to stay Serializable.
                        bundle.putSerializable("product", productInfo);
                        IntentUtil.skipWithParams(mContext, StoreProductDetailActivity.class, bundle);
                        break;
                }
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

        /**
         * ButterKnife.bind fills the three annotated fields through
         * WelfareAdapter$ChildViewHolder_ViewBinding, which fails if any of their ids is missing
         * from the row layout.
         */
        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
