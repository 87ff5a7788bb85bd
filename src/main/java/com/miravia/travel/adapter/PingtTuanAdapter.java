/*
 * Shows group-buy products in a RecyclerView. onCreateViewHolder inflates one item layout per
 * holder, and ChildViewHolder binds its views through ButterKnife. onBindViewHolder fills them
 * with the product's cover, name, price and joined-people count. Tapping the cover opens
 * StoreProductDetailActivity with the whole product bean. refreshData swaps the backing list and
 * redraws every item.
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
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;

import java.util.List;

public class PingtTuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<IntegralProductInfo> productInfoList;
    /**
     * Created once from the constructor's context and reused for every holder.
     */
    LayoutInflater inflater = null;

    public PingtTuanAdapter(Context context, List<IntegralProductInfo> productInfoList) {
        mContext = context;
        this.productInfoList = productInfoList;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * The new list replaces the old one with no diffing; a null list shows zero items.
     */
    public void refreshData(List<IntegralProductInfo> productInfoList) {
        this.productInfoList = productInfoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to add the view itself.
        View view = inflater.inflate(R.layout.adapter_item_welfare, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        // Declared final so the click listener captures this item. The listener is set again on
        // each bind, so a recycled holder always opens the product it currently shows.
        final IntegralProductInfo productInfo = productInfoList.get(position);
        GlideApp.with(mContext).load("http://images.example/files" + productInfo.getPicImg())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.imageCover);
        childViewHolder.textTitle.setText(productInfo.getName());
        // Concatenating with "" turns the price into a String, so setText never treats a numeric
        // value as a resource id.
        childViewHolder.textIntegral.setText("" + productInfo.getShowPrice());
        // Shows "X people have joined", e.g. "已有3人参团" for a count of 3.
        childViewHolder.text_number.setText("已有"+productInfo.getTag_has_num()+"人参团");
        childViewHolder.imageCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The bean travels as a Serializable, so the detail screen gets a copy rather than
                // this list's instance.
                bundle.putSerializable("product", productInfo);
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
        AppCompatTextView text_number;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through PingtTuanAdapter$ChildViewHolder_ViewBinding; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
