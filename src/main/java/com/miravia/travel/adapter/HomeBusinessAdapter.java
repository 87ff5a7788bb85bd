/*
 * Lists BusinessInfo entries in a RecyclerView using the adapter_item_home_business row. Each
 * bound row shows the entry's picture, user name and message. Tapping the row opens
 * BusinessDetailActivity with a reduced copy of the entry plus its user id. The list given to the
 * constructor is kept as is and may be null, which yields no rows.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.bean.BusinessInfo;
import com.miravia.travel.activitys.BusinessDetailActivity;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;

import java.util.List;

public class HomeBusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Created once from the context in the constructor.
     */
    LayoutInflater inflater=null;
    private Context mContext;
    private List<BusinessInfo> businessInfoList;

    public HomeBusinessAdapter(Context context, List<BusinessInfo> businessInfoList) {
        this.mContext = context;
        this.businessInfoList = businessInfoList;
        inflater= LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to parent, because RecyclerView adds the row itself; parent only supplies
        // the layout params.
        View view = inflater.inflate(R.layout.adapter_item_home_business,parent,false);
        ChildViewHolder view_holder=new ChildViewHolder(view);
        return view_holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        for (int i = 0; i < 3; i++) {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            final BusinessInfo businessInfo = businessInfoList.get(position);
            // The picture path is appended to a fixed base address, and the placeholder shows
            // while the image loads.
            GlideApp.with(mContext).load("http://images.example/files"+businessInfo.getPicImg())
                    .centerCrop().placeholder(R.mipmap.test_image_cover).into(childViewHolder.imageCover);
            childViewHolder.textTitle.setText(businessInfo.getUserName());
            childViewHolder.textSubtitle.setText(businessInfo.getMsg());
            // Setting the listener replaces any earlier one on this recycled row, so a tap refers
            // to the businessInfo captured here.
            childViewHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The new BusinessInfo carries only the message, picture, user id and name,
                    // with star fixed at 0. Every other field keeps the new object's default
                    // value.
                    BusinessInfo info = new BusinessInfo();
                    info.setMsg(businessInfo.getMsg());
                    info.setPicImg(businessInfo.getPicImg());
                    info.setUserId(businessInfo.getUserId());
                    info.setUserName(businessInfo.getUserName());
                    info.setStar(0);
                    bundle.putSerializable("businessInfo",info);
                    // The user id is also sent on its own under userId, next to the copy stored
                    // under businessInfo.
                    bundle.putString("userId",businessInfo.getUserId());
                    IntentUtil.skipWithParams(mContext, BusinessDetailActivity.class,bundle);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return businessInfoList!=null?businessInfoList.size():0;
    }

    /**
     * The fields stay non-private so the binding class in this package can set them.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.linear_item)
        LinearLayout linearItem;
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_title)
        AppCompatTextView textTitle;
        @BindView(R.id.text_subtitle)
        AppCompatTextView textSubtitle;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
