/*
 * Lists selected products from an insertion-ordered map, one row per entry showing name, formatted
 * total and count. The plus control broadcasts the row's SelectProduct unchanged. The minus
 * control first lowers that product's count by one in place, then broadcasts it. The adapter never
 * refreshes itself after a tap, and row positions follow the map's iteration order.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.CalculateUtil;
import com.miravia.travel.utils.UIUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Keys are never displayed; only the order of the values decides row positions.
     */
    private LinkedHashMap<String, SelectProduct> dataList;

    public SelectAdapter(Context activity, LinkedHashMap<String, SelectProduct> dataList) {
        this.context = activity;
        this.dataList = dataList;
        this.mInflater = LayoutInflater.from(activity);
    }


    @Override
    public SelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_selected_product, parent, false);
        SelectAdapter.ViewHolder proHolder = new SelectAdapter.ViewHolder(view);
        return proHolder;
    }

    @Override
    public void onBindViewHolder(SelectAdapter.ViewHolder holder, int position) {
        // The lookup walks the map on every bind, so binding cost grows with the number of
        // entries.
        SelectProduct item = findValue(position);
        if (item != null) {
            holder.BindViewData(item);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Returns the value at the given index in iteration order, e.g. position 2 yields the third
     * inserted product; an index at or past the size returns null, which onBindViewHolder skips.
     */
    private SelectProduct findValue(int position) {
        int count = 0;
        for (Map.Entry<String, SelectProduct> entry : dataList.entrySet()) {
            if (position == count) {
                return entry.getValue();
            }
            count++;
        }
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvName)
        AppCompatTextView mTextName;
        @BindView(R.id.tvCost)
        AppCompatTextView mTextCost;
        @BindView(R.id.count)
        AppCompatTextView mTextCount;
        @BindView(R.id.linear_subtract)
        LinearLayout mLinearSubtract;
        @BindView(R.id.linear_plus)
        LinearLayout mLinearPlus;
        @BindView(R.id.linear_info)
        LinearLayout mLinearInfo;
        /**
         * The product bound most recently; the click handler reads and mutates this reference.
         */
        private SelectProduct item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Listeners are set once per holder, not per bind, and read item at click time, so
            // they act on whatever product is bound when tapped.
            mLinearSubtract.setOnClickListener(this);
            mLinearPlus.setOnClickListener(this);
            mLinearInfo.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.linear_plus:
                    bundle.clear();
                    bundle.putSerializable("product",item);
                    // Sends the product with its current count; any increase happens wherever
                    // "listener_add_product_action" is received.
                    UIUtils.sendLocalBroadCast(context, "listener_add_product_action", bundle);
                    break;
                case R.id.linear_subtract:
                    // Changes the shared SelectProduct before broadcasting, so the map entry
                    // already holds the new count, e.g. 3 becomes 2.
                    item.setCount(item.getCount() - 1);
                    bundle.clear();
                    bundle.putSerializable("product",item);
                    UIUtils.sendLocalBroadCast(context, "listener_subtract_product_action", bundle);
                    break;
            }
        }

        public void BindViewData(SelectProduct item) {
            this.item = item;
            mTextName.setText(item.getName());
            mTextCost.setText(CalculateUtil.formatPrice(context, Airth.format(item.getTotal()), 16, -1));
            // Shows the count as read now, so a subtract click's change appears only after this
            // holder is rebound.
            mTextCount.setText(String.valueOf(item.getCount()));
        }
    }
}
