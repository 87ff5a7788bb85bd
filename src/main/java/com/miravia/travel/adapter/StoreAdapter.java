/*
 * Lists stores from a list of IntegralStoreInfo items and opens the store's product screen when a
 * row is tapped. The data comes from the constructor or refreshData. getItemCount sizes the rows
 * from it, and onBindViewHolder reads the entry at the bound position. Each row is an
 * adapter_item_store view whose parts ChildViewHolder receives through ButterKnife.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.activitys.StoreProductActivity;
import com.miravia.travel.bean.IntegralStoreInfo;
import com.miravia.travel.utils.IntentUtil;

import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<IntegralStoreInfo> storeInfoList;
    LayoutInflater inflater = null;

    public StoreAdapter(Context mContext, List<IntegralStoreInfo> storeInfoList) {
        this.mContext = mContext;
        this.storeInfoList = storeInfoList;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the reference without copying it and rebinds every row. A null list yields an empty
     * list.
     */
    public void refreshData(List<IntegralStoreInfo> storeInfoList){
        this.storeInfoList=storeInfoList;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_store,parent,false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        final ChildViewHolder childViewHolder= (ChildViewHolder) holder;
        // Only the store name is set here. The listener below captures this storeInfo and is set
        // anew on every bind, so a recycled holder opens the store it now shows.
        final IntegralStoreInfo storeInfo=storeInfoList.get(position);

        childViewHolder.textStoreName.setText(storeInfo.getUserName());
        childViewHolder.linearStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // The whole store object travels as a Serializable under the key "store". The
                // product screen has to read it back under that same key.
                bundle.putSerializable("store",storeInfo);
                IntentUtil.skipWithParams(mContext,StoreProductActivity.class,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return storeInfoList!=null?storeInfoList.size():0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_store)
        LinearLayout linearStore;

        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_store_name)
        AppCompatTextView textStoreName;
        @BindView(R.id.text_count)
        AppCompatTextView textCount;
        @BindView(R.id.text_distance)
        AppCompatTextView textDistance;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
