/*
 * Fetches the current user's score list from the server and shows it in a list view, with a back
 * button that closes the screen. onCreate builds an HttpSubscriber whose callback fills the list
 * on success or toasts the error text. It then starts the request with the loginId that the login
 * flow saved in the "info" preferences. The subscriber is kept in a field so onDestroy can
 * unsubscribe it.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.UserScoreListAdapter;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.bean.UserScoreBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;

import java.util.List;

public class UserScoreActivity extends AppCompatActivity {

    private HttpSubscriber httpSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_user_score);


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<List<UserScoreBean>>() {
            @Override
            public void onSuccess(List<UserScoreBean> scores) {
                // The list view is looked up only once data arrives. Each response gets a new
                // adapter built from the returned list, so nothing carries over between responses.
                ListView listView = (ListView) findViewById(R.id.express_list);

                UserScoreListAdapter expressListAdapter = new UserScoreListAdapter(UserScoreActivity.this, scores);
                listView.setAdapter(expressListAdapter);
                expressListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

        // When no login has stored a loginId, the lookup falls back to an empty string, and that
        // empty id is still sent.
        HttpManager.getInstance().getUserScoerList(httpSubscriber,
                TravelApplication.getSharedPreferences("info").getString("loginId", ""));
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before the subscriber was assigned.
        // Unsubscribing runs before the base class tears the activity down.
        if (httpSubscriber != null) {
            httpSubscriber.unSubscribe();
        }
        super.onDestroy();
    }


}
