/*
 * Lists score changes in a ListView, one row per UserScoreBean showing a signed amount and a
 * creation time. getView inflates a row only when no recycled view is offered and keeps its two
 * TextViews in a ViewHold stored as the row's tag, so recycled rows skip the lookups. A type of 1
 * shows the amount in red with a minus sign; any other type shows it in green with a plus sign.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miravia.travel.R;
import com.miravia.travel.bean.UserScoreBean;
import com.miravia.travel.utils.TimeHelper;

import java.util.Date;
import java.util.List;

public class UserScoreListAdapter extends BaseAdapter {
    private Context context;
    private List<UserScoreBean> classDatas;

    public UserScoreListAdapter(Context context, List<UserScoreBean> classDatas) {
        this.context = context;
        this.classDatas = classDatas;
    }

    @Override
    public int getCount() {
        return classDatas!= null ? classDatas.size() : 0;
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
        UserScoreListAdapter.ViewHold holder;
        // ListView passes null when it has no row to recycle; otherwise the tag set on first
        // inflation already holds the cached TextViews.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.score_item, null);
            holder =new UserScoreListAdapter.ViewHold();
            holder.time=(TextView) convertView.findViewById(R.id.createTime);
            holder.score=(TextView) convertView.findViewById(R.id.score);
            convertView.setTag(holder);
        } else {
            holder = (UserScoreListAdapter.ViewHold)convertView.getTag();
        }

        // For example, type 1 with cosScore 5 shows "-5" then the unit label in red, while type 2
        // with cosScore 5 shows "+5" in green.
        if ( classDatas.get(position).getType()==1 ) {
            holder.score.setTextColor( context.getResources().getColor(R.color.md_red_900) );
            holder.score.setText("-"+ classDatas.get(position).getCosScore()+"星星豆");
        } else {
            holder.score.setTextColor( context.getResources().getColor(R.color.green) );
            holder.score.setText("+"+ classDatas.get(position).getCosScore()+"星星豆");

        }
        // createTime is passed straight to Date as epoch milliseconds and formatted after a fixed
        // label prefix.
        holder.time.setText("时间："+ TimeHelper.formatDateDetail(new Date( classDatas.get(position).getCreateTime())));
        return convertView;
    }
    /**
     * Holds the row's two TextViews so findViewById runs once per inflated row.
     */
    private static class ViewHold {
        private TextView score;
        private TextView time;
    }
}
