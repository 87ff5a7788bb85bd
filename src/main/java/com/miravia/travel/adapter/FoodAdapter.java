/*
 * Shows food businesses in a RecyclerView, one row per BusinessInfo, with picture, name, star
 * rating, place name and distance. onCreateViewHolder inflates the row and ButterKnife binds its
 * views. onBindViewHolder fills the row and makes a tap open the business detail screen for that
 * business's user id.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.bean.BusinessInfo;
import com.miravia.travel.activitys.BusinessDetailActivity;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.StringUtil;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

/**
 * @description: 美食
 */
public class FoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater inflater = null;
    private Context mContext;
    /**
     * Held by reference and read by getItemCount and onBindViewHolder. A null list shows no rows.
     */
    private List<BusinessInfo> businessInfoList;

    public FoodAdapter(Context context, List<BusinessInfo> data) {
        mContext = context;
        this.businessInfoList = data;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list and redraws all rows, since no changed range is known.
     */
    public void refreshData(List<BusinessInfo> list) {
        this.businessInfoList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_food, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        // Declared final so the click listener below can capture the business bound to this row.
        final BusinessInfo info = businessInfoList.get(position);
        // The picture URL is the fixed prefix followed by picImg. The placeholder image shows
        // while the load is in progress.
        GlideApp.with(mContext).load("http://images.example/files" + info.getPicImg()).centerCrop()
                .placeholder(R.mipmap.test_image_cover).into(childViewHolder.imageCover);
        childViewHolder.textName.setText(info.getUserName());
        childViewHolder.ratingBar.setStar(info.getStar());
        // The bar always shows five stars; star sets how many of them are filled.
        childViewHolder.ratingBar.setStarCount(5);
        childViewHolder.textAddress.setText(info.getSceneName());
        // Distance is measured from the item's coordinates to the position last stored in
        // TravelApplication. The metres are divided by 1000 and shown in km.
        childViewHolder.textDistance.setText(StringUtil.getDistance(info.getLat(), info.getLng(),
                TravelApplication.getInstance().getLat(), TravelApplication.getInstance().getLng()) / 1000 + "km");
        // The listener is replaced on each bind, so a recycled row opens the business it currently
        // shows. The listener passes isSingle as false along with the business's userId.
        childViewHolder.relativeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSingle", false);
                bundle.putString("userId", info.getUserId());
                IntentUtil.skipWithParams(mContext, BusinessDetailActivity.class, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return businessInfoList != null ? businessInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_item)
        RelativeLayout relativeItem;
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_name)
        AppCompatTextView textName;
        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.text_address)
        AppCompatTextView textAddress;
        @BindView(R.id.text_distance)
        AppCompatTextView textDistance;
        /**
         * ButterKnife.bind fills the annotated fields through
         * FoodAdapter$ChildViewHolder_ViewBinding. It must run before onBindViewHolder reads those
         * fields.
         */
        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
