/*
 * Lists ScenicInfo entries in a RecyclerView, each row showing a cover image, the scenic name and
 * its introduction. onCreateViewHolder inflates adapter_item_home_viewpoint into a
 * ChildViewHolder, and onBindViewHolder fills it from the entry at that position. Tapping the
 * cover opens ViewpointActivity with the whole ScenicInfo. refreshData swaps the list reference
 * and rebinds all rows, and a null list counts as zero rows.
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
import com.miravia.travel.activitys.ViewpointActivity;
import com.miravia.travel.bean.ScenicInfo;
import com.miravia.travel.utils.IntentUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class ScenicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ScenicInfo> scenicInfoList;

    private Context mContext;

    LayoutInflater inflater = null;

    public ScenicAdapter(Context context, List<ScenicInfo> scenicInfoList) {
        this.mContext = context;
        this.scenicInfoList = scenicInfoList;
        inflater = LayoutInflater.from(mContext);
    }

    public void refreshData(List<ScenicInfo> scenicInfoList) {
        // The adapter keeps the caller's list object itself, so later changes to that list show
        // only after a notify call.
        this.scenicInfoList = scenicInfoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_home_viewpoint, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        ScenicInfo scenicInfo = scenicInfoList.get(position);
        // The bean's image path is appended to a fixed base address; no placeholder or crop is
        // requested for this load.
        Glide.with(mContext)
                .load("http://files.example/files" + scenicInfo.getPic_img())
                .into(childViewHolder.imageCover);
        childViewHolder.textTitle.setText(scenicInfo.getScenic_name());
        childViewHolder.textSubtitle.setText(scenicInfo.getIntroduction());
        // Each bind replaces the cover's listener, so a recycled holder opens the entry it now
        // shows.
        childViewHolder.imageCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // putSerializable requires ScenicInfo to be Serializable; the whole bean is passed
                // rather than an id.
                bundle.putSerializable("scenic", scenicInfo);
                IntentUtil.skipWithParams(mContext, ViewpointActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return scenicInfoList != null ? scenicInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_title)
        AppCompatTextView textTitle;
        @BindView(R.id.text_subtitle)
        AppCompatTextView textSubtitle;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
