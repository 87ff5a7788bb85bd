/*
 * Shows a list of SingleProductsInfo as rows with an image, name, introduction and formatted
 * price, and turns a tap on the plus icon into a local broadcast asking to add one more unit. The
 * map of selected products is only read here. The count that is sent comes from a hash-key lookup
 * in that map, so the map last given to the constructor or to refreshData decides what the next
 * tap sends.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.bean.SingleProductsInfo;
import com.miravia.travel.utils.CalculateUtil;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.MD5Util;
import com.miravia.travel.utils.UIUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class PlaceOrderSingleProductAdapter_bak extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater inflater = null;
    private Context mContext;
    private List<SingleProductsInfo> productsInfoList;
    private LinkedHashMap<String, SelectProduct> selectedList;

    /**
     * productsInfoList may be null and then shows as zero rows. selectedList is iterated on every
     * plus tap, so it must be non-null by then.
     */
    public PlaceOrderSingleProductAdapter_bak(Context context, List<SingleProductsInfo> productsInfoList, LinkedHashMap<String, SelectProduct> selectedList) {
        this.mContext = context;
        this.productsInfoList = productsInfoList;
        this.selectedList = selectedList;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Only the selection map is replaced; the product list stays the one passed to the
     * constructor. notifyDataSetChanged rebinds every visible row.
     */
    public void refreshData(LinkedHashMap<String, SelectProduct> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_place_order_single_product, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        final SingleProductsInfo productsInfo = productsInfoList.get(position);
        // The picture path is appended to a fixed base address and the image is center-cropped.
        // The placeholder shows while the image loads.
        GlideApp.with(mContext).load("http://static.example/files" + productsInfo.getPicImg())
                .centerCrop().placeholder(R.mipmap.test_image_cover).into(childViewHolder.imageCover);
        childViewHolder.textTitle.setText(productsInfo.getName());
        childViewHolder.textSubtitle.setText(productsInfo.getIntroduce());
        childViewHolder.textAmount.setText(CalculateUtil.formatPrice(mContext, productsInfo.getShowPrice(), 32, -1));
        //加
        childViewHolder.imagePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                SelectProduct product = new SelectProduct();
                product.initData(productsInfo);
                product.setTotal(productsInfo.getShowPrice());
                // The key hashes name, product id and show price joined as strings, the same
                // recipe getSelectedItemCountByKey applies to each selected entry. For example, if
                // the map holds this product with count 2, the tap sends count 3; with no match it
                // sends 1.
                int count = getSelectedItemCountByKey(MD5Util.getMD5(productsInfo.getName() + productsInfo.getProductId() + productsInfo.getShowPrice())) + 1;
                product.setCount(count);
                bundle.putSerializable("product", product);
                // selectedList is not changed here, so until refreshData supplies a new map,
                // repeated taps send the same count.
                UIUtils.sendLocalBroadCast(mContext, "listener_add_product_action", bundle);
            }
        });
    }

    /**
     * Sums the counts of every selected entry whose recomputed key equals key, so several entries
     * for one product add up: counts 1 and 2 give 3. An empty map gives 0.
     */
    public int getSelectedItemCountByKey(String key) {
        int count = 0;
        for (SelectProduct selectProductInfo : selectedList.values()) {
            if (MD5Util.getMD5(selectProductInfo.getName() + selectProductInfo.getProductId() + selectProductInfo.getShowPrice()).equals(key)) {
                count += selectProductInfo.getCount();
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return productsInfoList != null ? productsInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.image_plus)
        AppCompatImageView imagePlus;
        @BindView(R.id.text_title)
        AppCompatTextView textTitle;
        @BindView(R.id.text_subtitle)
        AppCompatTextView textSubtitle;
        @BindView(R.id.text_amount)
        AppCompatTextView textAmount;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
