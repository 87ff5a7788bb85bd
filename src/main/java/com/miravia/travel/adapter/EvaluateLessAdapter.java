/*
 * Fills a RecyclerView with a fixed number of evaluation rows, all inflated from the same layout.
 * No data is passed in. Binding only casts the holder, so every row shows whatever the layout
 * itself holds.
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

public class EvaluateLessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    LayoutInflater inflater = null;

    public EvaluateLessAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_evaluate, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works because onCreateViewHolder returns only ChildViewHolder instances.
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at four whatever the data, so four rows are created and bound.
        return 4;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_cover)
        AppCompatTextView imageCover;
        @BindView(R.id.text_name)
        AppCompatTextView textName;
        @BindView(R.id.text_date)
        AppCompatTextView textDate;
        @BindView(R.id.text_evaluate)
        AppCompatTextView textEvaluate;

        /**
         * ButterKnife sets the four annotated fields from itemView when the holder is built.
         */
        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
