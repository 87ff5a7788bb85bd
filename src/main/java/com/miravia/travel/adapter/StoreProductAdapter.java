/*
 * Shows SingleProductsInfo items as product rows with title, score, stock number and cover image,
 * and turns a tap on the cart area into a one-item order passed to ConfirmOrderActivity.
 * onCreateViewHolder inflates one row layout and ChildViewHolder binds its views with ButterKnife.
 * onBindViewHolder fills them from the item at that position and sets a new click listener each
 * time. The store info given to the constructor supplies the map key and the store fields of every
 * order bundle.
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
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.activitys.ConfirmOrderActivity;
import com.miravia.travel.bean.IntegralStoreInfo;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.bean.SingleProductsInfo;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Describe:商品适配器
 */

public class StoreProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater inflater = null;
    private Context mContext;
    private IntegralStoreInfo storeInfo;
    /**
     * Kept by reference, not copied, so the caller's list and this adapter share the same items.
     */
    List<SingleProductsInfo> productsInfoList;

    public StoreProductAdapter(Context mContext, List<SingleProductsInfo> productsInfoList, IntegralStoreInfo storeInfo) {
        this.mContext = mContext;
        this.productsInfoList = productsInfoList;
        this.storeInfo = storeInfo;
        // Built once from the context and reused for every row inflation.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = inflater.inflate(R.layout.adapter_item_store_product, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        final SingleProductsInfo productsInfo = productsInfoList.get(position);
        childViewHolder.textTitle.setText(productsInfo.getName());
        childViewHolder.textIntegral.setText(Airth.format(productsInfo.getShowScore()));
        childViewHolder.textNumber.setText(mContext.getString(R.string.lab_product_number, productsInfo.getProductNumber()));
        // The image URL is the fixed prefix joined to getPicImg with no separator added; the
        // placeholder shows until the load finishes.
        GlideApp.with(mContext)
                .load("http://cdn.example/files" + productsInfo.getPicImg())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.imageCover);

        // The listener is replaced on every bind, so a recycled row always captures the
        // productsInfo of its current position.
        childViewHolder.frameCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map holds a single entry keyed by the store's user name; LinkedHashMap is
                // Serializable, which putSerializable needs.
                LinkedHashMap<String, SelectProduct> products = new LinkedHashMap<>();
                // The trailing arguments pass an empty string, the literal 1 and the show price a
                // second time, in the positions SelectProduct's constructor takes them.
                products.put(storeInfo.getUserName(), new SelectProduct(productsInfo.getProductId(), productsInfo.getProductNumber(),
                        productsInfo.getLabelId(), productsInfo.getDistributionId(), productsInfo.getCategoryId(), productsInfo.getUnit(),
                        productsInfo.getName(), productsInfo.getSourceDayMax(), productsInfo.getSourceDdMax(), productsInfo.getShowScore(),
                        productsInfo.getShowPrice(), productsInfo.getIntroduce(), productsInfo.getPicImg(), ""
                        , 1, productsInfo.getShowPrice(), productsInfo.getUserId()));
                Bundle bundle = new Bundle();
                bundle.putString("storeId", storeInfo.getUserId());
                bundle.putString("storeName", storeInfo.getUserName());
                bundle.putSerializable("selectedProduct", products);
                // The bundle keys storeId, storeName and selectedProduct are the contract with the
                // order screen, so renaming them here means renaming them where they are read.
                IntentUtil.skipWithParams(mContext, ConfirmOrderActivity.class, bundle);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return productsInfoList != null ? productsInfoList.size() : 0;
    }


    /**
     * An inner class, so each holder keeps a reference to the adapter; ButterKnife.bind fills the
     * annotated fields through the generated binding class.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        AppCompatTextView textTitle;
        @BindView(R.id.text_integral)
        AppCompatTextView textIntegral;
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_number)
        AppCompatTextView textNumber;
        @BindView(R.id.frame_cart)
        FrameLayout frameCart;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
