/*
 * Supplies eight cells to an AdapterView whenever a ClassData list is present, each with a
 * drawable from the image table and a name. getView reuses a recycled cell through its ViewHold
 * tag and loads the icon through Glide with that position's drawable as placeholder. The first
 * seven cells take their names from classDatas. At position 7 a newly inflated more layout is
 * returned.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravia.travel.ClassData;
import com.miravia.travel.R;
import com.miravia.travel.utils.GlideApp;

import java.util.List;

public class IntegralTabGridViewAdapter extends BaseAdapter {

    private List<ClassData> classDatas;
    private Context context;
    /**
     * One placeholder drawable per cell, indexed by position. Its eight entries match the fixed
     * count from getCount.
     */
    private int[] image = {R.mipmap.yi, R.mipmap.fen, R.mipmap.qian, R.mipmap.liang,
            R.mipmap.fen, R.mipmap.hua, R.mipmap.xing, R.mipmap.xing
    };

    public IntegralTabGridViewAdapter(Context context, List<ClassData> classDatas) {
        this.context = context;
        this.classDatas = classDatas;
    }

    @Override
    public int getCount() {
        // The count is eight whatever the list size, and a null list gives an empty grid.
        return classDatas != null ? 8 : 0;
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
        ViewHold viewHold = null;
        // A recycled view without a tag is not reused and a fresh cell is inflated instead. The
        // more layout built at position 7 is such a view.
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(context, R.layout.integral_tab_item, null);
            viewHold = new ViewHold();
            viewHold.icon = convertView.findViewById(R.id.icon);
            viewHold.name = convertView.findViewById(R.id.name);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        GlideApp.with(context).load("")
                .centerCrop()
                .placeholder(image[position])
                .into(viewHold.icon);
        // Positions 0 to 6 take their names from classDatas (blank past its end), and position 7 is
        // the last cell.
        if (position < 7) {
            viewHold.name.setText(position < classDatas.size() ? classDatas.get(position).getName() : "");
        } else {
            viewHold.name.setText("More");
        }

        if (position == 7) {
            convertView = View.inflate(context, R.layout.integral_tab_item_more, null);
            viewHold = new ViewHold();
        }
        return convertView;
    }

    protected int dp2px(int dp) {
        int px;
        // Converts dp to pixels with the system display metrics and drops the fraction. Example:
        // at density 2.0, 12 dp gives 24 px.
        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
        return px;
    }

    private static class ViewHold {
        private ImageView icon;
        private TextView name;
    }
}
