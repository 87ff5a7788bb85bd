/*
 * Shows a store's comments in a pull-to-refresh list, loaded from the server 10 at a time by store
 * id. onActivityCreated builds one HttpSubscriber and requests the first page. Its success
 * callback hands each page to holderData, which creates the adapter on the first page and appends
 * to the same list after that. The offset and isComplete fields are shared by the refresh
 * listener, the request and both callbacks. isComplete is cleared while a request is running and
 * set again when it succeeds or fails, so a pull-to-refresh is ignored until the previous request
 * has finished.
 */
package com.miravia.travel.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.adapter.BusinessCommentAdapter;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.ProductCommentInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.LoadMoreRecyclerView;

import java.util.List;

public class BusinessCommentFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the store id and onCreate reads it back.
     */
    private static final String EXTRA_DATA = "extra_data";

    @BindView(R.id.refresh_comment)
    SwipeRefreshLayout refreshComment;
    @BindView(R.id.recycler_comment)
    LoadMoreRecyclerView recyclerComment;
    private HttpSubscriber httpSubscriber;
    private List<ProductCommentInfo> productCommentInfoList;
    private BusinessCommentAdapter businessCommentAdapter;

    private String storeId;
    /**
     * Page counter sent as the offset parameter; holderData adds 1 after each full page, so after
     * two full pages the next request sends "2".
     */
    private int offset = 0;
    /**
     * True when no request is outstanding; the refresh listener acts only when it is set.
     */
    private boolean isComplete = false;


    public static BusinessCommentFragment newInstance(String storeId) {

        BusinessCommentFragment businessCommentFragment = new BusinessCommentFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_DATA, storeId);
        businessCommentFragment.setArguments(args);
        return businessCommentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle without the key leaves storeId empty rather than null, so getData always sends
        // a string.
        storeId = getArguments().containsKey(EXTRA_DATA) ? getArguments().getString(EXTRA_DATA) : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_comment, null);
        ButterKnife.bind(this, view);
        refreshComment.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green, R.color.colorAccent);
        refreshComment.setSize(SwipeRefreshLayout.DEFAULT);
        refreshComment.setProgressViewOffset(false, 0, 50);
        refreshComment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting the adapter to null makes holderData build a fresh adapter and list
                // instead of appending to the old ones, and offset goes back to 0 so the first
                // page is fetched again; a pull made while a request is still running does nothing
                // here.
                if (isComplete()) {
                    businessCommentAdapter = null;
                    setComplete(false);
                    setOffset(0);
                    getData();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerComment.setLayoutManager(linearLayoutManager);
        return view;
    }

    private void test() {
    }

    @Override
    protected void setupListener() {
        super.setupListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        getData();
    }

    private void init() {
        // One subscriber is reused for every page request, refreshes included, and onDestroy
        // unsubscribes it.
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<List<ProductCommentInfo>>() {
            @Override
            public void onSuccess(List<ProductCommentInfo> commentInfoList) {
                LogUtils.e("获取评论列表成功");
                holderData(commentInfoList);
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e("获取列表失败");
                // isComplete is restored on failure too, so a later pull can retry; offset is not
                // advanced.
                setComplete(true);
                refreshComment.setRefreshing(false);
            }
        });
    }

    private void getData() {
        // The page size of 10 sent here must match the threshold checked in holderData.
        refreshComment.setRefreshing(true);
        HttpManager.getInstance().getCommentOfProduct(httpSubscriber, storeId, String.valueOf(getOffset()), String.valueOf(10));
    }

    /**
     * Takes one page; an empty or short page (for example 7 items) turns load-more off and leaves
     * offset unchanged.
     */
    private void holderData(List<ProductCommentInfo> commentInfoList) {
        // A full page of 10 means more comments may follow
        if (commentInfoList.size() >= 10) {
            recyclerComment.setLoadMoreEnable(true);
            setOffset(getOffset() + 1);
        } else {
            recyclerComment.setLoadMoreEnable(false);
        }
        if (businessCommentAdapter == null) {
            // The first page's list object itself becomes the backing list; later pages are
            // appended into it with addAll, and the adapter is handed that same list again.
            this.productCommentInfoList = commentInfoList;
            businessCommentAdapter = new BusinessCommentAdapter(getActivity(), productCommentInfoList);
            recyclerComment.setAdapter(businessCommentAdapter);
        }else {
            this.productCommentInfoList.addAll(commentInfoList);
            businessCommentAdapter.refreshData(productCommentInfoList);
        }
        // The spinner stops and isComplete is set only after the page has been shown.
        refreshComment.setRefreshing(false);
        setComplete(true);
    }

    @Override
    public void setupPageinfo(String title) {
        super.setupPageinfo(title);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // httpSubscriber is created in onActivityCreated, so this assumes that call has run.
        httpSubscriber.unSubscribe();
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
