/*
 * Supplies an AdapterView, through BaseAdapter, with one row per CityListBean showing its name and
 * a picture loaded by Glide. Each row is inflated once and reused, with a holder kept in the
 * view's tag, and the constructor's list is read directly on every bind.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravia.travel.R;
import com.miravia.travel.bean.CityListBean;
import com.miravia.travel.utils.GlideApp;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private Context context;
    private List<CityListBean> classDatas;


    public CityListAdapter(Context context, List<CityListBean> classDatas) {
        this.context = context;
        this.classDatas = classDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown and getView is never asked for one.
        return classDatas != null ? classDatas.size() : 0;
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
        ViewHold viewHold;
        // A null convertView means no row can be recycled; the new row stores its holder as the
        // tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.city_item, null);
            viewHold = new ViewHold();

            viewHold.bg = (ImageView) convertView.findViewById(R.id.city_image);
            viewHold.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Concatenation yields a String whatever getName returns; a null name is shown as the text
        // null.
        viewHold.name.setText(classDatas.get(position).getName()+"");
        // The picture path from getPicImg is appended to a fixed host prefix, and the placeholder
        // stays until the image arrives.
        GlideApp.with(context)
                .load("http://cdn.example/files"+classDatas.get(position).getPicImg())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(viewHold.bg);

        return convertView;
    }

    private static class ViewHold {
        private ImageView bg;
        private TextView name;

    }
}
