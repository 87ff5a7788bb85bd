/*
 * Lists the tracking steps of a shipment in a ListView, one row per trace with its station text,
 * location and time. getView inflates express_item only when no convertView is handed in. It
 * caches the row's three TextViews in a ViewHold stored as the view's tag, and reuses them when
 * the ListView recycles a row.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miravia.travel.R;
import com.miravia.travel.bean.ExpressInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExpressListAdapter extends BaseAdapter {

    private Context context;
    private List<ExpressInfo.ExpressInfoBean.TracesBean> classDatas;

    public ExpressListAdapter(Context context, List<ExpressInfo.ExpressInfoBean.TracesBean> classDatas) {
        this.context = context;
        this.classDatas = classDatas;
    }


    @Override
    public int getCount() {
        // A null trace list shows no rows.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.express_item, null);

            holder = new ViewHold();
            holder.thing = (TextView) convertView.findViewById(R.id.thing);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);


        } else {
            holder = (ViewHold) convertView.getTag();

        }

        // acceptTime is converted to a string and parsed as a long, so it must hold epoch
        // milliseconds. A non-numeric value throws NumberFormatException. The time prints in the
        // device's time zone; for example, 0 becomes 1970-01-01 00:00:00 in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sd = sdf.format(new Date(Long.parseLong(String.valueOf(classDatas.get(position).getAcceptTime()))));
        holder.thing.setText(classDatas.get(position).getAcceptStation());
        holder.address.setText("抵达" + classDatas.get(position).getLocation());
        holder.time.setText(sd);

        return convertView;
    }

    private static class ViewHold {
        private TextView thing;
        private TextView address;
        private TextView time;
    }
}
