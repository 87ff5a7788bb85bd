/*
 * Feeds the names of FactoryHead.CategoryListBean items to an AdapterView, one text row per
 * category. getView reuses a recycled row when it gets one, reading the cached TextView from the
 * view tag. It inflates and looks up the view only for new rows, and a null list gives no rows.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miravia.travel.R;
import com.miravia.travel.bean.FactoryHead;

import java.util.List;

public class IntegralMoreListAdapter extends BaseAdapter {

    private List<FactoryHead.CategoryListBean> classDatas;
    private Context context;

    public IntegralMoreListAdapter(Context context, List<FactoryHead.CategoryListBean> classDatas) {
        this.context = context;
        this.classDatas = classDatas;
    }

    @Override
    public int getCount() {
        return classDatas != null ? classDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Every position gets a null item and a zero id. Only getCount and getView carry data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        if (convertView == null) {
            // Inflated with no parent, so the layout params of the root in the XML are not
            // applied.
            convertView = View.inflate(context, R.layout.text_item, null);
            viewHold = new ViewHold();
            viewHold.name = convertView.findViewById(R.id.name);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        viewHold.name.setText(classDatas.get(position).getName());
        return convertView;
    }

     private static class ViewHold {
        private TextView name;
    }
}
