/*
 * RecyclerView adapter for scenic spots: each row shows a center-cropped picture loaded by Glide
 * from the media host plus the item's image path, and the spot name. Tapping the picture, not the
 * whole row, opens ScenicDetailActivity with the spot's scenicId in a Bundle. The list is fixed at
 * construction and null counts as empty.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.activitys.ScenicDetailActivity;
import com.miravia.travel.bean.ScenicInfo;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;

import java.util.List;

public class BusinessViewpointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    LayoutInflater inflater = null;
    private List<ScenicInfo> productInfoList;

    public BusinessViewpointAdapter(Context context, List<ScenicInfo> productInfoList) {
        mContext = context;
        this.productInfoList = productInfoList;
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from the business_viewpoint_gv_item layout, inflated against parent without
        // attaching, since RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.business_viewpoint_gv_item,parent,false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        // productInfo is final so the click listener below can capture the item for this position.
        final ScenicInfo productInfo = productInfoList.get(position);
        GlideApp.with(mContext)
                .load("http://media-prod.example/files" + productInfo.getPic_img())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.imageCover);
        childViewHolder.textName.setText(productInfo.getScenic_name());
        // The listener is replaced on every bind, so a recycled row opens the spot it now shows.
        childViewHolder.imageCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("scenicId",productInfo.getScenicId());
                IntentUtil.skipWithParams(mContext, ScenicDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads it.
        return productInfoList != null ? productInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        ImageView imageCover;
        @BindView(R.id.name)
        TextView textName;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
