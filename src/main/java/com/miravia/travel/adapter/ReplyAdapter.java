/*
 * Supplies a RecyclerView with a fixed single row inflated from adapter_item_reply.
 * onCreateViewHolder builds a ChildViewHolder whose textReply view ButterKnife binds, and
 * getItemCount reports exactly one item whatever the data.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;

public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    LayoutInflater inflater = null;

    public ReplyAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_reply, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        // The count is constant, so the list shows one row and holds no data that could change it.
        return 1;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_reply)
        AppCompatTextView textReply;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor makes textReply available as soon as the holder exists.
            ButterKnife.bind(this, itemView);
        }
    }
}
