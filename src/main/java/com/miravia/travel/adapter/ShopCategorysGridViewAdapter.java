/*
 * Supplies category rows for an AdapterView. Each new row inflates shop_category_item and shows
 * the category name, and recycled rows reuse the TextView cached in their tag. The count comes
 * from the list passed in, with null read as empty. getItem and getItemId give no per-row data, so
 * rows cannot be looked up through the adapter.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miravia.travel.R;
import com.miravia.travel.bean.ShopDetailBean;

import java.util.List;

public class ShopCategorysGridViewAdapter extends BaseAdapter{
    private Context context;
    private List<ShopDetailBean.CategorysBean> classDatas;

    public ShopCategorysGridViewAdapter(Context context,  List<ShopDetailBean.CategorysBean> classDatas) {
        this.context = context;
        this.classDatas = classDatas;

    }

    @Override
    public int getCount() {
        return classDatas != null ?classDatas.size():0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHold holder;
        // A null convertView means no recycled row is available, so the layout is inflated, its
        // name view looked up once, and the holder stored as the tag.
        if(convertView == null){
            convertView = View.inflate(context, R.layout.shop_category_item,null);
            holder = new ViewHold();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        }else {
            // Rows passed back for reuse were made by this method, which always sets a ViewHold
            // tag.
            holder = (ViewHold) convertView.getTag();
        }
        holder.name.setText(classDatas.get(position).getName());
        return convertView;
    }

    /**
     * Converts dp to pixels with the system display metrics, e.g. 8 dp at density 2.0 gives 16 px;
     * the int cast truncates any fraction.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    private static class ViewHold {
        private RelativeLayout view_point_relative;
        private TextView name;
        private ImageView picture;

    }
}
