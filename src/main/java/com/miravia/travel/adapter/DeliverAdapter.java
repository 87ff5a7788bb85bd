/*
 * Shows a list of delivery addresses in a RecyclerView, one row per DeliverInfo, each turned into
 * a ParamDeliver when its row is bound. Tapping a row opens ChangeDeliverActivity with that entry
 * and an update flag. Tapping delete hands the row's current position and the entry id to the
 * hosting DeliverActivity. delDeliver then drops a row from the list and animates its removal. The
 * adapter keeps the caller's list object itself, so removals also change the caller's list.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.activitys.ChangeDeliverActivity;
import com.miravia.travel.activitys.DeliverActivity;
import com.miravia.travel.bean.DeliverBean;
import com.miravia.travel.bean.ParamDeliver;
import com.miravia.travel.utils.IntentUtil;

import java.util.List;

public class DeliverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<DeliverBean.DeliverInfo> deliverList;

    LayoutInflater inflater = null;

    public DeliverAdapter(Context context, List<DeliverBean.DeliverInfo> deliverList) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.deliverList = deliverList;
    }

    /**
     * Swaps in a whole new list and redraws every row; a null list shows as zero rows through
     * getItemCount.
     */
    public void refreshDeliverList(List<DeliverBean.DeliverInfo> deliverList) {
        this.deliverList = deliverList;
        notifyDataSetChanged();
    }

    /**
     * Removes one row in place. With three entries, position 1 removes the second and animates it
     * out, while position 3 or more is ignored.
     */
    public void delDeliver(int position) {
        if (deliverList.size() > position) {
            deliverList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_deliver, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChildViewHolder childViewHolder = (ChildViewHolder) holder;

        // The converted entry is final, so both click listeners below keep the values bound for
        // this row.
        final ParamDeliver deliver = deliverList.get(position).transform();
        childViewHolder.textUserName.setText(deliver.getReceiverName());
        childViewHolder.textTel.setText(deliver.getTelephone());

        // The four address parts are joined with no separator, in the order province, city,
        // district, street address.
        childViewHolder.textAddress.setText(deliver.getProvinceName() + deliver.getCityName() + deliver.getDistrictName() + deliver.getAddressName());

        childViewHolder.relativeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isUpdate", true);
                bundle.putSerializable("deliver", deliver);
                IntentUtil.skipWithParams(mContext, ChangeDeliverActivity.class, bundle);
            }
        });

        // The position is read at click time rather than captured at bind time, because
        // notifyItemRemoved shifts later rows without rebinding them. A captured value would be
        // stale after an earlier delete.
        childViewHolder.textDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a DeliverActivity host gets the delete request; with any other context the
                // tap does nothing.
                if (mContext instanceof DeliverActivity) {
                    ((DeliverActivity) mContext).deleteDeliver(childViewHolder.getAdapterPosition(), deliver.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return deliverList != null ? deliverList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_item)
        RelativeLayout relativeItem;
        @BindView(R.id.text_user_name)
        AppCompatTextView textUserName;
        @BindView(R.id.text_default)
        AppCompatTextView textDefault;
        @BindView(R.id.text_tel)
        AppCompatTextView textTel;
        @BindView(R.id.text_address)
        AppCompatTextView textAddress;
        @BindView(R.id.text_delete)
        AppCompatTextView textDelete;

        /**
         * ButterKnife fills the annotated fields from itemView, so they are set before
         * onBindViewHolder reads them.
         */
        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
