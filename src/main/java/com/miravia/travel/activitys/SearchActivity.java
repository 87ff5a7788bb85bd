/*
 * Shows a search box above a vertical list of results fetched from the server. Creation builds one
 * result callback, held in mHttpObserver, and at once requests results for an empty name. Tapping
 * the search text sends a new request with whatever the box holds at that moment. Each success
 * swaps in a fresh adapter over the returned SearchInfo list, and errors are only logged.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.SearchResultAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.SearchInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edit_search)
    AppCompatEditText edit_search;
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.recyclerSearch)
    RecyclerView recyclerSearch;
    private HttpSubscriber mHttpObserver;
    private SearchResultAdapter adapter;
    @BindView(R.id.image_search)
    AppCompatImageView image_search;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);

        // init must run before getData, because getData passes mHttpObserver to the request and
        // the field is only assigned inside init.
        init();

        /**
         * 获取搜索数据，根据页面静态传值为空字符串
         */
        getData("");
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        // The layout has to be set before ButterKnife.bind, since binding looks up every @BindView
        // id in the content view set here.
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();//延迟执行动画
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSearch.setLayoutManager(linearLayoutManager);
        recyclerSearch.addItemDecoration(new SpacesItemDecoration(0, 0, 20, 0));
        setStatusbarColor(ContextCompat.getColor(this, R.color.transparent));
        //点击搜索
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time. An empty box sends "", which repeats the request
                // made at creation.
                getData(edit_search.getText().toString());
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void init() {
        // One subscriber serves both the first load and every later search. Its success branch is
        // the only place the result list gets an adapter.
        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<List<SearchInfo>>() {
            @Override
            public void onSuccess(List<SearchInfo> searchInfo) {
                LogUtils.e("数据");
                // A new adapter replaces the old one on each response, so earlier results are
                // dropped rather than merged. An empty list leaves the list showing nothing.
                adapter = new SearchResultAdapter(SearchActivity.this, searchInfo);
                recyclerSearch.setAdapter(adapter);
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e(errorMsg);
            }
        });
    }

    @Override
    protected void setupListener() {
        super.setupListener();
    }

    private void getData(String name) {
        HttpManager.getInstance().search(mHttpObserver, name);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
