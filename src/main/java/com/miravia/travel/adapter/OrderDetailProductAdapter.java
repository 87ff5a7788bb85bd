/*
 * Shows the products in a string-keyed HashMap as RecyclerView rows with a cover image, name and
 * score times count. findValue maps each row position onto a map entry by walking the entry set.
 * Row order therefore follows HashMap iteration order, not insertion order. Each bound row hands
 * its SelectProduct to ChildViewHolder.BindViewData, which fills the text and starts a Glide image
 * load.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.utils.GlideApp;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read through entrySet on every bind, and its size is the row count.
     */
    private HashMap<String, SelectProduct> dataList;

    private Context mContext;
    LayoutInflater inflater = null;

    public OrderDetailProductAdapter(Context mContext, HashMap<String, SelectProduct> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_item_order_product, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(itemView);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        SelectProduct product = findValue(position);
        // A null result leaves the row showing whatever it held before.
        if (product != null) {
            childViewHolder.BindViewData(product);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_product)
        RelativeLayout relativeProduct;
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_name)
        AppCompatTextView textName;
        @BindView(R.id.text_price)
        AppCompatTextView textPrice;
        private SelectProduct item;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void BindViewData(final SelectProduct item) {
            this.item = item;
            textName.setText(item.getName());
            // Example: a showScore of 200 and a count of 3 read "200 x 3".
            textPrice.setText(item.getShowScore() + " x " + item.getCount());
            // The image path is appended to a fixed base address. The placeholder shows while
            // Glide loads.
            GlideApp.with(mContext).load("http://oss.example/files" + item.getPicImg())
                    .centerCrop()
                    .placeholder(R.mipmap.test_image_cover)
                    .into(imageCover);
        }
    }

    /**
     * Linear scan that returns the entry reached at iteration index position, so binding row n
     * takes n+1 steps. It returns null when position is not below the map size. Example: for a
     * 3-entry map, position 2 gives the third entry visited and position 3 gives null.
     */
    private SelectProduct findValue(int position) {
        int index = 0;
        SelectProduct selectProduct = null;
        for (Map.Entry<String, SelectProduct> entry : dataList.entrySet()) {
            if (position == index) {
                selectProduct = entry.getValue();
                break;
            }
            index++;
        }
        return selectProduct;
    }
}
