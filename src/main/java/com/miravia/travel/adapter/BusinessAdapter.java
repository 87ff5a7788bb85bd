/*
 * RecyclerView adapter that lists shops from GetShopListBean items: each row shows the user name,
 * a cover sized to the screen width, an overlapping head image and three shop pictures, all loaded
 * by Glide from a fixed media host plus each bean's path. refreshList swaps the list and redraws
 * every row. A row tap opens ShopDetailActivity with the shop's user id and picture, and the tag
 * given at construction decides the isSingle flag or whether anything opens at all.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.activitys.ShopDetailActivity;
import com.miravia.travel.bean.GetShopListBean;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class BusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    LayoutInflater inflater = null;

    /**
     * Held by reference, not copied; null is allowed and counts as an empty list.
     */
    private List<GetShopListBean> businessInfoList;

    private String tag;

    public BusinessAdapter(Context context, List<GetShopListBean> businessInfoList,String tag) {
        mContext = context;
        this.businessInfoList = businessInfoList;
        this.tag = tag;
        inflater = LayoutInflater.from(this.mContext);
    }

    public void  refreshList(List<GetShopListBean> businessInfoList){
        this.businessInfoList = businessInfoList;
        // notifyDataSetChanged rebinds every visible row because no item-level change is known;
        // the new list is also the one getItemCount reads from now on.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_business,parent,false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        final GetShopListBean businessInfo = businessInfoList.get(position);

        childViewHolder.textSubtitle.setText(businessInfo.getUserName());
        // The cover spans the full screen width with height width*7/16 in integer math: at 1080 px
        // wide that is 1080*7/16 = 472 px, the 472.5 being truncated.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(mContext.getResources().getDisplayMetrics().widthPixels
                , (int) (mContext.getResources().getDisplayMetrics().widthPixels * 7 / 16));
        childViewHolder.imageCover.setLayoutParams(linearParams);

        RelativeLayout.LayoutParams headParams = (RelativeLayout.LayoutParams) childViewHolder.head.getLayoutParams();
        // The head sits half the screen width from the left and 60 dp above the cover's bottom
        // edge: at 1080 px and density 3, left is 540 and top is 472 - 180 = 292 px. Reusing the
        // holder's existing params keeps its other RelativeLayout rules.
        headParams.setMargins(mContext.getResources().getDisplayMetrics().widthPixels / 2,
                (int) (mContext.getResources().getDisplayMetrics().widthPixels * 7 / 16 - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, mContext.getResources().getDisplayMetrics())),
                0, 0);
        childViewHolder.head.setLayoutParams(headParams);

        // Each image URL is the fixed media host followed by the bean's path, and the placeholder
        // shows until the load finishes; the head is loaded uncropped, unlike the four images
        // below.
        GlideApp.with(mContext)
                .load("http://media-prod.example/files" +  businessInfo.getPicImg())
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.head);

        GlideApp.with(mContext)
                .load("http://media-prod.example/files" + businessInfo.getBackgroundImg())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.imageCover);

        GlideApp.with(mContext)
                .load("http://media-prod.example/files" + businessInfo.getShopImgOne())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.business_image_one);

        GlideApp.with(mContext)
                .load("http://media-prod.example/files" + businessInfo.getShopImgTwo())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.business_image_two);

        GlideApp.with(mContext)
                .load("http://media-prod.example/files" + businessInfo.getShopImgThree())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.business_image_three);

        // A new listener is set on every bind, replacing the one left from the row's previous
        // item, so the businessInfo captured here matches what the row shows.
        childViewHolder.frameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("userId",businessInfo.getUserId());
                bundle.putString("pic",businessInfo.getPicImg());
                // shopping, hotel and ticket open the detail with isSingle true, food and fun with
                // false; any other tag makes the tap do nothing.
                if(tag.equals("shopping") || tag.equals("hotel") || tag.equals("ticket")) {
                    bundle.putBoolean("isSingle",true);
                    IntentUtil.skipWithParams(mContext, ShopDetailActivity.class,bundle);
                } else if(tag.equals("food") || tag.equals("fun")){
                    bundle.putBoolean("isSingle",false);
                    IntentUtil.skipWithParams(mContext, ShopDetailActivity.class,bundle);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return businessInfoList != null ? businessInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frame_item)
        FrameLayout frameItem;
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.head)
        AppCompatImageView head;
        @BindView(R.id.business_image_one)
        AppCompatImageView business_image_one;
        @BindView(R.id.business_image_two)
        AppCompatImageView business_image_two;
        @BindView(R.id.business_image_three)
        AppCompatImageView business_image_three;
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
