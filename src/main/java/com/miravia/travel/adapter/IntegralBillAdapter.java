/*
 * Shows a list of IntegralNumberInfo entries as RecyclerView rows, each with a title, a signed
 * amount, a date and a source. onCreateViewHolder inflates one row layout and binds its views
 * through ChildViewHolder. onBindViewHolder fills those views from the entry at that position,
 * choosing the title, sign and colour by type. refreshData swaps the whole list, and a null list
 * shows as no rows.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.bean.IntegralNumberInfo;
import com.miravia.travel.utils.TimeHelper;

import java.util.Date;
import java.util.List;

public class IntegralBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference as passed in. Only refreshData replaces it.
     */
    private List<IntegralNumberInfo> productInfoList;
    LayoutInflater inflater = null;

    public IntegralBillAdapter(Context mContext, List<IntegralNumberInfo> productInfoList) {
        this.mContext = mContext;
        this.productInfoList = productInfoList;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Takes the new list, which may be null, and tells the RecyclerView that every row may have
     * changed, so all visible rows are bound again.
     */
    public void refreshData(List<IntegralNumberInfo> productInfoList) {
        this.productInfoList = productInfoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_item_bill, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(itemView);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        IntegralNumberInfo productInfo = productInfoList.get(position);
        // As in UserScoreListAdapter: only type 1 is a deduction, shown red with a minus sign.
        if (productInfo.getType() == 1) {
            childViewHolder.textTitle.setText("星星豆消耗");
            childViewHolder.textIntegral.setTextColor(mContext.getResources().getColor(R.color.md_red_900));
            // Example: an entry of type 1 with a cosScore of 30 shows "-30" plus the unit text in
            // dark red. Any other type with 30 shows "+30" in green.
            childViewHolder.textIntegral.setText("-" + productInfo.getCosScore() + "星星豆");
        } else {
            childViewHolder.textTitle.setText("星星豆获得");
            childViewHolder.textIntegral.setTextColor(mContext.getResources().getColor(R.color.green));
            childViewHolder.textIntegral.setText("+" + productInfo.getCosScore() + "星星豆");
        }
        // createTime is handed to Date as milliseconds since the epoch before it is formatted.
        childViewHolder.textDate.setText(TimeHelper.formatDateDetail(new Date(productInfo.getCreateTime())));
        childViewHolder.textSource.setText("来源：" + productInfo.getRemark());
    }

    @Override
    public int getItemCount() {
        return productInfoList != null ? productInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        AppCompatTextView textTitle;
        @BindView(R.id.text_date)
        AppCompatTextView textDate;
        @BindView(R.id.text_integral)
        AppCompatTextView textIntegral;
        @BindView(R.id.text_source)
        AppCompatTextView textSource;


        public ChildViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ChildViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }
}
