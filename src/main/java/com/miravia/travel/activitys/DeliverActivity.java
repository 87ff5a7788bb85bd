/*
 * Shows the signed-in user's delivery addresses in a pull-to-refresh list and lets entries be
 * deleted or a new one added. Two HttpSubscriber callbacks built in onCreate carry the results.
 * The list callback fills or refreshes the adapter, and the delete callback removes the row whose
 * index deleteDeliver() stored in position. Each onResume and each accepted pull re-fetches the
 * list, and the isComplete flag lets a pull start a fetch only after the previous one has called
 * back. Both subscriptions are ended in onDestroy.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.DeliverAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.bean.DeliverBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.List;

public class DeliverActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.recycler_deliver)
    RecyclerView recyclerDeliver;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.refresh_deliver)
    SwipeRefreshLayout refreshDeliver;

    /**
     * Created on the first successful load and again after a pull sets it to null; other loads
     * hand the existing adapter the new list.
     */
    private DeliverAdapter mDeliverAdapter;
    private HttpSubscriber mHttpObserver;
    /**
     * Last list returned by the server; the same list object is given to the adapter.
     */
    private List<DeliverBean.DeliverInfo>paramDeliverList;
    private HttpSubscriber mHttpObserverDelete;

    /**
     * Set true by both callbacks of the list request and false when a pull starts one.
     */
    private boolean isComplete=false;
    /**
     * Row index waiting for a delete response; -1 means no delete is pending.
     */
    private int position=-1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);

        mHttpObserver=new HttpSubscriber(new OnResultCallBack<List<DeliverBean.DeliverInfo>>() {
            @Override
            public void onSuccess(List<DeliverBean.DeliverInfo> deliverInfoList) {
                LogUtils.e("获取地址成功");
                paramDeliverList=deliverInfoList;
                // On the first response, or after a pull nulled the adapter, a fresh adapter is
                // attached; otherwise the existing one is refreshed in place.
                if (mDeliverAdapter==null){
                    mDeliverAdapter=new DeliverAdapter(DeliverActivity.this,paramDeliverList);
                    recyclerDeliver.setAdapter(mDeliverAdapter);
                }else {
                    mDeliverAdapter.refreshDeliverList(paramDeliverList);
                }
                // The spinner is stopped and the flag set here and in onError, so a failed load
                // does not block later pulls.
                refreshDeliver.setRefreshing(false);
                setComplete(true);
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e("获取地址失败-->"+errorMsg);
                refreshDeliver.setRefreshing(false);
                setComplete(true);
            }
        });
        mHttpObserverDelete=new HttpSubscriber(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();
                LogUtils.e("删除地址成功");
                if (mDeliverAdapter!=null){
                    // A response that arrives while position is -1 removes no row.
                    if (position!=-1){
                        mDeliverAdapter.delDeliver(position);
                    }
                }
                // Reset on both outcomes so a stale index is never applied to a later response.
                position=-1;//复位
            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoadingDialog();
                LogUtils.e("删除地址失败-->"+errorMsg);
                position=-1;//复位
            }
        });
    }

    private void getData(){
        // The spinner is started by hand because onResume also calls this without a user pull.
        refreshDeliver.setRefreshing(true);
        // The user id comes from the loginId entry of the info shared preferences.
        HttpManager.getInstance().getDeliverList(mHttpObserver,TravelApplication.getSharedPreferences("info").getString("loginId",""));
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_deliver);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        textTitle.setText(getString(R.string.title_deliver));
        refreshDeliver.setColorSchemeResources(R.color.colorPrimary,R.color.orange,
                R.color.green,R.color.colorAccent);
        refreshDeliver.setSize(SwipeRefreshLayout.DEFAULT);
        refreshDeliver.setProgressViewOffset(false,0,50);

        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDeliver.setLayoutManager(linearLayoutManager);
        recyclerDeliver.addItemDecoration(new SpacesItemDecoration(0,0,2,0));

    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    /**
     * Stores the row index for the delete callback, shows the loading dialog and sends the
     * request. Only one index is kept, so a second call before the first response replaces it.
     */
    public void deleteDeliver(int position,String deliverID){
        this.position=position;
        showLoadingDialog();
        HttpManager.getInstance().deleteDeliver(mHttpObserverDelete,deliverID,TravelApplication.getSharedPreferences("info").getString("loginId",""));
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        linearAdd.setOnClickListener(this);
        refreshDeliver.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulls are ignored while a load is in flight; the spinner then stops when the
                // running load calls back.
                if (isComplete()){
                    // Nulling the adapter makes onSuccess build a new one rather than refresh the
                    // old one.
                    mDeliverAdapter=null;
                    setComplete(false);
                    getData();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, for example after ChangeDeliverActivity, without
        // checking isComplete.
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHttpObserver!=null){
            mHttpObserver.unSubscribe();
        }
        if (mHttpObserverDelete!=null){
            mHttpObserverDelete.unSubscribe();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.image_back:
                finish();
                break;

            case R.id.linear_add:
                //添加地址
                IntentUtil.skipWithOutParams(this,ChangeDeliverActivity.class);
                break;
        }
    }
}
