/*
 * Lists TravelInfo entries as rows, each with a cover image, a title, and edit and delete icons.
 * refreshData swaps the whole list and rebinds every row. Both icons only show a snackbar with a
 * label and leave the list unchanged.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.bean.TravelInfo;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.UIUtils;
import com.miravia.travel.widget.SelectableRoundedImageView;

import java.util.List;

/**
 * 私人的旅游
 */

public class PrivateTravelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater inflater = null;
    private Context mContext;
    private List<TravelInfo> travelInfoList;

    /**
     * The list may be null; getItemCount then reports zero rows, so onBindViewHolder is never
     * called.
     */
    public PrivateTravelAdapter(Context context, List<TravelInfo> travelInfoList) {
        this.mContext = context;
        this.travelInfoList = travelInfoList;
        inflater = LayoutInflater.from(mContext);
    }

    public void refreshData(List<TravelInfo> travelInfoList) {
        this.travelInfoList = travelInfoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_privae_travels, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // childViewHolder is final so the click listeners below can use its delete icon as the
        // snackbar anchor.
        final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        final TravelInfo travelInfo = travelInfoList.get(position);
        childViewHolder.textContent.setText(travelInfo.getTravelNoteTitle());
        // The user picture path is appended to a fixed base address, center-cropped, and a
        // placeholder shows while it loads.
        GlideApp.with(mContext).load("http://static.example/files" + travelInfo.getUserPic())
                .centerCrop().placeholder(R.mipmap.test_image_cover).into(childViewHolder.imageCover);
        // setOnClickListener replaces any earlier listener, so a recycled holder never keeps the
        // listener of a previous row.
        childViewHolder.imageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.showSnackbar(mContext, childViewHolder.imageDel, "删除操作");
            }
        });
        childViewHolder.imageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.showSnackbar(mContext, childViewHolder.imageDel, "编辑操作");
            }
        });
    }

    @Override
    public int getItemCount() {
        return travelInfoList != null ? travelInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_content)
        AppCompatTextView textContent;
        @BindView(R.id.text_date)
        AppCompatTextView textDate;
        @BindView(R.id.image_cover)
        SelectableRoundedImageView imageCover;
        @BindView(R.id.image_edit)
        AppCompatImageView imageEdit;
        @BindView(R.id.image_del)
        AppCompatImageView imageDel;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
