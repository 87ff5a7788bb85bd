/*
 * Shows a list of products in a RecyclerView, each row with a cover picture, title, introduction
 * and formatted price, and turns taps into "add product" local broadcasts. onCreateViewHolder
 * inflates a row and ChildViewHolder binds its views; onBindViewHolder fills them from
 * productsInfoList and attaches click listeners. The plus icon broadcasts a SelectProduct whose
 * count is one more than the count already in selectedList. Tapping the cover or the shop_info
 * area opens a dimmed popup with up to five pictures and its own add button, which broadcasts the
 * same way and then closes the popup. The adapter only reads selectedList; an updated map comes in
 * through refreshData, which redraws every row.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.bean.SingleProductsInfo;
import com.miravia.travel.utils.CalculateUtil;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.MD5Util;
import com.miravia.travel.utils.UIUtils;
import com.miravia.travel.widget.BackgroundDarkPopupWindow;

import java.util.LinkedHashMap;
import java.util.List;

public class PlaceOrderSingleProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Rows to show, held as passed in rather than copied; a null list yields zero items in
     * getItemCount.
     */
    private List<SingleProductsInfo> productsInfoList;
    /**
     * Current selections; only its values are read, to total the count already chosen for a
     * product in getSelectedItemCountByKey.
     */
    private LinkedHashMap<String,SelectProduct> selectedList;
    /**
     * The popup most recently opened from any row; its back and add buttons dismiss whatever popup
     * this field holds at the moment of the click.
     */
    private BackgroundDarkPopupWindow mPopupWindow;

    /**
     * Created once from the context in the constructor and reused for every row.
     */
    LayoutInflater inflater = null;


    public PlaceOrderSingleProductAdapter(Context context,List<SingleProductsInfo> productsInfoList,LinkedHashMap<String,SelectProduct> selectedList) {
        this.mContext = context;
        this.productsInfoList = productsInfoList;
        this.selectedList = selectedList;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the selection map and redraws all rows, so later add taps compute their counts from
     * the new map; the product list itself stays the same.
     */
    public void refreshData(LinkedHashMap<String,SelectProduct> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout parameters.
        View view = inflater.inflate(R.layout.adapter_item_place_order_single_product, parent, false);
        PlaceOrderSingleProductAdapter.ChildViewHolder childViewHolder = new PlaceOrderSingleProductAdapter.ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only one view type exists, so every holder here comes from onCreateViewHolder and the
        // cast matches.
        final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        final SingleProductsInfo productsInfo  = productsInfoList.get(position);

        // The picture path from the product is appended to a fixed base string to form the image
        // address.
        String imgUrl = "http://cdn.example/files" + productsInfo.getPicImg();

        // Glide loads asynchronously, shows the placeholder until the picture arrives and
        // centre-crops it into the cover; loading into a reused view replaces the request from the
        // item the holder showed before.
        GlideApp.with(mContext)
                .load(imgUrl)
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.imageCover);
        childViewHolder.textTitle.setText(productsInfo.getName());
        childViewHolder.textSubtitle.setText(productsInfo.getIntroduce());

        // The price text comes from CalculateUtil.formatPrice; the numeric arguments are passed as
        // given.
        childViewHolder.textAmount.setText(CalculateUtil.formatPrice(mContext,productsInfo.getShowPrice(),32, -1));

        // Listeners are set again on every bind, replacing those of the previous item and
        // capturing productsInfo for this position.
        childViewHolder.imagePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过广播发送更新消息
                Bundle bundle = new Bundle();
                SelectProduct product = new SelectProduct();
                product.initData(productsInfo);
                product.setTotal(productsInfo.getShowPrice());

                // The key is the MD5 of name, product id and show price joined together, the same
                // formula getSelectedItemCountByKey applies to each selection, so this row matches
                // its own entries. If selections for this product hold counts 2 and 1, count
                // becomes 3 + 1 = 4; the broadcast carries the new total rather than an increment
                // of one.
                int count = getSelectedItemCountByKey( MD5Util.getMD5(productsInfo.getName() + productsInfo.getProductId() + productsInfo.getShowPrice()) ) + 1;
                product.setCount(count);
                bundle.putSerializable("product",product);
                // Receivers of "listener_add_product_action" get the product; selectedList here
                // changes only once a caller passes a new map to refreshData.
                UIUtils.sendLocalBroadCast(mContext,"listener_add_product_action",bundle);
            }
        });
        childViewHolder.imageCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建contentView
                View wh = LayoutInflater.from(mContext).inflate(R.layout.popup_product_detail, null);
                View back = wh.findViewById(R.id.image_back);

                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the popup held in mPopupWindow when back is clicked, which is
                        // the one assigned further down in this handler unless another has been
                        // opened since.
                        mPopupWindow.dismiss();
                    }
                });
                AppCompatImageView image_1 = (AppCompatImageView) wh.findViewById(R.id.image_1);
                AppCompatImageView image_2 = (AppCompatImageView) wh.findViewById(R.id.image_2);
                AppCompatImageView image_3 = (AppCompatImageView) wh.findViewById(R.id.image_3);
                AppCompatImageView image_4 = (AppCompatImageView) wh.findViewById(R.id.image_4);
                AppCompatImageView image_5 = (AppCompatImageView) wh.findViewById(R.id.image_5);

                AppCompatTextView text_name = (AppCompatTextView) wh.findViewById(R.id.text_name);
                AppCompatTextView text_price = (AppCompatTextView) wh.findViewById(R.id.text_price);
                AppCompatTextView text_summary = (AppCompatTextView) wh.findViewById(R.id.text_summary);

                // The popup's add control is looked up as a TextView, while the row's plus icon is
                // an image view.
                TextView ima = (TextView) wh.findViewById(R.id.image_plus);
                text_name.setText(productsInfo.getName());
                text_name.setText(productsInfo.getName());
                text_price.setText("¥"+ productsInfo.getShowPrice());
                text_summary.setText(productsInfo.getIntroduce());

                // Each of the five picture slots is hidden when its path is null, so the popup
                // shows only as many slots as the product has pictures.
                if(productsInfo.getPicImg1() == null)
                    image_1.setVisibility(View.GONE);
                if(productsInfo.getPicImg2() == null)
                    image_2.setVisibility(View.GONE);
                if(productsInfo.getPicImg3() == null)
                    image_3.setVisibility(View.GONE);
                if(productsInfo.getPicImg4() == null)
                    image_4.setVisibility(View.GONE);
                if(productsInfo.getPicImg5() == null)
                    image_5.setVisibility(View.GONE);

                // override(512) asks Glide for a 512 by 512 pixel target size for each popup
                // picture.
                GlideApp.with(mContext).load("http://cdn.example/files"+productsInfo.getPicImg1()).override(512).placeholder(R.mipmap.test_image_cover).into(image_1);
                GlideApp.with(mContext).load("http://cdn.example/files"+productsInfo.getPicImg2()).override(512).placeholder(R.mipmap.test_image_cover).into(image_2);
                GlideApp.with(mContext).load("http://cdn.example/files"+productsInfo.getPicImg3()).override(512).placeholder(R.mipmap.test_image_cover).into(image_3);
                GlideApp.with(mContext).load("http://cdn.example/files"+productsInfo.getPicImg4()).override(512).placeholder(R.mipmap.test_image_cover).into(image_4);
                GlideApp.with(mContext).load("http://cdn.example/files"+productsInfo.getPicImg5()).override(512).placeholder(R.mipmap.test_image_cover).into(image_5);


                ima.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //通过广播发送更新消息
                        Bundle bundle = new Bundle();
                        SelectProduct product = new SelectProduct();
                        product.initData(productsInfo);
                        product.setTotal(productsInfo.getShowPrice());

                        // Same count rule as the row's plus icon: existing count for this product
                        // plus one.
                        int count = getSelectedItemCountByKey( MD5Util.getMD5(productsInfo.getName() + productsInfo.getProductId() + productsInfo.getShowPrice()) ) + 1;
                        product.setCount(count);
                        bundle.putSerializable("product",product);
                        UIUtils.sendLocalBroadCast(mContext,"listener_add_product_action",bundle);
                        // Closing after broadcasting returns the user to the list once the product
                        // is added.
                        mPopupWindow.dismiss();
                    }
                });
                //设置PopupWindow的View
                mPopupWindow = new BackgroundDarkPopupWindow(wh, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Focusable, together with the background drawable on the next line, lets the
                // popup take key input so the back key can dismiss it.
                mPopupWindow.setFocusable(true);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setAnimationStyle(R.style.DarkAnimation);
                // The fade_in animation plays on the content view, in addition to the window
                // animation style set above.
                Animation anima = AnimationUtils.loadAnimation(mContext,R.anim.fade_in);
                wh.setAnimation(anima);

                // The dark overlay settings must be applied before showAtLocation so the dimming
                // is in place when the popup appears.
                mPopupWindow.setDarkStyle(-1);
                mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                mPopupWindow.resetDarkPosition();
                mPopupWindow.darkFillScreen();
                // NO_GRAVITY with offsets 0,0 places the popup at the window's top-left corner;
                // product_detail only supplies the window to show it in.
                mPopupWindow.showAtLocation(childViewHolder.product_detail, Gravity.NO_GRAVITY, 0, 0);
            }
        });
        // Opens the same detail popup as a cover tap, but sized to fill the screen and with the
        // first picture requested at 1024 pixels.
        childViewHolder.product_detail.setOnClickListener(new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(View v) {
                                                                  //创建contentView
                                                                  View wh = LayoutInflater.from(mContext).inflate(R.layout.popup_product_detail, null);
                                                                  View back = wh.findViewById(R.id.image_back);

                                                                  back.setOnClickListener(new View.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(View v) {
                                                                          // Dismisses whatever popup mPopupWindow holds at
                                                                          // click time.
                                                                          mPopupWindow.dismiss();
                                                                      }
                                                                  });
                                                                  AppCompatImageView image_1 = (AppCompatImageView) wh.findViewById(R.id.image_1);
                                                                  AppCompatImageView image_2 = (AppCompatImageView) wh.findViewById(R.id.image_2);
                                                                  AppCompatImageView image_3 = (AppCompatImageView) wh.findViewById(R.id.image_3);
                                                                  AppCompatImageView image_4 = (AppCompatImageView) wh.findViewById(R.id.image_4);
                                                                  AppCompatImageView image_5 = (AppCompatImageView) wh.findViewById(R.id.image_5);

                                                                  AppCompatTextView text_name = (AppCompatTextView) wh.findViewById(R.id.text_name);
                                                                  AppCompatTextView text_price = (AppCompatTextView) wh.findViewById(R.id.text_price);
                                                                  AppCompatTextView text_summary = (AppCompatTextView) wh.findViewById(R.id.text_summary);

                                                                  text_name.setText(productsInfo.getName());
                                                                  text_name.setText(productsInfo.getName());
                                                                  text_price.setText("¥"+ productsInfo.getShowPrice());
                                                                  text_summary.setText(productsInfo.getIntroduce());
                                                                  TextView ima = (TextView) wh.findViewById(R.id.image_plus);
                                                                  // Slots whose picture path is null are hidden, as in
                                                                  // the cover popup.
                                                                  if(productsInfo.getPicImg1() == null)
                                                                      image_1.setVisibility(View.GONE);

                                                                  if(productsInfo.getPicImg2() == null)
                                                                      image_2.setVisibility(View.GONE);

                                                                  if(productsInfo.getPicImg3() == null)
                                                                      image_3.setVisibility(View.GONE);

                                                                  if(productsInfo.getPicImg4() == null)
                                                                      image_4.setVisibility(View.GONE);

                                                                  if(productsInfo.getPicImg5() == null)
                                                                      image_5.setVisibility(View.GONE);

                                                                  // Add button inside the popup: broadcasts the
                                                                  // product with its count raised by one, then closes
                                                                  // the popup.
                                                                  ima.setOnClickListener(new View.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(View view) {
                                                                          //通过广播发送更新消息
                                                                          Bundle bundle = new Bundle();
                                                                          SelectProduct product = new SelectProduct();
                                                                          product.initData(productsInfo);
                                                                          product.setTotal(productsInfo.getShowPrice());

                                                                          // Same key and count rule as the row's plus icon.
                                                                          int count = getSelectedItemCountByKey( MD5Util.getMD5(productsInfo.getName() + productsInfo.getProductId() + productsInfo.getShowPrice()) ) + 1;
                                                                          product.setCount(count);
                                                                          bundle.putSerializable("product",product);
                                                                          UIUtils.sendLocalBroadCast(mContext,"listener_add_product_action",bundle);
                                                                          mPopupWindow.dismiss();
                                                                      }
                                                                  });
                                                                  // The first picture is requested at 1024 pixels
                                                                  // here; the other four at 512.
                                                                  GlideApp.with(mContext).load("http://cdn.example/files"+productsInfo.getPicImg1()).override(1024).placeholder(R.mipmap.test_image_cover).into(image_1);
                                                                  GlideApp.with(mContext).load("http://cdn.example/files"+productsInfo.getPicImg2()).override(512).placeholder(R.mipmap.test_image_cover).into(image_2);
                                                                  GlideApp.with(mContext).load("http://cdn.example/files"+productsInfo.getPicImg3()).override(512).placeholder(R.mipmap.test_image_cover).into(image_3);
                                                                  GlideApp.with(mContext).load("http://cdn.example/files"+productsInfo.getPicImg4()).override(512).placeholder(R.mipmap.test_image_cover).into(image_4);
                                                                  GlideApp.with(mContext).load("http://cdn.example/files"+productsInfo.getPicImg5()).override(512).placeholder(R.mipmap.test_image_cover).into(image_5);

                                                                  //设置PopupWindow的View
                                                                  mPopupWindow = new BackgroundDarkPopupWindow(wh, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                                  mPopupWindow.setFocusable(true);
                                                                  mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                                                                  mPopupWindow.setAnimationStyle(R.style.DarkAnimation);
                                                                  Animation anima = AnimationUtils.loadAnimation(mContext,R.anim.fade_in);
                                                                  wh.setAnimation(anima);
                                                                  // Dark overlay settings applied before the popup is
                                                                  // shown, as in the cover popup.
                                                                  mPopupWindow.setDarkStyle(-1);
                                                                  mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                                                                  mPopupWindow.resetDarkPosition();
                                                                  mPopupWindow.darkFillScreen();
                                                                  // Shown at the top-left of the window that holds
                                                                  // product_detail.
                                                                  mPopupWindow.showAtLocation(childViewHolder.product_detail, Gravity.NO_GRAVITY, 0, 0);
                                                              }
                                                          });
    }

    /**
     * Sums the counts of every selection whose MD5 of name, product id and show price equals key,
     * so several map entries for the same product all add up. With entries of counts 2 and 3 the
     * result is 5; an empty map or no match gives 0. Every entry is hashed on each call, so the
     * cost grows with the number of selections.
     */
    public int getSelectedItemCountByKey(String key){
        int count = 0;
        for (SelectProduct selectProductInfo : selectedList.values()) {
            if( MD5Util.getMD5(selectProductInfo.getName() + selectProductInfo.getProductId() + selectProductInfo.getShowPrice()).equals(key) ) {
                count += selectProductInfo.getCount();
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return productsInfoList != null ? productsInfoList.size() : 0;
    }




    /**
     * Package-private fields let the _ViewBinding class assign them directly; ButterKnife.bind in
     * the constructor fills them all before onBindViewHolder uses them.
     */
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
        /**
         * The shop_info view serves both as a click target for the detail popup and as the anchor
         * that supplies the window for showAtLocation.
         */
        @BindView(R.id.shop_info)
        LinearLayout product_detail;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }




}
