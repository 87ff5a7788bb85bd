/*
 * Shows the user's collected shops in a RecyclerView, and each row either opens the shop's detail
 * screen or deletes the collection entry. A delete click records the row in index and sends the
 * request through the single delSubscriber. Its success callback removes that row from the list,
 * and both callbacks reset index so the next delete can start. The list is the caller's own
 * object, so removals change it too, and refreshData swaps in a new one.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.activitys.ShopDetailActivity;
import com.miravia.travel.bean.CollectInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.SelectableRoundedImageView;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater inflater = null;
    private Context mContext;
    private List<CollectInfo> collectInfoList;
    /**
     * Created once in the constructor and passed to every delete request, so all results arrive in
     * the same two callbacks.
     */
    private HttpSubscriber delSubscriber;
    /**
     * Row whose delete request is in flight, with -1 meaning none. There is one shared value, so
     * only one delete runs at a time.
     */
    private int index = -1;

    public CollectAdapter(Context context, List<CollectInfo> collectInfoList) {
        this.mContext = context;
        this.collectInfoList = collectInfoList;
        inflater = LayoutInflater.from(mContext);
        initSubscriber();
    }

    private void initSubscriber() {
        delSubscriber = new HttpSubscriber<>(new OnResultCallBack() {
            @Override
            public void onSuccess(Object returnMessage) {
                LogUtils.e("删除成功" + index + ",," + collectInfoList.size());
                // Guards against a list that shrank or was replaced meanwhile: with 3 rows and
                // index 2 the third row is removed, but if refreshData left only 2 rows, 2 > 2
                // fails and nothing is removed.
                if (collectInfoList.size() > index) {
                    collectInfoList.remove(index);
                    notifyDataSetChanged();
                    notifyItemRemoved(index);
                }
                // index returns to -1 only through this callback or onError, so until one of them
                // runs, delete clicks on every row are ignored.
                index = -1;
            }

            @Override
            public void onError(int code, String error) {
                LogUtils.e("删除失败");
                index = -1;
            }
        });
    }

    /**
     * 删除收藏的商家
     */
    private void delFavorite(String casId) {
        HttpManager.getInstance().delCollect(delSubscriber, casId);
    }

    public void refreshData(List<CollectInfo> collectInfoList) {
        this.collectInfoList = collectInfoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.adapter_item_collect, viewGroup, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        final CollectInfo collectInfo = collectInfoList.get(position);
        childViewHolder.textName.setText(collectInfo.getSjName());
        childViewHolder.ratingBar.setStar(collectInfo.getSjStar());
        // The filled stars are set to the rating and the star count to 5.
        childViewHolder.ratingBar.setStarCount(5);
        GlideApp.with(mContext)
                .load("http://cdn.example/files" + collectInfo.getSjPicImg())
                .centerCrop()
                .placeholder(R.mipmap.test_image_cover)
                .into(childViewHolder.imageCover);
        childViewHolder.textDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Another delete is still waiting for its result, so this click is dropped.
                if (index != -1) {
                    return;
                }
                // The position is read at click time rather than captured at bind time, so it
                // still matches the row after earlier rows were removed.
                index = childViewHolder.getLayoutPosition();
                delFavorite(collectInfo.getSjId());
            }
        });
        childViewHolder.relativeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The shop id from getSjId travels under the key userId; it is the same id that
                // the delete request sends.
                bundle.putString("userId", collectInfo.getSjId());
                bundle.putString("storeName", collectInfo.getSjName());
                IntentUtil.skipWithParams(mContext, ShopDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return collectInfoList != null ? collectInfoList.size() : 0;
    }

    /**
     * ButterKnife fills the fields of this inner class from the row layout when it is constructed.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_item)
        RelativeLayout relativeItem;
        @BindView(R.id.image_cover)
        SelectableRoundedImageView imageCover;
        @BindView(R.id.text_name)
        AppCompatTextView textName;
        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.text_price)
        AppCompatTextView textPrice;
        @BindView(R.id.text_delete)
        AppCompatTextView textDelete;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
