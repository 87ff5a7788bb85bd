/*
 * Shows IntegralProductInfo items in a RecyclerView with a cover loaded by Glide, the name and the
 * showScore value, and opens StoreProductDetailActivity when the cover is tapped. The list is held
 * by reference and replaced through refreshData, which redraws all rows.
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
import com.miravia.travel.bean.IntegralProductInfo;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;

import java.util.List;

public class CustomizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater inflater = null;
    private Context mContext;
    /**
     * May be null, in which case getItemCount reports no rows and binding is never asked for.
     */
    private List<IntegralProductInfo> productInfoList;


    public CustomizationAdapter(Context context, List<IntegralProductInfo> productInfoList) {
        this.mContext = context;
        this.productInfoList = productInfoList;
        inflater = LayoutInflater.from(mContext);
    }

    public void refreshData(List<IntegralProductInfo> productInfoList) {
        this.productInfoList = productInfoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflated with the parent but not attached, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.activity_customzelist_item, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        final IntegralProductInfo productInfo = productInfoList.get(position);
        // The cover path is appended to a fixed host prefix, and the placeholder stays until the
        // image arrives.
        GlideApp.with(mContext)
                .load("http://cdn.example/files" + productInfo.getPicImg())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.imageCover);
        childViewHolder.textTitle.setText(productInfo.getName());
        // Airth.format receives the score as a String made by String.valueOf, together with 0.
        childViewHolder.textIntegral.setText(Airth.format(String.valueOf(productInfo.getShowScore()), 0));
        // Only the cover reacts to taps; the title and score do not open the detail screen.
        childViewHolder.imageCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The whole product is passed as a Serializable extra, so IntegralProductInfo must
                // implement Serializable, and the tag key carries custom.
                bundle.putSerializable("product",productInfo);
                bundle.putString("tag","custom");
                IntentUtil.skipWithParams(mContext, StoreProductDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productInfoList != null ? productInfoList.size() : 0;
    }

    /**
     * 店面产品视图
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_title)
        AppCompatTextView textTitle;
        @BindView(R.id.text_integral)
        AppCompatTextView textIntegral;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
