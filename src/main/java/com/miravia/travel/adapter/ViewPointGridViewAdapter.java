/*
 * Fills a fixed six-cell grid for one scenic spot: up to five shop cells from the supplied list,
 * blank filler cells when the list is shorter, and a last cell that opens the scenic detail
 * screen. getView builds every cell from scratch and sizes it with a column width derived from the
 * screen width and dp2px. It chooses each cell's layout and data from the list size and the
 * position. Shop cells and the last cell start activities through IntentUtil, passing either the
 * shop's user id or the scenic id given to the constructor.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miravia.travel.R;
import com.miravia.travel.activitys.ScenicDetailActivity;
import com.miravia.travel.activitys.ShopDetailActivity;
import com.miravia.travel.bean.ScenicInfo;
import com.miravia.travel.utils.IntentUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class ViewPointGridViewAdapter extends BaseAdapter{

    private Context context;
    /**
     * The list is kept as passed and read again on every getView call, so changes the caller makes
     * to it show when the grid next redraws. A null list gives zero cells through getCount, so
     * getView never reads it.
     */
    private List<ScenicInfo.ShopsBean> classDatas;
    /**
     * Scenic id handed to ScenicDetailActivity when the last cell is clicked.
     */
    String ScenicId;

    public ViewPointGridViewAdapter(Context context, List<ScenicInfo.ShopsBean> classDatas,String id) {
        this.context = context;
        this.classDatas = classDatas;
        this.ScenicId=id;
    }

    @Override
    public int getCount()
    {
        // The grid always has six cells when the list exists, whatever its length: five slots for
        // shops or blanks, plus the more cell at position 5.
        return classDatas !=null ? 6 : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // Cells read classDatas directly in getView, so the null item and the id of 0 returned
        // here have no effect on what is drawn.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Clearing convertView means every call inflates a fresh cell instead of reusing a
        // recycled one, so no branch below has to undo another cell's image, text or click
        // listener.
        convertView = null;
        if (convertView == null)
        {
            // Column width in pixels is the screen width minus 60dp of spacing, split across three
            // columns. For a 1080 px screen at density 3, dp2px(60) is 180, so each column gets
            // (1080 - 180) / 3 = 300 px. Every cell uses this as its height, so cells come out
            // about square.
            int width = context.getResources().getDisplayMetrics().widthPixels;
            width = (width - dp2px(60)) / 3;
            // Each size branch shows shops at positions below the list size and blank cells of the
            // same height elsewhere. Sizes 0 to 4 each have a branch; five or more share one.
            if(classDatas.size()>=5)
            {
                // With five or more shops, only position 5 reaches this blank branch, and the
                // position-5 block further down replaces that blank with the more cell.
                if(position!=0&&position!=1&&position!=2&&position!=3&&position!=4) {
                    convertView = View.inflate(context, R.layout.viewpoint_gv_item, null);
                    ViewHold holder = new ViewHold();
                    holder.view_point_relative=((RelativeLayout) convertView.findViewById(R.id.view_point_relative));
                    holder.name = ((TextView) convertView.findViewById(R.id.name));
                    holder.picture = ((ImageView) convertView.findViewById(R.id.picture));
                    // Blank cells keep the same height as shop cells so the rows stay even; they
                    // get no text, no image and no click listener.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    holder.picture.setLayoutParams(lp);
                    holder.view_point_relative.setLayoutParams(layoutParams);
                }
                else{
                    convertView = View.inflate(context, R.layout.viewpoint_gv_item, null);
                    ViewHold holder = new ViewHold();
                    holder.view_point_relative=((RelativeLayout) convertView.findViewById(R.id.view_point_relative));
                    holder.name = ((TextView) convertView.findViewById(R.id.name));
                    holder.picture = ((ImageView) convertView.findViewById(R.id.picture));
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    holder.picture.setLayoutParams(lp);
                    holder.view_point_relative.setLayoutParams(layoutParams);
                    // Logs the list size at error level each time a shop cell is built.
                    Log.e("size",classDatas.size()+"");
                    // The bean's image path is appended to the fixed prefix as it is, with no
                    // separator added. Glide loads the image into the picture asynchronously.
                    Glide.with(context)
                            .load("http://cdn.example/files"+classDatas.get(position).getBackgroundImg())
                            .into(holder.picture);
                    holder.name.setText(classDatas.get(position).getUserName());
                    // The listener reads classDatas at click time with the captured position, so
                    // it sees the list as it is then, not as it was when the cell was built.
                    holder.view_point_relative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Bundle bundle = new Bundle();
                            // ShopDetailActivity receives the shop's user id under the userId key.
                            bundle.putString("userId", classDatas.get(position).getUserId());
                            bundle.putString("pic", classDatas.get(position).getUserId());
                            IntentUtil.skipWithParams(context, ShopDetailActivity.class, bundle);
                        }
                    });
                }
            }
            // Exactly four shops: positions 0 to 3 are shop cells and positions 4 and 5 start
            // blank; position 5 is then replaced by the more cell.
            if(classDatas.size()==4)
            {
                if(position!=0&&position!=1&&position!=2&&position!=3) {
                    convertView = View.inflate(context, R.layout.viewpoint_gv_item, null);
                    ViewHold holder = new ViewHold();
                    holder.view_point_relative=((RelativeLayout) convertView.findViewById(R.id.view_point_relative));
                    holder.name = ((TextView) convertView.findViewById(R.id.name));
                    holder.picture = ((ImageView) convertView.findViewById(R.id.picture));
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    holder.picture.setLayoutParams(lp);
                    holder.view_point_relative.setLayoutParams(layoutParams);
                }
                else{
                    convertView = View.inflate(context, R.layout.viewpoint_gv_item, null);
                    ViewHold holder = new ViewHold();
                    holder.view_point_relative=((RelativeLayout) convertView.findViewById(R.id.view_point_relative));
                    holder.name = ((TextView) convertView.findViewById(R.id.name));
                    holder.picture = ((ImageView) convertView.findViewById(R.id.picture));
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    holder.picture.setLayoutParams(lp);
                    holder.view_point_relative.setLayoutParams(layoutParams);
                    Log.e("size",classDatas.size()+"");
                    Glide.with(context)
                            .load("http://cdn.example/files"+classDatas.get(position).getBackgroundImg())
                            .into(holder.picture);
                    holder.name.setText(classDatas.get(position).getUserName());
                    holder.view_point_relative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Bundle bundle = new Bundle();
                            bundle.putString("userId", classDatas.get(position).getUserId());
                            bundle.putString("pic", classDatas.get(position).getUserId());
                            IntentUtil.skipWithParams(context, ShopDetailActivity.class, bundle);
                        }
                    });
                }
            }
            // Three shops fill the first row, positions 3 and 4 are blank filler, and position 5
            // becomes the more cell.
            if(classDatas.size()==3)
            {
                if(position!=0&&position!=1&&position!=2) {
                    convertView = View.inflate(context, R.layout.viewpoint_gv_item, null);
                    ViewHold holder = new ViewHold();
                    holder.view_point_relative=((RelativeLayout) convertView.findViewById(R.id.view_point_relative));
                    holder.name = ((TextView) convertView.findViewById(R.id.name));
                    holder.picture = ((ImageView) convertView.findViewById(R.id.picture));
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    holder.picture.setLayoutParams(lp);
                    holder.view_point_relative.setLayoutParams(layoutParams);
                }
                else{
                    convertView = View.inflate(context, R.layout.viewpoint_gv_item, null);
                    ViewHold holder = new ViewHold();
                    holder.view_point_relative=((RelativeLayout) convertView.findViewById(R.id.view_point_relative));
                    holder.name = ((TextView) convertView.findViewById(R.id.name));
                    holder.picture = ((ImageView) convertView.findViewById(R.id.picture));
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    holder.picture.setLayoutParams(lp);
                    holder.view_point_relative.setLayoutParams(layoutParams);
                    Log.e("size",classDatas.size()+"");
                    Glide.with(context)
                            .load("http://cdn.example/files"+classDatas.get(position).getBackgroundImg())
                            .into(holder.picture);
                    holder.name.setText(classDatas.get(position).getUserName());
                    holder.view_point_relative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Bundle bundle = new Bundle();
                            bundle.putString("userId", classDatas.get(position).getUserId());
                            bundle.putString("pic", classDatas.get(position).getUserId());
                            IntentUtil.skipWithParams(context, ShopDetailActivity.class, bundle);
                        }
                    });
                }
            }
            // Two shops: positions 0 and 1 show shops, positions 2 to 4 are blank, and position 5
            // becomes the more cell.
            if(classDatas.size()==2)
            {
                if(position!=0&&position!=1) {
                    convertView = View.inflate(context, R.layout.viewpoint_gv_item, null);
                    ViewHold holder = new ViewHold();
                    holder.view_point_relative=((RelativeLayout) convertView.findViewById(R.id.view_point_relative));
                    holder.name = ((TextView) convertView.findViewById(R.id.name));
                    holder.picture = ((ImageView) convertView.findViewById(R.id.picture));
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    holder.picture.setLayoutParams(lp);
                    holder.view_point_relative.setLayoutParams(layoutParams);
                }
                else{
                    convertView = View.inflate(context, R.layout.viewpoint_gv_item, null);
                    ViewHold holder = new ViewHold();
                    holder.view_point_relative=((RelativeLayout) convertView.findViewById(R.id.view_point_relative));
                    holder.name = ((TextView) convertView.findViewById(R.id.name));
                    holder.picture = ((ImageView) convertView.findViewById(R.id.picture));
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    holder.picture.setLayoutParams(lp);
                    holder.view_point_relative.setLayoutParams(layoutParams);
                    Log.e("size",classDatas.size()+"");
                    Glide.with(context)
                            .load("http://cdn.example/files"+classDatas.get(position).getBackgroundImg())
                            .into(holder.picture);
                    holder.name.setText(classDatas.get(position).getUserName());
                    holder.view_point_relative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Bundle bundle = new Bundle();
                            bundle.putString("userId", classDatas.get(position).getUserId());
                            bundle.putString("pic", classDatas.get(position).getUserId());
                            IntentUtil.skipWithParams(context, ShopDetailActivity.class, bundle);
                        }
                    });
                }
            }
            // One shop: only position 0 is a shop cell, and the others stay blank until position 5
            // is replaced.
            if(classDatas.size()==1) {
                if(position==0){
                    convertView = View.inflate(context, R.layout.viewpoint_gv_item, null);
                    ViewHold holder = new ViewHold();
                    holder.view_point_relative=((RelativeLayout) convertView.findViewById(R.id.view_point_relative));
                    holder.name = ((TextView) convertView.findViewById(R.id.name));
                    holder.picture = ((ImageView) convertView.findViewById(R.id.picture));
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    holder.picture.setLayoutParams(lp);
                    holder.view_point_relative.setLayoutParams(layoutParams);
                    Log.e("size",classDatas.size()+"");
                    Glide.with(context)
                            .load("http://cdn.example/files"+classDatas.get(position).getBackgroundImg())
                            .into(holder.picture);
                    holder.name.setText(classDatas.get(position).getUserName());
                    holder.view_point_relative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Bundle bundle = new Bundle();
                            bundle.putString("userId", classDatas.get(position).getUserId());
                            bundle.putString("pic", classDatas.get(position).getUserId());
                            IntentUtil.skipWithParams(context, ShopDetailActivity.class, bundle);
                        }
                    });
                }
                else{
                    convertView = View.inflate(context, R.layout.viewpoint_gv_item, null);
                    ViewHold holder = new ViewHold();
                    holder.view_point_relative=((RelativeLayout) convertView.findViewById(R.id.view_point_relative));
                    holder.name = ((TextView) convertView.findViewById(R.id.name));
                    holder.picture = ((ImageView) convertView.findViewById(R.id.picture));
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                    holder.picture.setLayoutParams(lp);
                    holder.view_point_relative.setLayoutParams(layoutParams);
                }
            }
            // Empty list: all six positions start as blank cells and position 5 still becomes the
            // more cell. The grid therefore shows five blanks plus the link to the scenic detail
            // screen.
            if(classDatas.size()==0) {
                convertView = View.inflate(context, R.layout.viewpoint_gv_item, null);
                ViewHold holder = new ViewHold();
                holder.view_point_relative=((RelativeLayout) convertView.findViewById(R.id.view_point_relative));
                holder.name = ((TextView) convertView.findViewById(R.id.name));
                holder.picture = ((ImageView) convertView.findViewById(R.id.picture));
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                holder.picture.setLayoutParams(lp);
                holder.view_point_relative.setLayoutParams(layoutParams);
                holder.view_point_relative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With an empty list every position is at or past the size, so this guard
                        // makes a click on one of these blank cells return without opening
                        // anything.
                        if (position >= classDatas.size()) return;
                        final Bundle bundle = new Bundle();
                        bundle.putString("userId", classDatas.get(position).getUserId());
                        bundle.putString("pic", classDatas.get(position).getUserId());
                        IntentUtil.skipWithParams(context, ShopDetailActivity.class, bundle);
                    }
                });
            }
            // This block runs after the size branches, so whatever they built for position 5 is
            // discarded and replaced. That is why the sixth cell is always the more cell, and why
            // a sixth shop in the list is never shown.
            if(position==5) {
                convertView = View.inflate(context, R.layout.viewpoint_gv_item_more, null);
                ViewHold holder = new ViewHold();
                holder.more_relativelayout= ((TextView) convertView.findViewById(R.id.more_relativelayout));
                // The more cell gets the same height as the other cells, set directly on its
                // clickable text view.
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width);
                holder.more_relativelayout.setLayoutParams(layoutParams);
                holder.more_relativelayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Bundle bundle = new Bundle();
                        // Opens the scenic detail screen for the scenic id from the constructor; a
                        // null id is passed along as it is.
                        bundle.putString("scenicId", ScenicId);
                        IntentUtil.skipWithParams(context, ScenicDetailActivity.class, bundle);
                    }
                });
            }
        }
        else
        {
            ViewHold xxx = (ViewHold) convertView.getTag();
        }

        // For positions 0 to 5 the returned view is never null, because the size branches cover
        // every list size from zero upward and each one inflates a view.
        return convertView;
    }

    /**
     * Holds the view lookups for one cell. Shop and blank cells use the first three fields, and
     * the more cell uses only the last one, a TextView.
     */
    private static class ViewHold
    {
        private RelativeLayout view_point_relative;
        private TextView name;
        private ImageView picture;
        private TextView more_relativelayout;
    }

    /**
     * Converts dp to pixels with the system display metrics, not the context's, then truncates the
     * result. For example, 60dp at density 2.75 gives 165.0, which becomes 165.
     */
    protected int dp2px(int dp)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
