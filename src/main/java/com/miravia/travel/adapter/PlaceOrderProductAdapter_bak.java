/*
 * Supplies a sticky-header list of products, where productsInfoList gives the rows and
 * categoryList the header names. A row's plus button broadcasts a SelectProduct whose count is one
 * above the matching count in selectedList. Rows here have no detail area or popup.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.bean.CategoryProductInfo;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.bean.SingleProductsInfo;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.MD5Util;
import com.miravia.travel.utils.UIUtils;

import java.util.LinkedHashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PlaceOrderProductAdapter_bak extends BaseAdapter implements StickyListHeadersAdapter {
    private Context mContext;
    /**
     * Created once from the constructor's context and reused for every header and row.
     */
    LayoutInflater inflater = null;
    private List<CategoryProductInfo> categoryList;
    private List<SingleProductsInfo> productsInfoList;
    /**
     * Chosen products, read only through getSelectedItemCountByKey. refreshData replaces it.
     */
    private LinkedHashMap<String,SelectProduct> selectedList;

    public PlaceOrderProductAdapter_bak(Context context, List<CategoryProductInfo> list,
                                    List<SingleProductsInfo> infoList,
                                    LinkedHashMap<String,SelectProduct> listSelect) {
        mContext = context;
        categoryList = list;
        productsInfoList = infoList;
        selectedList=listSelect;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's map by reference, then redraws.
     */
    public void refreshData(LinkedHashMap<String,SelectProduct> listSelect) {
        selectedList=listSelect;
        notifyDataSetChanged();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled header is reused unchanged, so the contact_header root must be a
            // TextView.
            convertView = inflater.inflate(R.layout.contact_header, parent, false);
        }

        SingleProductsInfo info = productsInfoList.get(position);

        // the header layout itself is the TextView showing the category name
        ((TextView) convertView).setText(getCategoryName(info.getCategoryId()));

        return convertView;
    }

    /**
     * Returns the first matching category name, or an empty name if no id matches.
     */
    private String getCategoryName(String id) {
        for(CategoryProductInfo i : categoryList) {
            if(i.getCategoryId().equals(id)) {
                return i.getName();
            }
        }
        return "";
    }

    @Override
    public long getHeaderId(int position) {
        // Category ids must parse as decimal integers, or parseInt throws. A header appears where
        // this id changes between adjacent rows, so same-category products should be contiguous.
        return Integer.parseInt(productsInfoList.get(position).getCategoryId());
    }

    @Override
    public int getCount() {
        // A null list counts as empty; the other accessors do not check for null.
        return productsInfoList != null?productsInfoList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return productsInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        // The holder is stored in the row's tag on first inflation and read back on reuse.
        // Rebinding on every call keeps recycled rows current.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_item_place_order_product, parent, false);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ChildViewHolder)convertView.getTag();
        }

        final SingleProductsInfo item = productsInfoList.get(position);

        viewHolder.BindViewData(item);




        return convertView;
    }

    class ChildViewHolder implements View.OnClickListener{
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

        /**
         * Updated by every BindViewData, so the plus button acts on whatever product the row shows
         * now.
         */
        SingleProductsInfo productInfo;

        public ChildViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            // Only the plus button is listened to, so the default branch below handles no other
            // view.
            imagePlus.setOnClickListener(this);

        }

        public void BindViewData(SingleProductsInfo productInfo) {
            this.productInfo = productInfo;
            textTitle.setText(productInfo.getName());
            textAmount.setText(mContext.getString(R.string.lab_price, Airth.format(productInfo.getShowPrice())));

            textSubtitle.setText(productInfo.getIntroduce());

            GlideApp.with(mContext).load("http://cdn.example/files" + productInfo.getPicImg())
                    .centerCrop().placeholder(R.mipmap.test_image_cover).into(imageCover);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.image_plus:
                    Bundle bundle = new Bundle();
                    SelectProduct product = new SelectProduct();
                    product.initData(productInfo);
                    product.setTotal(productInfo.getShowPrice());
                    // If matching selected entries hold counts 1 and 1, the sum is 2 and the
                    // product is sent with count 3; with no match it is sent with count 1.
                    int count = getSelectedItemCountByKey(MD5Util.getMD5(productInfo.getName()+productInfo.getProductId()+productInfo.getShowPrice()))+1;
                    product.setCount(count);
                    bundle.putSerializable("product",product);
                    // The selection map is not changed here; a new count is seen only after
                    // refreshData.
                    UIUtils.sendLocalBroadCast(mContext, "listener_add_product_action", bundle);
                    break;
                default:
                    break;

            }
        }
    }

    // sums the counts of selected entries whose MD5(name + productId + showPrice) equals key
    public int getSelectedItemCountByKey(String key) {
        // Sums getCount over every selected entry whose hash of name, productId and showPrice
        // equals key, and returns 0 when none match.
        int count=0;
        for(SelectProduct selectProductInfo:selectedList.values()){
            if(MD5Util.getMD5(selectProductInfo.getName()+selectProductInfo.getProductId()+selectProductInfo.getShowPrice()).equals(key)){
                count+=selectProductInfo.getCount();
            }
        }
        return count;
    }

}
