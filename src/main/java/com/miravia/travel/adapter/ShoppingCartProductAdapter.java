/*
 * Lays out a shopping cart as alternating rows of two kinds: a shop header and a product item,
 * each inflated from its own layout. getItemViewType picks the kind from the parity of the
 * position. onCreateViewHolder builds the matching holder for that kind, and onBindViewHolder
 * dispatches on the kind stored in the holder. The row count is a fixed number and does not come
 * from any data.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;

public class ShoppingCartProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int CHILD_HEADER=2;//头部

    public static final int CHILD_CHILD=4;//商品

    /**
     * Every getItemViewType call writes this field and reads it back in the same call, so its
     * value only mirrors the last position asked about.
     */
    private int type=CHILD_CHILD;//默认是商品

    private LayoutInflater mLayoutInflater = null;
    private Context mContext;


    public ShoppingCartProductAdapter(Context context) {
        mContext = context;
        mLayoutInflater  = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder childViewHolder=null;
        View view=null;
        // The viewType values come from getItemViewType, which returns only the two constants.
        // Both cases must stay in step with it.
        switch (viewType){
            case CHILD_HEADER:
                view=mLayoutInflater.inflate(R.layout.adapter_item_shopping_cart_header,parent,false);
                childViewHolder=new ChildHeaderViewHolder(view);
                break;
            case CHILD_CHILD:
                view=mLayoutInflater.inflate(R.layout.adapter_item_shopping_cart_child,parent,false);
                childViewHolder=new ChildItemHolder(view);
                break;
            default:
                break;
        }
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // This switches on the view type the holder was created for, so the cast below always
        // matches the holder's class.
        switch (holder.getItemViewType()){
            case CHILD_HEADER:
                ChildHeaderViewHolder childHeaderViewHolder= (ChildHeaderViewHolder) holder;
                break;
            case CHILD_CHILD:
                ChildItemHolder childItemHolder= (ChildItemHolder) holder;
                break;
             default:
                 break;
        }
    }

    @Override
    public int getItemCount() {
        // Six rows means positions 0, 2 and 4 are headers and positions 1, 3 and 5 are product
        // items.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions are headers and odd positions are products. For example, position 3 gives
        // 3 % 2 = 1, so the type is CHILD_CHILD (4).
        if(position%2==0){
            type = CHILD_HEADER;
        }else {
            type = CHILD_CHILD;
        }
        return type;
    }

    /**
     * Holder for a product row, with views for the count, points, cover and name, plus the plus,
     * minus and delete controls.
     */
    class ChildItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_plus)
        AppCompatImageView imagePlus;
        @BindView(R.id.text_count)
        AppCompatTextView textCount;
        @BindView(R.id.image_subtract)
        AppCompatImageView imageSubtract;
        @BindView(R.id.text_integral)
        AppCompatTextView textIntegral;
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_name)
        AppCompatTextView textName;
        @BindView(R.id.image_del)
        AppCompatImageView imageDel;

        public ChildItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a header row, which holds only the shop name text.
     */
    class ChildHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_shop)
        AppCompatTextView textShop;

        public ChildHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
