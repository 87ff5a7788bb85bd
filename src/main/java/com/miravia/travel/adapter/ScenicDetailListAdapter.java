/*
 * Shows ScenicDetailListBean entries as business cards in a RecyclerView, each with a background
 * cover, a head image, three shop images and text taken from the user name. onCreateViewHolder
 * inflates adapter_item_business into a ChildViewHolder bound by ButterKnife. onBindViewHolder
 * fills that holder for one position with five separate Glide loads, and a tap on the whole frame
 * opens ShopDetailActivity with the user id and head image path. refreshList replaces the list and
 * rebinds all rows, while getItemCount turns a null list into zero rows.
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
import com.miravia.travel.activitys.ShopDetailActivity;
import com.miravia.travel.bean.ScenicDetailListBean;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class ScenicDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    LayoutInflater inflater = null;

    private String tag;

    private List<ScenicDetailListBean> businessInfoList;

    /**
     * The context must not be null, since LayoutInflater.from is called on it right away.
     */
    public ScenicDetailListAdapter(Context context, List<ScenicDetailListBean> businessInfoList,String tag) {
        this.mContext = context;
        this.businessInfoList = businessInfoList;
        this.tag = tag;
        inflater = LayoutInflater.from(mContext);
    }

    public void refreshList(List<ScenicDetailListBean> businessInfoList) {
        // Swaps the list reference; notifyDataSetChanged makes every visible row rebind against
        // the new list.
        this.businessInfoList = businessInfoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_business, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        // The holder may be recycled from another row, so each shown view is set again here to
        // keep stale images or text from appearing.
        ScenicDetailListBean businessInfo = businessInfoList.get(position);
        childViewHolder.textTitle.setText(businessInfo.getUserName());
        childViewHolder.textSubtitle.setText(businessInfo.getUserName());
        // Each of the five loads prefixes the bean's path with the same base address, crops the
        // image to fill the view and shows test_image_cover until the image arrives.
        GlideApp.with(mContext)
                .load("http://files.example/files" + businessInfo.getBackgroundImg())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.imageCover);

        GlideApp.with(mContext)
                .load("http://files.example/files" + businessInfo.getPicImg())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.head);

        GlideApp.with(mContext)
                .load("http://files.example/files" + businessInfo.getShopImgOne())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.business_image_one);

        GlideApp.with(mContext)
                .load("http://files.example/files" + businessInfo.getShopImgTwo())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.business_image_two);

        GlideApp.with(mContext)
                .load("http://files.example/files" + businessInfo.getShopImgThree())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.business_image_three);

        // The listener sits on the whole frame rather than only the cover, and it is replaced on
        // each bind so it carries this row's bean.
        childViewHolder.frameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", businessInfo.getUserId());
                // The head image path is passed as stored, without the base address that the Glide
                // loads add.
                bundle.putString("pic",businessInfo.getPicImg());
                IntentUtil.skipWithParams(mContext, ShopDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which can come from the constructor or from refreshList, gives zero rows,
        // so onBindViewHolder is never called against it.
        return businessInfoList != null ? businessInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.frame_item)
        FrameLayout frameItem;
        @BindView(R.id.head)
        AppCompatImageView head;
        @BindView(R.id.business_image_one)
        AppCompatImageView business_image_one;
        @BindView(R.id.business_image_two)
        AppCompatImageView business_image_two;
        @BindView(R.id.business_image_three)
        AppCompatImageView business_image_three;
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_title)
        AppCompatTextView textTitle;
        @BindView(R.id.text_subtitle)
        AppCompatTextView textSubtitle;
        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.text_distance)
        AppCompatTextView textDistance;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
