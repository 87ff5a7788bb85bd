/*
 * Lists the OrganizationsBean values of a map as rows showing a name, an id and a price line. The
 * constructor copies the map's values into productList once, so later changes to the map do not
 * reach the adapter. onCreateViewHolder inflates one row layout, and onBindViewHolder fills it
 * from the list entry at that position.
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
import com.miravia.travel.bean.ScenicDetailInfo;
import com.miravia.travel.utils.Airth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:确认订单门票适配器
 */

public class TicketConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater inflater = null;
    private Context mContext;
    /**
     * Starts empty and is filled only in the constructor, so it is never null.
     */
    private List<ScenicDetailInfo.OrganizationsBean> productList = new ArrayList<>();

    public TicketConfirmAdapter(Context mContext, HashMap<String, ScenicDetailInfo.OrganizationsBean> products) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        // Row order follows the map's iteration order, which a plain HashMap leaves unspecified; a
        // null map throws here.
        for (Map.Entry<String, ScenicDetailInfo.OrganizationsBean> item : products.entrySet()) {
            productList.add(item.getValue());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_ticket_product, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        ScenicDetailInfo.OrganizationsBean product = productList.get(position);
        viewHolder.textTicketName.setText(product.getOrganizationName());
        viewHolder.textTicketExplain.setText(product.getOrganizationId());
        // The price text is the lab_price string formatted with Airth.format of the remarks value,
        // followed by " x " and the same remarks value.
        viewHolder.textPrice.setText(mContext.getString(R.string.lab_price, Airth.format(String.valueOf(product.getRemarks())))
                + " x " + product.getRemarks());
    }


    @Override
    public int getItemCount() {
        // productList is never null, so this always returns its size.
        return productList != null ? productList.size() : 0;
    }


    /**
     * An inner class, so each holder keeps a reference to the adapter; ButterKnife fills its
     * annotated fields when the holder is created.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_ticket_name)
        AppCompatTextView textTicketName;
        @BindView(R.id.text_ticket_explain)
        AppCompatTextView textTicketExplain;
        @BindView(R.id.text_price)
        AppCompatTextView textPrice;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
