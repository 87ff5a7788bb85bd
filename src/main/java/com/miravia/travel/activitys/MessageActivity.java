/*
 * Shows the messages for the loginId stored in the "info" preferences as a pull-to-refresh list
 * that loads ten at a time, and deletes single messages through the server. One subscriber handles
 * list pages and another handles deletes. getData sends a request with the current offset, and the
 * list callback either builds a new adapter or appends to the existing list. The isComplete flag
 * is cleared before each refresh or load-more request and set again when the response arrives, so
 * a second list request cannot start while one is pending.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.MessageAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.MessageInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.LoadMoreRecyclerView;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recycler_message)
    LoadMoreRecyclerView recyclerMessage;
    /**
     * Holds every loaded row. It starts as the first page's list, and later pages are appended to
     * this same list object.
     */
    private List<MessageInfo> messageInfoList;
    private MessageAdapter messageAdapter;
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    private HttpSubscriber mHttpObserver;
    @BindView(R.id.refresh_message)
    SwipeRefreshLayout refreshMessage;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    private HttpSubscriber mHttpObserverDelete;//删除消息

    /**
     * Starts false, so pull-to-refresh and load-more are both ignored until the first response
     * (success or error) sets it.
     */
    private boolean isComplete = false;
    /**
     * Adapter index of the row whose delete is in flight; -1 means none. Only one delete is
     * tracked at a time, so a second delMessage call before the first response replaces the stored
     * index.
     */
    private int position = -1;
    /**
     * Only moves forward after a full page arrives. A refresh resets it to 0.
     */
    private int offset = 0;//分页页码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TravelApplication.getInstance().addActivity(this);
        //删除消息
        mHttpObserverDelete = new HttpSubscriber<>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("删除信息成功");
                hideLoadingDialog();
                if (messageAdapter != null && position != -1) {
                    messageAdapter.delMessage(position);
                }
                position = -1;
            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("删除信息失败", errorMsg);
                hideLoadingDialog();
                position = -1;
            }
        });

        //获取消息列表
        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> messageInfos) {
                LogUtils.e("获取信息成功");
                //判断是否可以加载更多
                if (messageInfos.size() >= 10) {
                    recyclerMessage.setLoadMoreEnable(true);
                    setOffset(getOffset() + 1);
                } else {
                    recyclerMessage.setLoadMoreEnable(false);
                }

                // A null adapter means this is the first load, or a refresh has just cleared it.
                // In that case the new page replaces the whole list instead of being appended.
                if (messageAdapter == null) {
                    messageInfoList = messageInfos;
                    messageAdapter = new MessageAdapter(MessageActivity.this, messageInfoList);
                    recyclerMessage.setAdapter(messageAdapter);
                } else {
                    messageInfoList.addAll(messageInfos);
                    messageAdapter.refreshList(messageInfoList);
                }
                // Both outcomes stop the spinner and reopen the guard so the next pull or
                // load-more can start.
                refreshMessage.setRefreshing(false);
                setComplete(true);
            }

            // Load-more is disabled on failure so that a failed page is not retried automatically
            // while the user scrolls.
            @Override
            public void onError(int code, String errorMsg) {
                Log.e("获取信息失败", errorMsg);
                refreshMessage.setRefreshing(false);
                setComplete(true);
                recyclerMessage.setLoadMoreEnable(false);
                setOffset(1);
            }
        });

        // Starts the first page at offset 0, with the spinner shown.
        getData();
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Sends loginId (an empty string if none is stored), the current offset and the page size as
     * strings. The spinner turned on here is turned off by both callbacks.
     */
    private void getData() {
        refreshMessage.setRefreshing(true);
        HttpManager.getInstance().getMessageList(mHttpObserver, TravelApplication.getSharedPreferences("info").getString("loginId", ""), String.valueOf(getOffset()), String.valueOf(10));
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_message);
        // Binding must come right after setContentView, because every line below uses the bound
        // views.
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);//沉浸状态栏
        setLightStatusbar(true);//亮色状态栏
        supportPostponeEnterTransition();
        refreshMessage.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green, R.color.colorAccent);
        refreshMessage.setSize(SwipeRefreshLayout.DEFAULT);
        refreshMessage.setProgressViewOffset(false, 0, 50);
        textTitle.setText(getString(R.string.title_message));

        // A vertical list. The load-more listener and the adapter are attached later, in
        // setupListener and in the first successful response.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMessage.setLayoutManager(linearLayoutManager);
        recyclerMessage.addItemDecoration(new SpacesItemDecoration(20, 0, 0, 0));//下划线
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        // Dropping the adapter makes the next successful response rebuild the list from offset 0
        // instead of appending to stale rows.
        refreshMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isComplete()) {
                    messageAdapter = null;
                    setComplete(false);
                    setOffset(0);
                    getData();
                }
            }
        });

        // Keeps the current offset, so the request fetches the page after the last full one.
        recyclerMessage.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isComplete()) {
                    setComplete(false);
                    getData();
                }
            }
        });
    }

    /**
     * The index is stored before the request so the success callback knows which row to remove.
     * The loading dialog is hidden in both the success and error callbacks.
     */
    public void delMessage(int position, String messageId) {
        this.position = position;
        showLoadingDialog();
        HttpManager.getInstance().delMessage(mHttpObserverDelete, messageId, TravelApplication.getSharedPreferences("info").getString("loginId", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unsubscribing both observers stops late list or delete responses from touching views after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mHttpObserver != null) {
            mHttpObserver.unSubscribe();
        }
        if (mHttpObserverDelete != null) {
            mHttpObserverDelete.unSubscribe();
        }
    }

    /**
     * Only the back arrow is registered here. It closes the screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            default:
                break;
        }
    }
}
