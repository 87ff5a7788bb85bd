/*
 * RecyclerView adapter whose onCreateViewHolder inflates the bill item layout and wraps it in a
 * ChildViewHolder, whose text views ButterKnife fills. getItemCount returns zero, so the
 * RecyclerView shows no rows and never calls onBindViewHolder, which casts the holder and sets
 * nothing.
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

public class BillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    LayoutInflater inflater = null;

    public BillAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving attachment to the RecyclerView itself.
        View view = inflater.inflate(R.layout.adapter_item_bill,parent,false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_date)
        AppCompatTextView textDate;
        @BindView(R.id.text_type)
        AppCompatTextView textType;
        @BindView(R.id.text_amount)
        AppCompatTextView textAmount;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // Binding here, once per created holder, fills the three fields before any bind call
            // could read them.
            ButterKnife.bind(this,itemView);
        }
    }
}
