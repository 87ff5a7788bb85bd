/*
 * Supplies a sticky-header product list for placing an order, with rows grouped under category
 * names. productsInfoList drives both rows and headers, categoryList supplies the header text, and
 * selectedList, replaced through refreshData, holds what is already chosen. Tapping the plus
 * button on a row, or in the detail popup that the row's detail area opens, builds a
 * SelectProduct. Its count is the matching selected count plus one, and it goes out as a local
 * broadcast; selectedList itself is left unchanged.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.bean.CategoryProductInfo;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.bean.SingleProductsInfo;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.MD5Util;
import com.miravia.travel.utils.UIUtils;
import com.miravia.travel.widget.BackgroundDarkPopupWindow;

import java.util.LinkedHashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PlaceOrderProductAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * Categories searched in order by getCategoryName to label headers.
     */
    private List<CategoryProductInfo> categoryList;
    /**
     * Rows in display order. getCount treats null as an empty list, but the other accessors index
     * it directly.
     */
    private List<SingleProductsInfo> productsInfoList;
    /**
     * Products already chosen. Only its values are read here, through getSelectedItemCountByKey;
     * its keys are never used.
     */
    private LinkedHashMap<String, SelectProduct> selectedList;

    public PlaceOrderProductAdapter(Context context, List<CategoryProductInfo> list,
                           List<SingleProductsInfo> infoList,
                           LinkedHashMap<String, SelectProduct> listSelect) {
        mContext = context;
        categoryList = list;
        productsInfoList = infoList;
        selectedList = listSelect;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the caller's map by reference and redraws the list, so the next count computed on a
     * click sees this map.
     */
    public void refreshData(LinkedHashMap<String, SelectProduct> listSelect) {
        selectedList = listSelect;
        notifyDataSetChanged();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A recycled header view is reused as is, so the contact_header root must be the TextView
        // cast below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.contact_header, parent, false);
        }

        SingleProductsInfo info = productsInfoList.get(position);

        // the header layout itself is the TextView showing the category name
        ((TextView) convertView).setText(getCategoryName(info.getCategoryId()));

        return convertView;
    }

    /**
     * Returns the name of the first category whose id equals id, compared with equals. It falls
     * back to an empty name when no category matches.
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
        // Category ids must be decimal integer strings, otherwise parseInt throws
        // NumberFormatException. StickyListHeaders starts a new header wherever this id changes
        // between neighbouring rows, so ids 3, 3, 7 give two headers. Products of one category
        // should therefore sit together in productsInfoList.
        return Integer.parseInt(productsInfoList.get(position).getCategoryId());
    }

    @Override
    public int getCount() {
        return productsInfoList != null?productsInfoList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return productsInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not follow a product when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        // A new row is inflated and bound once, and its holder is kept in the view tag. A recycled
        // row reads its holder back from that tag, and every call rebinds so the row shows the
        // product at this position.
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

    /**
     * Holds one row's views and the product last bound to it. It also serves as the click listener
     * for the plus button and the detail area, and keeps the popup it opens.
     */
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

        @BindView(R.id.product_detail_forpic)
        LinearLayout product_detail_for_pic;
        /**
         * Detail popup, built anew on each detail click. The popup's own buttons read this field
         * to dismiss it.
         */
        private BackgroundDarkPopupWindow mPopupWindow;

        /**
         * Replaced on every BindViewData, so clicks on a recycled row act on its current product.
         */
        SingleProductsInfo productInfo;

        public ChildViewHolder(View itemView) {
            // The @BindView fields must be filled before listeners are attached. Only imagePlus
            // and the detail area get this listener.
            ButterKnife.bind(this, itemView);
            imagePlus.setOnClickListener(this);
            product_detail_for_pic.setOnClickListener(this);

        }

        public void BindViewData(final SingleProductsInfo productInfo) {
            this.productInfo = productInfo;
            textTitle.setText(productInfo.getName());
            // The price is formatted by Airth.format and placed into the lab_price string
            // resource.
            textAmount.setText(mContext.getString(R.string.lab_price, Airth.format(productInfo.getShowPrice())));

            textSubtitle.setText(productInfo.getIntroduce());

            // The cover URL is a fixed prefix joined to the picImg path. Glide centre-crops the
            // image and shows the placeholder while it loads.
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
                    // The key joins name, productId and showPrice before hashing, matching
                    // getSelectedItemCountByKey. If matching selected entries have counts 2 and 1,
                    // the sum is 3 and the product goes out with count 4. The total above is one
                    // unit's price.
                    int count = getSelectedItemCountByKey(MD5Util.getMD5(productInfo.getName()+productInfo.getProductId()+productInfo.getShowPrice()))+1;
                    product.setCount(count);
                    bundle.putSerializable("product",product);
                    // selectedList is not updated here, so further clicks repeat the same count
                    // until refreshData supplies a newer map.
                    UIUtils.sendLocalBroadCast(mContext, "listener_add_product_action", bundle);
                    break;
                case R.id.image_cover:
                case R.id.product_detail_forpic:
                    // Inflated with no parent because it becomes the popup's content, not part of
                    // the list.
                    View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_product_detail, null);
                    final View popupWindowView = contentView;
                    // mPopupWindow is read only when the button is clicked, and by then it has
                    // been assigned below.
                    contentView.findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopupWindow.dismiss();
                        }
                    });

                    AppCompatImageView image_1 = (AppCompatImageView) contentView.findViewById(R.id.image_1);
                    AppCompatImageView image_2 = (AppCompatImageView) contentView.findViewById(R.id.image_2);
                    AppCompatImageView image_3 = (AppCompatImageView) contentView.findViewById(R.id.image_3);
                    AppCompatImageView image_4 = (AppCompatImageView) contentView.findViewById(R.id.image_4);
                    AppCompatImageView image_5 = (AppCompatImageView) contentView.findViewById(R.id.image_5);
                    final AppCompatTextView text_name = (AppCompatTextView) contentView.findViewById(R.id.text_name);
                    final AppCompatTextView text_price = (AppCompatTextView) contentView.findViewById(R.id.text_price);
                    AppCompatTextView text_summary = (AppCompatTextView) contentView.findViewById(R.id.text_summary);
                    // Repeats the row's add logic from the popup, then closes the popup.
                    contentView.findViewById(R.id.image_plus).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            SelectProduct product = new SelectProduct();
                            product.initData(productInfo);
                            product.setTotal(productInfo.getShowPrice());
                            int count = getSelectedItemCountByKey(MD5Util.getMD5(productInfo.getName()+productInfo.getProductId()+productInfo.getShowPrice()))+1;
                            product.setCount(count);
                            bundle.putSerializable("product", product);
                            UIUtils.sendLocalBroadCast(mContext, "listener_add_product_action", bundle);
                            LogUtils.e("详情页点击");
                            mPopupWindow.dismiss();
                        }
                    });
                    text_name.setText(productInfo.getName());
                    text_price.setText("¥"+productInfo.getShowPrice());
                    text_summary.setText(productInfo.getIntroduce());

                    // Each picture is checked on its own. Missing pictures 1 to 3 become INVISIBLE
                    // and keep their space, while missing pictures 4 and 5 become GONE and
                    // collapse.
                    if (productInfo.getPicImg1() == null) {
                        image_1.setVisibility(View.INVISIBLE);
                    } if (productInfo.getPicImg2() == null) {
                        image_2.setVisibility(View.INVISIBLE);
                    } if (productInfo.getPicImg3() == null) {
                        image_3.setVisibility(View.INVISIBLE);
                    } if (productInfo.getPicImg4() == null) {
                        image_4.setVisibility(View.GONE);
                    } if (productInfo.getPicImg5() == null) {
                        image_5.setVisibility(View.GONE);
                    }

                    GlideApp.with(mContext).load("http://cdn.example/files" + productInfo.getPicImg1())
                            .centerCrop().placeholder(R.mipmap.test_image_cover).into(image_1);

                    // override(4096) asks Glide for a 4096 by 4096 pixel target instead of the
                    // view's measured size; only the first picture is centre-cropped.
                    GlideApp.with(mContext).load("http://cdn.example/files" + productInfo.getPicImg2())
                            .override(4096)
                            .placeholder(R.mipmap.test_image_cover).into(image_2);

                    GlideApp.with(mContext).load("http://cdn.example/files" + productInfo.getPicImg3())
                            .override(4096)
                            .placeholder(R.mipmap.test_image_cover).into(image_3);

                    GlideApp.with(mContext).load("http://cdn.example/files" + productInfo.getPicImg4())
                            .override(4096)
                            .placeholder(R.mipmap.test_image_cover).into(image_4);

                    GlideApp.with(mContext).load("http://cdn.example/files" + productInfo.getPicImg5())
                            .override(4096)
                            .placeholder(R.mipmap.test_image_cover).into(image_5);


                    // The popup takes the full width and wraps its content in height.
                    mPopupWindow = new BackgroundDarkPopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                    mPopupWindow.setFocusable(true);
                    mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                    mPopupWindow.setAnimationStyle(R.style.DarkAnimation);

                    Animation anima = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
                    popupWindowView.setAnimation(anima);

                    mPopupWindow.setDarkStyle(-1);
                    // The dim colour is given as an ARGB string parsed by Color.parseColor.
                    mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                    mPopupWindow.resetDarkPosition();
                    mPopupWindow.darkFillScreen();

                    // showAtLocation uses the row's detail view only to reach its window, and
                    // places the popup at that window's top-left with NO_GRAVITY at 0, 0.
                    mPopupWindow.showAtLocation(product_detail_for_pic, Gravity.NO_GRAVITY, 0, 0);

                    break;
                default:
                    break;

            }
        }
    }

    // sums the counts of selected entries whose MD5(name + productId + showPrice) equals key
    public int getSelectedItemCountByKey(String key) {
        // Every selected entry is rehashed on each call. The method returns 0 when nothing
        // matches, so the first add of a product sends count 1.
        int count=0;
        for(SelectProduct selectProductInfo:selectedList.values()){
            if(MD5Util.getMD5(selectProductInfo.getName()+selectProductInfo.getProductId()+selectProductInfo.getShowPrice()).equals(key)){
                count+=selectProductInfo.getCount();
            }
        }
        return count;
    }

}
