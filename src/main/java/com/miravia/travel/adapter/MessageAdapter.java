/*
 * Lists MessageInfo entries in a RecyclerView, each row showing a title and content with a delete
 * control. Tapping the content opens EvaluateActivity through IntentUtil with an orderId extra.
 * Tapping delete passes the row's current position and message id to the hosting MessageActivity.
 * delMessage removes a single row and animates it, while refreshList replaces the whole list.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.activitys.EvaluateActivity;
import com.miravia.travel.activitys.MessageActivity;
import com.miravia.travel.bean.MessageInfo;
import com.miravia.travel.utils.IntentUtil;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * delMessage changes this list in place, so the list passed in must support remove.
     */
    private List<MessageInfo> messageInfoList;
    LayoutInflater inflater = null;

    public MessageAdapter(Context mContext, List<MessageInfo> messageInfoList) {
        this.mContext = mContext;
        this.messageInfoList = messageInfoList;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void refreshList(List<MessageInfo> messageInfoList) {
        this.messageInfoList = messageInfoList;
        notifyDataSetChanged();
    }

    /**
     * Removes the entry at position and notifies only that row, so the RecyclerView animates just
     * the removal. Positions at or past the end are ignored. Example: with 3 messages,
     * delMessage(2) removes the last one and delMessage(3) does nothing.
     */
    public void delMessage(int position) {
        if (messageInfoList.size() > position) {
            //删除数据集中的此条记录
            messageInfoList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_item_message, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(itemView);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        final MessageInfo message = messageInfoList.get(position);
        childViewHolder.textType.setText(message.getMessageTitle());
        childViewHolder.textContent.setText(message.getMessageContent());
        childViewHolder.textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new bundle is built on each tap, and IntentUtil starts EvaluateActivity from
                // mContext with it.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", "");
                IntentUtil.skipWithParams(mContext, EvaluateActivity.class, bundle);
            }
        });

        childViewHolder.textDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a MessageActivity host handles the delete; in any other context the tap
                // does nothing. getAdapterPosition is read at tap time, so a row moved by earlier
                // removals reports where it is now, not where it was bound.
                if (mContext instanceof MessageActivity) {
                    ((MessageActivity) mContext).delMessage(childViewHolder.getAdapterPosition(),message.getMessageId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageInfoList != null ? messageInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_type)
        AppCompatTextView textType;
        @BindView(R.id.text_date)
        AppCompatTextView textDate;
        @BindView(R.id.text_content)
        AppCompatTextView textContent;
        @BindView(R.id.text_delete)
        AppCompatTextView textDelete;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
