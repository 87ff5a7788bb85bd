/*
 * Shows products in a RecyclerView, one row per HomeProductInfo, with cover image, name and score.
 * The cover is loaded through GlideApp from a fixed base address joined with the product's picture
 * path. Tapping a row opens StoreProductDetailActivity with the product id in a Bundle. The
 * adapter holds the caller's list object and never replaces it.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.activitys.StoreProductDetailActivity;
import com.miravia.travel.bean.HomeProductInfo;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;

import java.util.List;

public class ExchangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    LayoutInflater inflater = null;
    private List<HomeProductInfo> productInfoList;

    public ExchangeAdapter(Context context, List<HomeProductInfo> productInfoList) {
        this.mContext = context;
        this.productInfoList = productInfoList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_exchange, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;

        // The product is final so the click listener below keeps this row's product.
        final HomeProductInfo productInfo = productInfoList.get(position);

        // The picture path is appended straight onto the base address, so it must carry its own
        // leading separator. The image is center-cropped and shows a placeholder until it loads.
        GlideApp.with(mContext).load("http://storage.example/files" + productInfo.getPicImg())
                .centerCrop().placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.imageCover);
        childViewHolder.textName.setText(productInfo.getName());
        // The score is followed by a fixed unit label, so a score of 120 shows as "120" then that
        // label.
        String scoreText = productInfo.getShowScore() + " 星星豆";
        childViewHolder.textIntegral.setText(scoreText);

        childViewHolder.linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives the id under the key "getProductId", so it must read
                // the same key.
                bundle.putString("getProductId", productInfo.getProductId());
                IntentUtil.skipWithParams(mContext, StoreProductDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null product list counts as empty, giving zero rows.
        return productInfoList != null ? productInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_item)
        LinearLayout linearItem;
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_name)
        AppCompatTextView textName;
        @BindView(R.id.text_integral)
        AppCompatTextView textIntegral;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
