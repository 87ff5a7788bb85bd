/*
 * Lists ScenicInfo scenic spots in a RecyclerView using the adapter_item_home_viewpoint row.
 * Binding a row sets the cover image, name and introduction, and makes the cover open
 * ScenicDetailActivity for that spot. It then sizes the row's shop grid from the screen width and
 * gives the grid a ViewPointGridViewAdapter built from the spot's shops and id. Sizes in dp are
 * converted through dp2px, which uses the system display metrics.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.ClassData;
import com.miravia.travel.R;
import com.miravia.travel.activitys.ScenicDetailActivity;
import com.miravia.travel.bean.ScenicInfo;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.widget.ShineTextView;

import java.util.List;

public class HomeViewpointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    LayoutInflater inflater=null;
    private Context mContext;
    /**
     * The caller's list, held as is; a null list gives zero rows.
     */
    private List<ScenicInfo> scenicInfoList;
    private List<ClassData> classDatas;

    public HomeViewpointAdapter(Context context, List<ScenicInfo> scenicInfoList) {
        this.mContext = context;
        this.scenicInfoList = scenicInfoList;
        inflater= LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to parent, because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.adapter_item_home_viewpoint,parent,false);
        ChildViewHolder view_holder=new ChildViewHolder(view);
        return view_holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        // RecyclerView only passes positions below getItemCount, so this get stays in range.
        final ScenicInfo scenicInfo = scenicInfoList.get(position);
        Log.e("pic",""+scenicInfo.getDistrict());
        // The spot's picture path is appended to a fixed base address, and the placeholder shows
        // during the load.
        GlideApp.with(mContext).load("http://images.example/files"+scenicInfo.getPic_img())
                .centerCrop().placeholder(R.mipmap.test_image_cover).into(childViewHolder.imageCover);
        childViewHolder.textTitle.setText(scenicInfo.getScenic_name());
        childViewHolder.textSubtitle.setText(scenicInfo.getIntroduction());
        // Only the cover is clickable. It passes just the scenic id, under the key scenicId.
        childViewHolder.imageCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("scenicId",scenicInfo.getScenicId());
                IntentUtil.skipWithParams(mContext,ScenicDetailActivity.class,bundle);
            }
        });
        // grid height: two thirds of the screen width minus the side margin
        int width = ((mContext.getResources().getDisplayMetrics().widthPixels -dp2px(10)) / 3)*2;

        // Example for the height above: a 1080 px screen at density 3 gives dp2px(10) = 30, so
        // (1080 - 30) / 3 = 350 and the height is 700 px. Integer division drops any remainder
        // before the doubling. The LinearLayout params suit a grid whose parent is a LinearLayout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                width);
        childViewHolder.view_point_shop.setLayoutParams(lp);
        // Adds 10 dp of padding on the left, top and right, and none at the bottom. It is set on
        // every bind, so recycled rows get the same values again.
        childViewHolder.view_point_shop.setPadding(dp2px(10),dp2px(10),dp2px(10),0);
        // A new grid adapter is created on each bind, so a recycled row never shows the previous
        // spot's shops.
        childViewHolder.view_point_shop.setAdapter(new ViewPointGridViewAdapter(mContext,scenicInfo.getShops(),scenicInfo.getScenicId()));
    }

    /**
     * Converts dp to whole pixels by multiplying by the density and truncating. For example, 10 dp
     * at density 2.625 is 26.25 and becomes 26. It reads the system display metrics rather than
     * those of mContext.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources
                .getSystem().getDisplayMetrics());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return scenicInfoList!=null?scenicInfoList.size():0;
    }

    /**
     * The fields are non-private so the binding class can set them. ButterKnife.bind in the
     * constructor fills all four before the first bind.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.image_cover)
        AppCompatImageView imageCover;
        @BindView(R.id.text_title)
        ShineTextView textTitle;
        @BindView(R.id.text_subtitle)
        AppCompatTextView textSubtitle;
        @BindView(R.id.view_point_shop)
        GridView view_point_shop;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
