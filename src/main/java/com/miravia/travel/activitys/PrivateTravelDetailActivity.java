/*
 * Shows one travel note passed in through the launching intent, with the author's name, pictures
 * and HTML body, and loads the note's comments into a vertical list. onCreate expects setup() to
 * have bound the views and getIntentData() to have set the note before it runs init(), initData()
 * and getComment() in that order, because getComment() hands the request the comment subscriber
 * that init() creates. A successful publish response calls getComment() again, which swaps in a
 * fresh adapter built from the new response. The back arrow closes the screen.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.TravelCommentAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.CommentInfo;
import com.miravia.travel.bean.TravelInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.CustomLinearLayoutManager;
import com.miravia.travel.widget.SpacesItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PrivateTravelDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.tvContent)
    AppCompatTextView tvContent;
    @BindView(R.id.image_cover)
    AppCompatImageView imageCover;
    @BindView(R.id.image_avatar)
    CircleImageView imageAvatar;
    @BindView(R.id.text_name)
    AppCompatTextView textName;
    @BindView(R.id.text_collect_number)
    AppCompatTextView textCollectNumber;
    @BindView(R.id.text_message_number)
    AppCompatTextView textMessageNumber;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.edit_comment)
    AppCompatEditText editComment;
    @BindView(R.id.text_publish)
    AppCompatTextView textPublish;

    /**
     * Note being shown; stays null when the intent has no extras or no "travel" entry, and then
     * initData() and getComment() do nothing.
     */
    private TravelInfo travel;
    /**
     * Rebuilt on each successful comment fetch rather than updated in place.
     */
    private TravelCommentAdapter travelCommentAdapter;

    /**
     * Subscriber for the comment list request; it must exist before getComment() runs, which is
     * why init() comes first in onCreate.
     */
    private HttpSubscriber mHttpObserver;
    /**
     * Subscriber for the publish-comment response; a success refetches the whole comment list.
     */
    private HttpSubscriber mHttpObserverCommend;
    private HttpSubscriber mCollectObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // initData() reads the bound views and the note, so setup() and getIntentData() must
        // already have run by this point.
        init();
        initData();
        getComment();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // A missing key leaves travel null, while an entry of another Serializable type makes
            // this cast throw ClassCastException.
            setTravel((TravelInfo) bundle.getSerializable("travel"));
        }
    }

    private void initData(){
        if (getTravel()!=null){
            textName.setText(getTravel().getUserName());

            // The note's picture path is appended to a fixed base address; centerCrop fills the
            // round view and the placeholder shows until the image arrives.
            GlideApp.with(this).load("http://files.example/files"+ getTravel().getUserPic())
                    .centerCrop()
                    .placeholder(R.mipmap.avatar_default)
                    .into(imageAvatar);

            // The cover uses the same picture path with its own placeholder.
            GlideApp.with(this).load("http://files.example/files"+ getTravel().getUserPic())
                    .centerCrop()
                    .placeholder(R.mipmap.test_image_cover)
                    .into(imageCover);

            // The body is stored as HTML, so Html.fromHtml turns its tags into styled text instead
            // of showing them literally.
            tvContent.setText(Html.fromHtml(getTravel().getTravelNoteContent()));
        }
    }

    /**
     * 初始化服务监听
     */
    private void init() {
        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<List<CommentInfo>>() {
            @Override
            public void onSuccess(List<CommentInfo> commentInfoList) {
                LogUtils.e("成功获取评论");
                // Each success builds a new adapter from the full returned list, so the view shows
                // exactly the latest response.
                travelCommentAdapter = new TravelCommentAdapter(PrivateTravelDetailActivity.this, commentInfoList);
                recyclerComment.setAdapter(travelCommentAdapter);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Failures are only logged, so the list keeps whatever it showed before.
                Log.e("获取评论失败", errorMsg);
            }
        });

        mHttpObserverCommend = new HttpSubscriber<>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // A newly published comment appears only through this full refetch; nothing is
                // inserted locally.
                getComment();//评论重新获取数据
            }

            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(PrivateTravelDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

        mCollectObserver = new HttpSubscriber<>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });
    }

    private void getComment(){
        // Without a note there is no id to ask for, so no request is made and the list stays
        // empty.
        if (getTravel() == null) {
            return;
        }
        HttpManager.getInstance().getTravelComment(mHttpObserver, getTravel().getTravelNoteId());
    }
    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_private_travel_detail);
        // Binding must follow setContentView because the views are looked up in the hierarchy it
        // inflates.
        ButterKnife.bind(this);
        textTitle.setText(getString(R.string.title_private_travel_detail));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        // The layout manager has to be set before an adapter arrives, or the RecyclerView cannot
        // lay out its items.
        recyclerComment.setLayoutManager(linearLayoutManager);
        recyclerComment.addItemDecoration(new SpacesItemDecoration(0, 0, 20, 0));
    }

    private void test() {
    }

    public TravelInfo getTravel() {
        return travel;
    }

    public void setTravel(TravelInfo travel) {
        this.travel = travel;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        textPublish.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        // Only the back arrow has an action here.
        switch (v.getId()) {
            //点击返回
            case R.id.image_back:
                finish();
                break;
            default:
                break;
        }
    }
}
