/*
 * Shows search hits in a RecyclerView, one row per SearchInfo with its name, and opens a detail
 * screen when a row is tapped. Type 0 hits go straight to ShopDetailActivity with the id as
 * "userId". Any other type starts a scenic-list request through HttpManager, and the scenic detail
 * opens only when the returned list contains the hit's id. The adapter reads the list it was given
 * directly, so callers that change it must notify the adapter.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.ScenicDetailActivity;
import com.miravia.travel.activitys.ShopDetailActivity;
import com.miravia.travel.bean.ScenicInfo;
import com.miravia.travel.bean.SearchInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.IntentUtil;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SearchInfo> searchInfoList;
    /**
     * Created once in the constructor from the context and reused for every row inflation.
     */
    LayoutInflater inflater = null;
    /**
     * Replaced by each successful scenic-list response, so it holds only the latest fetch.
     */
    private List<ScenicInfo> scenicInfoList;
    /**
     * Reassigned on every non-shop tap, so it refers to the most recent request's subscriber.
     */
    private HttpSubscriber mHttpObserver;

    public SearchResultAdapter(Context context, List<SearchInfo> searchInfoList) {
        this.mContext = context;
        this.searchInfoList = searchInfoList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; RecyclerView attaches it later.
        View view = inflater.inflate(R.layout.activity_search_item, parent, false);
        SearchResultAdapter.ChildViewHolder childViewHolder = new SearchResultAdapter.ChildViewHolder(view);
        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ChildViewHolder instances.
        SearchResultAdapter.ChildViewHolder childViewHolder = (SearchResultAdapter.ChildViewHolder) holder;
        // Final so the click listener below captures this row's item; a rebind replaces the
        // listener with one for the new item.
        final SearchInfo searchInfo = searchInfoList.get(position);
        childViewHolder.tvName.setText(searchInfo.getName());
        childViewHolder.linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 0 takes the shop branch; every other type value falls through to the
                // scenic branch.
                if (searchInfo.getType() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", String.valueOf(searchInfo.getId()));
                    IntentUtil.skipWithParams(mContext, ShopDetailActivity.class, bundle);
                } else {
                    // Opens the scenic detail only if the id is found in the fetched scenic list
                    mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<List<ScenicInfo>>() {
                        @Override
                        public void onSuccess(List<ScenicInfo> _scenicInfoList) {
                            scenicInfoList = _scenicInfoList;
                            // Compares the hit id as a string with each scenic id, e.g. id 42
                            // matches a scenic whose getScenicId() is "42"; with no match nothing
                            // opens and no message is shown.
                            for (int i = 0; i < scenicInfoList.size(); i++) {
                                if (String.valueOf(searchInfo.getId()).equals(scenicInfoList.get(i).getScenicId())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("scenicId", String.valueOf(searchInfo.getId()));
                                    IntentUtil.skipWithParams(mContext, ScenicDetailActivity.class, bundle);
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            // Shows the error text from the callback as a short toast.
                            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Sends the stored "loginId" (empty string if absent), an empty second
                    // argument, "10" and "star"; the hit opens only if it is among the scenics
                    // this request returns.
                    HttpManager.getInstance().getScenicList(mHttpObserver, TravelApplication.getSharedPreferences("info").getString("loginId", ""), "", String.valueOf(10), "star");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows instead of throwing.
        return searchInfoList != null ? searchInfoList.size() : 0;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearItem)
        LinearLayout linearItem;
        @BindView(R.id.name)
        AppCompatTextView tvName;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // Fills linearItem and tvName from itemView through the binding class, so both ids
            // must exist in activity_search_item.
            ButterKnife.bind(this, itemView);
        }
    }


}
