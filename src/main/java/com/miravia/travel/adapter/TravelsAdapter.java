/*
 * Shows travel notes in a RecyclerView, one row per TravelInfo, and opens a detail screen when a
 * row is tapped. Rows are inflated and bound to ChildViewHolder fields in onCreateViewHolder;
 * onBindViewHolder writes title, author name, favorite count and avatar, then attaches a click
 * listener that carries the TravelInfo to PrivateTravelDetailActivity. refreshData replaces the
 * list and redraws all rows, and a null list gives a count of zero.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.activitys.PrivateTravelDetailActivity;
import com.miravia.travel.bean.TravelInfo;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.widget.SelectableRoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TravelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TravelInfo> travelInfoList;
    /**
     * Created once in the constructor from the given context and shared by all row inflations.
     */
    LayoutInflater inflater = null;

    public TravelsAdapter(Context context, List<TravelInfo> travelInfoList) {
        mContext = context;
        this.travelInfoList = travelInfoList;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the new list reference directly; notifyDataSetChanged then rebinds every visible row.
     */
    public void refreshData(List<TravelInfo> travelInfoList) {
        this.travelInfoList = travelInfoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_travels, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        // Declared final so the click listener below can capture this position's item.
        final TravelInfo travelInfo = travelInfoList.get(position);
        childViewHolder.textTitle.setText(travelInfo.getTravelNoteTitle());
        childViewHolder.textName.setText(travelInfo.getUserName());
        // The favorite count is turned into text, e.g. 12 becomes "12", so setText takes it as a
        // string rather than a resource id.
        childViewHolder.textCollect.setText(String.valueOf(travelInfo.getFavoriteCount()));
        // Avatar URL is the fixed prefix plus the user's picture path, with a placeholder until
        // loading finishes.
        GlideApp.with(mContext)
                .load("http://files.example/files" + travelInfo.getUserPic())
                .centerCrop()
                .placeholder(R.mipmap.avatar_default)
                .into(childViewHolder.imageAvatar);
        // A new listener is set on every bind, replacing the one a recycled row carried, so a tap
        // opens the item now shown rather than an earlier one.
        childViewHolder.frameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen reads the item back under the key "travel", so the key must
                // match on both sides.
                bundle.putSerializable("travel",travelInfo);
                IntentUtil.skipWithParams(mContext, PrivateTravelDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero when no list is set.
        return travelInfoList != null ? travelInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.frame_item)
        FrameLayout frameItem;
        @BindView(R.id.image_cover)
        SelectableRoundedImageView imageCover;
        @BindView(R.id.text_title)
        AppCompatTextView textTitle;
        @BindView(R.id.text_hot)
        AppCompatTextView textHot;
        @BindView(R.id.text_collect)
        AppCompatTextView textCollect;
        @BindView(R.id.text_message)
        AppCompatTextView textMessage;
        @BindView(R.id.image_avatar)
        CircleImageView imageAvatar;
        @BindView(R.id.text_name)
        AppCompatTextView textName;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
