/*
 * Each row is a plain, centred TextView built in code. It is coloured by comparing its parsed
 * category id with selectTypeId. After selectTypeId changes, rows are recoloured only when the
 * adapter is notified and rebinds them.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miravia.travel.R;
import com.miravia.travel.bean.CategoryProductInfo;

import java.util.List;

/**
 * Category column of the order page. The row whose id equals selectTypeId is highlighted;
 * PlaceOrderFragment moves selectTypeId as the product list scrolls.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public so the caller can write it directly. It holds a numeric category id, not a row
     * position, and stays 0 when the list is null or empty.
     */
    public int selectTypeId;
    private Context mContext;
    private List<CategoryProductInfo> categoryList;

    public CategoryAdapter(Context context, List<CategoryProductInfo> categoryList) {
        this.mContext = context;
        this.categoryList = categoryList;
        // The first category is highlighted until the product list reports another one.
        if (categoryList != null && !categoryList.isEmpty()) {
            // getCategoryId returns a string. Integer.parseInt throws NumberFormatException unless
            // the string is a decimal integer, so every category id must parse.
            selectTypeId = Integer.parseInt(categoryList.get(0).getCategoryId());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 14dp to pixels. At density 2.0 this gives 28px of padding at top and bottom and
        // 14px at left and right.
        int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(padding / 2, padding, padding / 2, padding);
        textView.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        CategoryProductInfo item = categoryList.get(position);
        // Compares ids rather than positions, so the highlight follows the category the caller
        // named even if the list order differs.
        boolean selected = Integer.parseInt(item.getCategoryId()) == selectTypeId;
        textView.setText(item.getName());
        textView.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.colorFontBlue : R.color.colorFontNav));
        // Unselected rows are transparent so the column background shows through; the selected row
        // is white behind blue text.
        textView.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.transparent));
    }

    @Override
    public int getItemCount() {
        return categoryList != null ? categoryList.size() : 0;
    }
}
