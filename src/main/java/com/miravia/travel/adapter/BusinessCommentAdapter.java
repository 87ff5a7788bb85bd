/*
 * RecyclerView adapter for product comments: each row shows the buyer's avatar loaded by Glide,
 * the formatted comment date, the buyer name, a five-star rating and the comment text. refreshData
 * swaps in a new list and redraws all rows; the list is held by reference and null counts as
 * empty.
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
import com.miravia.travel.bean.ProductCommentInfo;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.TimeHelper;
import com.hedgehog.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class BusinessCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    LayoutInflater inflater = null;

    private List<ProductCommentInfo> productCommentInfoList;

    public BusinessCommentAdapter(Context context, List<ProductCommentInfo> productCommentInfoList) {
        mContext = context;
        this.productCommentInfoList = productCommentInfoList;
        inflater = LayoutInflater.from(this.mContext);
    }

    public void refreshData(List<ProductCommentInfo> productCommentInfoList){
        this.productCommentInfoList = productCommentInfoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_business_comment,parent,false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        ProductCommentInfo commentInfo = productCommentInfoList.get(position);
        // The avatar is center-cropped into the round view, and the default avatar shows until
        // loading finishes.
        GlideApp.with(mContext)
                .load("http://media-prod.example/files" + commentInfo.getBuyerPicImg())
                .centerCrop()
                .placeholder(R.mipmap.avatar_default)
                .into(childViewHolder.imageAvatar);
        // createTime is a numeric string taken as epoch milliseconds for Date; a null or
        // non-numeric value makes Long.parseLong throw and the bind fails. The resulting Date is
        // formatted by TimeHelper.
        childViewHolder.textDate.setText(TimeHelper.formatDateDetail(new Date(Long.parseLong(commentInfo.getCreateTime()))));
        childViewHolder.textName.setText(commentInfo.getBuyerName());
        // The star count is set to five before the value so the bar has its five slots; getStar
        // must parse as an integer, for example "4" gives 4, and a non-numeric string throws
        // NumberFormatException.
        childViewHolder.ratingBar.setStarCount(5);
        childViewHolder.ratingBar.setStar(Integer.parseInt(commentInfo.getStar()));
        childViewHolder.textContent.setText(commentInfo.getContent());
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list keeps onBindViewHolder from reading it.
        return productCommentInfoList != null ? productCommentInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_avatar)
        CircleImageView imageAvatar;
        @BindView(R.id.text_date)
        AppCompatTextView textDate;
        @BindView(R.id.text_name)
        AppCompatTextView textName;
        @BindView(R.id.text_level)
        AppCompatTextView textLevel;
        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.text_content)
        AppCompatTextView textContent;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
