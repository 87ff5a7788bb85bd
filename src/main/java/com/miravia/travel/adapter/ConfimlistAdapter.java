/*
 * Lists delivery addresses in a RecyclerView and turns each DeliverInfo into a ParamDeliver for
 * display. Deleting is handed to the hosting DeliverActivity along with the row's position and
 * address id, while delDeliver removes a row from the list by position. Row clicks reach the
 * OnItemClickListener only if it was set before the row was bound.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.activitys.DeliverActivity;
import com.miravia.travel.bean.DeliverBean;
import com.miravia.travel.bean.ParamDeliver;

import java.util.List;

public class ConfimlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater inflater = null;
    private Context mContext;
    private List<DeliverBean.DeliverInfo> deliverList;
    private OnItemClickListener mOnItemClickListener;

    public ConfimlistAdapter(Context context, List<DeliverBean.DeliverInfo> deliverList) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.deliverList = deliverList;
    }

    public void refreshDeliverList(List<DeliverBean.DeliverInfo> deliverList) {
        this.deliverList = deliverList;
        notifyDataSetChanged();
    }

    /**
     * Positions past the end are ignored: with 3 addresses, position 3 leaves the list untouched,
     * while position 1 removes the second one and animates only that row out.
     */
    public void delDeliver(int position) {
        if (deliverList.size() > position) {
            deliverList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.adapter_item_deliver, viewGroup, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        // transform is called on every bind, and its result supplies every shown value and the id
        // sent on delete.
        final ParamDeliver deliver = deliverList.get(position).transform();
        childViewHolder.textUserName.setText(deliver.getReceiverName());
        if (deliver.isDefault()) {
            childViewHolder.textDefault.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            childViewHolder.textDefault.setVisibility(View.INVISIBLE);
        }
        childViewHolder.textTel.setText(deliver.getTelephone());
        // The four address parts are joined with no separator, in the order province, city,
        // district, then the address name.
        childViewHolder.textAddress.setText(deliver.getProvinceName() + deliver.getCityName() + deliver.getDistrictName() + deliver.getAddressName());
        // Setting an empty listener on every bind replaces any listener a recycled row kept from
        // an earlier bind; the branch below overrides it when an item listener exists.
        childViewHolder.relativeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        childViewHolder.textDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a DeliverActivity host receives the delete, and in any other context the
                // click does nothing. getAdapterPosition gives the row's current place in the
                // data.
                if (mContext instanceof DeliverActivity) {
                    ((DeliverActivity) mContext).deleteDeliver(childViewHolder.getAdapterPosition(), deliver.getId());
                }
            }
        });
        if (null != mOnItemClickListener) {

            childViewHolder.relativeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = childViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(childViewHolder.itemView, position);
                }

            });
        }
    }

    /**
     * Rows already bound keep their old click behaviour until they are bound again, because the
     * listener is checked in onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    @Override
    public int getItemCount() {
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

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
