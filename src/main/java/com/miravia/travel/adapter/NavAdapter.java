/*
 * Shows a fixed set of six feature shortcuts in a RecyclerView, each an icon over a label. The
 * parallel arrays navIcons, navNames and features share one index per cell. A tap on a cell passes
 * that cell's feature key to IntentUtil.holderFeature.
 */
package com.miravia.travel.adapter;

import android.content.Context;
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
import com.miravia.travel.utils.IntentUtil;

public class NavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    //图标
    private int[] navIcons = new int[]{R.mipmap.feature_meishi, R.mipmap.feature_gouwu, R.mipmap.feature_wule,
            R.mipmap.feature_hotel, R.mipmap.feature_mianfei, R.mipmap.feature_tuban};
    //名称
    private String[] navNames = new String[]{"美食","购物","娱乐"," 酒店","免费","途伴"};
    //功能类型
    private String[] features = new String[]{"meishi","gouwu","wule", "hotel","mianfei", "tuban"};
    private LayoutInflater inflater = null;



    public NavAdapter(Context mContext) {
        this.mContext = mContext;
        // The inflater comes from the given context, so rows are inflated with that context's
        // theme.
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_item_nav, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(itemView);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        childViewHolder.textName.setText(navNames[position]);
        childViewHolder.imageFeature.setImageResource(navIcons[position]);
        childViewHolder.linearFeature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time. Example: the cell at position 3 shows
                // navNames[3] with navIcons[3], and a tap sends features[3].
                IntentUtil.holderFeature(mContext, features[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from navNames, so navIcons and features must hold at least as many
        // entries or binding throws ArrayIndexOutOfBoundsException.
        return  navNames.length;
    }


    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_feature)
        LinearLayout linearFeature;
        @BindView(R.id.image_feature)
        AppCompatImageView imageFeature;
        @BindView(R.id.text_name)
        AppCompatTextView textName;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
