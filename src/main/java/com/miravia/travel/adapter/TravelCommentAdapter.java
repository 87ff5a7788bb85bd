/*
 * Feeds a RecyclerView with comment rows built from a list of CommentInfo. onCreateViewHolder
 * inflates one row layout and binds its views through ChildViewHolder, and onBindViewHolder fills
 * avatar, name, content, date and a nested reply list from the comment at the given position.
 * refreshData swaps in a new list and redraws every row; a null list shows no rows.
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
import com.miravia.travel.bean.CommentInfo;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.TimeHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class TravelCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CommentInfo> commentInfoList;
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    LayoutInflater inflater = null;

    public TravelCommentAdapter(Context context, List<CommentInfo> commentInfoList){
        mContext = context;
        this.commentInfoList = commentInfoList;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list reference as given, and notifyDataSetChanged rebinds all visible
     * rows because no per-item change is computed.
     */
    public void refreshData(List<CommentInfo> commentInfoList){
        this.commentInfoList = commentInfoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.adapter_item_travel_comment,parent,false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder)holder;
        CommentInfo commentInfo = commentInfoList.get(position);
        // The avatar URL is a fixed prefix joined directly to the comment's picture path, and the
        // placeholder shows until the image loads.
        GlideApp.with(mContext)
                .load("http://files.example/files"+commentInfo.getPicImg())
                .centerCrop()
                .placeholder(R.mipmap.avatar_default)
                .into(childViewHolder.imageAvatar);
        childViewHolder.textName.setText(commentInfo.getUserName());
        childViewHolder.textContent.setText(commentInfo.getAccompanyNoteCommentContent());
        // createTime must be a decimal string of epoch milliseconds; a null or non-numeric value
        // makes Long.parseLong throw and aborts the bind.
        childViewHolder.textDate.setText(TimeHelper.formatChinaDate(new Date(Long.parseLong(commentInfo.getCreateTime()))));
        // A new ReplyAdapter replaces whatever adapter a recycled row kept from its previous bind.
        childViewHolder.recyclerReply.setAdapter(new ReplyAdapter(mContext));
    }

    @Override
    public int getItemCount() {
        return commentInfoList != null ? commentInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image_avatar)
        CircleImageView imageAvatar;
        @BindView(R.id.text_name)
        AppCompatTextView textName;
        @BindView(R.id.text_date)
        AppCompatTextView textDate;
        @BindView(R.id.text_content)
        AppCompatTextView textContent;
        @BindView(R.id.recycler_reply)
        RecyclerView recyclerReply;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; onBindViewHolder relies on them being
            // non-null.
            ButterKnife.bind(this,itemView);
        }
    }
}
