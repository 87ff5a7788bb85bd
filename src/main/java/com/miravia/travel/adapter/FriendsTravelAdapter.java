/*
 * Shows FriendsTravelInfo posts in a RecyclerView, one adapter_item_friends_travel row each.
 * onCreateViewHolder inflates a row and ButterKnife fills a ChildViewHolder from it.
 * onBindViewHolder copies one item into that row: title, author, favourite count, distance from
 * the app's stored location, update time and up to two cover images. It also wires the click
 * handlers. Most areas of the row open FriendsTravelDetailActivity with the item, while the name
 * hands the author's telephone to IntentUtil. The list is the caller's own object and is replaced
 * through refreshData.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.FriendsTravelActivity;
import com.miravia.travel.activitys.FriendsTravelDetailActivity;
import com.miravia.travel.bean.FriendsTravelInfo;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.StringUtil;
import com.miravia.travel.utils.TimeHelper;
import com.miravia.travel.widget.SelectableRoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class FriendsTravelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Created once from mContext in the constructor and reused for every row.
     */
    LayoutInflater inflater=null;
    private Context mContext;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<FriendsTravelInfo> friendsTravelInfoList;

    public FriendsTravelAdapter(Context context, List<FriendsTravelInfo> scenicInfoList) {
        this.mContext = context;
        // Kept by reference, not copied, so the caller's later edits to this list appear on screen
        // only after a notify call.
        this.friendsTravelInfoList = scenicInfoList;
        inflater= LayoutInflater.from(mContext);
    }

    public void refreshData(List<FriendsTravelInfo> scenicInfoList){
        this.friendsTravelInfoList = scenicInfoList;
        // Rebinds every visible row, because no finer change information is given.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is passed only so
        // the layout's own layout params are applied.
        View view = inflater.inflate(R.layout.adapter_item_friends_travel,parent,false);
        ChildViewHolder view_holder=new ChildViewHolder(view);
        return view_holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a ChildViewHolder for every view type.
        final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        final FriendsTravelInfo travelInfo = friendsTravelInfoList.get(position);
        childViewHolder.textContent.setText(travelInfo.getAccompanyNoteTitle());
        childViewHolder.textName.setText(travelInfo.getUserName());
        // The count is turned into text first, because passing an int straight to setText would be
        // read as a string resource id.
        childViewHolder.textCollectNumber.setText(String.valueOf(travelInfo.getFavoriteCount()));
        // The coordinates arrive as strings, and trim drops surrounding spaces before parsing. A
        // null or non-numeric value throws here and fails the bind. The item's position goes first
        // and the app's current position second, and a unit suffix is appended to the result.
        childViewHolder.textDistance.setText(StringUtil.getDistance(Double.parseDouble(travelInfo.getLat().trim()),Double.parseDouble(travelInfo.getLng().trim()),
                TravelApplication.getInstance().getLat(), TravelApplication.getInstance().getLng())+"米");
        // The Date constructor reads getUpdateTime as milliseconds since the epoch.
        childViewHolder.textDate.setText(TimeHelper.formatDetail(new Date(travelInfo.getUpdateTime())));
        // Picks the heart icon beside the count from the item's favourite flag.
        holderCollect(travelInfo.isIsfavorite(), childViewHolder.textCollectNumber);
        // The item's picture path is appended to a fixed base address, and the placeholder shows
        // while the image loads.
        GlideApp.with(mContext).load("http://images.example/files"+ travelInfo.getUserPic())
                .centerCrop().placeholder(R.mipmap.avatar_default).into(childViewHolder.imageAvatar);
        // Rows are recycled, so any load still running for the previous item is cancelled and its
        // pictures are removed. Without this, an item with fewer than two pictures would keep the
        // last item's covers.
        GlideApp.with(mContext).clear(childViewHolder.imageCover);
        GlideApp.with(mContext).clear(childViewHolder.imageCover2);
        // A null list shows no covers. One entry fills only the first slot, two or more fill both,
        // and entries past the second are ignored.
        if(travelInfo.getPicurlList() != null ){
            if(travelInfo.getPicurlList().size() > 0) {
                GlideApp.with(mContext).load("http://images.example/files"+travelInfo.getPicurlList().get(0))
                        .centerCrop().placeholder(R.mipmap.test_image_cover).into(childViewHolder.imageCover);
            }
            if(travelInfo.getPicurlList().size() > 1) {
                GlideApp.with(mContext).load("http://images.example/files"+travelInfo.getPicurlList().get(1))
                        .centerCrop().placeholder(R.mipmap.test_image_cover).into(childViewHolder.imageCover2);
            }
        }

        // Five areas of the row open the same detail screen. Each bind replaces the listeners left
        // by the row's previous item, so a click always refers to the item now shown.
        childViewHolder.relativeInfo.setOnClickListener(new DetailClick(travelInfo));
        childViewHolder.linearImage.setOnClickListener(new DetailClick(travelInfo));
        childViewHolder.textContent.setOnClickListener(new DetailClick(travelInfo));
        childViewHolder.imageCover.setOnClickListener(new DetailClick(travelInfo));
        childViewHolder.imageCover2.setOnClickListener(new DetailClick(travelInfo));
        childViewHolder.textName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The telephone is handed on only when the adapter was built with a
                // FriendsTravelActivity as its context. With any other context, tapping the name
                // does nothing.
                if(mContext instanceof FriendsTravelActivity) {
                    IntentUtil.skipCallNumber((FriendsTravelActivity) mContext, travelInfo.getAuthorTelephone());
                }
            }
        });
    }

    /**
     * Sets the heart icon on the left of textView: icon_love_gary when isCollected is true,
     * icon_love otherwise.
     */
    private void holderCollect(boolean isCollected, AppCompatTextView textView) {
        Drawable drawable;
        if(isCollected) {
            drawable = mContext.getResources().getDrawable(R.drawable.icon_love_gary);
        }else {
            drawable = mContext.getResources().getDrawable(R.drawable.icon_love);
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws each drawable at its own bounds, which is why the bounds
        // above are set to the minimum size first. The top, right and bottom drawables are
        // cleared.
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Each instance carries the item it was made for. onBindViewHolder creates fresh instances on
     * every bind.
     */
    private class DetailClick implements View.OnClickListener{
        private FriendsTravelInfo friendsTravelInfo;

        public DetailClick(FriendsTravelInfo friendsTravelInfo){
            this.friendsTravelInfo = friendsTravelInfo;
        }
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The whole item is passed as a Serializable under the key travel, so the detail
            // screen has to read it back with that same key.
            bundle.putSerializable("travel",friendsTravelInfo);
            IntentUtil.skipWithParams(mContext,FriendsTravelDetailActivity.class, bundle);
        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return friendsTravelInfoList!=null?friendsTravelInfoList.size():0;
    }

    /**
     * The fields are package-visible so the binding class in this package can assign them.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.relative_info)
        RelativeLayout relativeInfo;
        @BindView(R.id.linear_image)
        LinearLayout linearImage;
        @BindView(R.id.image_avatar)
        CircleImageView imageAvatar;
        @BindView(R.id.text_name)
        AppCompatTextView textName;
        @BindView(R.id.text_date)
        AppCompatTextView textDate;
        @BindView(R.id.text_distance)
        AppCompatTextView textDistance;
        @BindView(R.id.text_content)
        AppCompatTextView textContent;
        @BindView(R.id.image_cover)
        SelectableRoundedImageView imageCover;
        @BindView(R.id.image_cover2)
        SelectableRoundedImageView imageCover2;
        @BindView(R.id.text_collect_number)
        AppCompatTextView textCollectNumber;
        @BindView(R.id.text_message_number)
        AppCompatTextView textMessageNum;


        public ChildViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the matching binding class and fills every @BindView field here,
            // so all views are set before the first onBindViewHolder.
            ButterKnife.bind(this,itemView);
        }
    }
}
