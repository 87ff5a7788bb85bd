/*
 * Shows one shared travel note that arrives in the launching intent, lists its comments, and lets
 * the user post a comment, toggle a favorite or call the author. getIntentData stores the note and
 * setup inflates and binds the views. onCreate then runs initData to fill the header, init to
 * build the HTTP callbacks and getData to request comments, in that order because getData needs
 * both the note and the comment subscriber. The isCollected flag is shared by the favorite
 * callbacks, holderCollect and onClick, so the icon and the next request follow the last add or
 * delete that succeeded.
 */
package com.miravia.travel.activitys;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.TravelCommentAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.CommentInfo;
import com.miravia.travel.bean.FriendsTravelInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.StringUtil;
import com.miravia.travel.utils.TimeHelper;
import com.miravia.travel.widget.CustomLinearLayoutManager;
import com.miravia.travel.widget.SelectableRoundedImageView;
import com.miravia.travel.widget.SpacesItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class FriendsTravelDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.image_avatar)
    CircleImageView imageAvatar;
    @BindView(R.id.text_name)
    AppCompatTextView textName;
    @BindView(R.id.text_date)
    AppCompatTextView textDate;
    @BindView(R.id.text_distance)
    AppCompatTextView textDistance;
    @BindView(R.id.text_content)
    AppCompatTextView textContent;
    @BindView(R.id.image_cover)
    SelectableRoundedImageView imageCover;
    @BindView(R.id.image_cover2)
    SelectableRoundedImageView imageCover2;
    @BindView(R.id.text_collect_number)
    AppCompatTextView textCollectNumber;
    @BindView(R.id.text_message_number)
    AppCompatTextView textMessageNum;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.edit_comment)
    AppCompatEditText editComment;
    @BindView(R.id.text_publish)
    AppCompatTextView textPublish;
    /**
     * Comes from the intent's "travel" extra. initData skips all header work when it is null, but
     * getData and the click handlers read its id directly.
     */
    private FriendsTravelInfo friendsTravelInfo;
    /**
     * Receives the comment list requested by getData; each success builds a new adapter.
     */
    private HttpSubscriber mHttpObserver;
    /**
     * Receives the result of publishing a comment; on success it clears the input and calls
     * getData so the new comment appears.
     */
    private HttpSubscriber mHttpObserverCommend;
    private TravelCommentAdapter travelCommentAdapter;
    private HttpSubscriber collectSubscriber;
    private HttpSubscriber addCollectSubscriber;
    private HttpSubscriber delCollectSubscriber;
    /**
     * True when the current user has favorited the note. It starts from the note's own favorite
     * flag in initData and changes only in the add and delete success callbacks, so a failed
     * request leaves both the flag and the icon as they were.
     */
    private boolean isCollected = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        initData();
        // init must run before getData, because getData hands mHttpObserver to the request and
        // that field is null until init assigns it.
        init();
        getData();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // getExtras returns null when the intent carries no extras; the note then stays null and
        // initData does nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "travel" extra must be a serialized FriendsTravelInfo; any other type throws
            // ClassCastException here.
            setFriendsTravelInfo((FriendsTravelInfo) bundle.getSerializable("travel"));
        }
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_friends_travel_detail);
        // Binding right after setContentView is what makes the @BindView fields usable in initData
        // and setupListener.
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        // Holds the activity's enter transition until supportStartPostponedEnterTransition is
        // called.
        supportPostponeEnterTransition();
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerComment.setLayoutManager(linearLayoutManager);
        recyclerComment.addItemDecoration(new SpacesItemDecoration(0, 0, 20, 0));
    }

    public FriendsTravelInfo getFriendsTravelInfo() {
        return friendsTravelInfo;
    }

    public void setFriendsTravelInfo(FriendsTravelInfo friendsTravelInfo) {
        this.friendsTravelInfo = friendsTravelInfo;
    }

    public void initData() {
        // With a null note every header view keeps its layout default and isCollected stays false.
        if (getFriendsTravelInfo() != null) {
            isCollected = getFriendsTravelInfo().isIsfavorite();
            // The avatar URL is a fixed media base address followed by the note's picture path,
            // cropped to fill the circle; the default avatar shows while it loads.
            GlideApp.with(this)
                    .load("http://media.example/files" + getFriendsTravelInfo().getUserPic())
                    .centerCrop()
                    .placeholder(R.mipmap.avatar_default)
                    .into(imageAvatar);

            textName.setText(getFriendsTravelInfo().getUserName());
            // Trims and parses the note's latitude and longitude strings, passes them with the
            // device position held by TravelApplication to StringUtil.getDistance, then appends a
            // unit suffix. A blank or non-numeric coordinate throws NumberFormatException.
            textDistance.setText(StringUtil.getDistance(Double.parseDouble(getFriendsTravelInfo().getLat().trim()), Double.parseDouble(getFriendsTravelInfo().getLng().trim()), TravelApplication.getInstance().getLat(), TravelApplication.getInstance().getLng()) + "米");
            // updateTime is read as milliseconds since the epoch, as the Date constructor expects.
            textDate.setText(TimeHelper.formatDetail(new Date(getFriendsTravelInfo().getUpdateTime())));
            // The body is parsed as HTML, so its tags render as styled text instead of showing
            // literally.
            textContent.setText(Html.fromHtml(getFriendsTravelInfo().getAccompanynoteContent()));
            textTitle.setText(getFriendsTravelInfo().getAccompanyNoteTitle());
            // The count is set only here; the favorite callbacks change the icon but not this
            // number.
            textCollectNumber.setText(String.valueOf(getFriendsTravelInfo().getFavoriteCount()));
            holderCollect();
        }
    }

    /**
     * Picks the count's left icon from isCollected: icon_love_gary when collected, icon_love
     * otherwise.
     */
    private void holderCollect() {
        Drawable drawable;
        if (isCollected) {
            drawable = getResources().getDrawable(R.drawable.icon_love_gary);
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_love);
        }
        // setCompoundDrawables draws with the drawable's own bounds. Without sizing it to its
        // minimum width and height first, the bounds would be empty and the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textCollectNumber.setCompoundDrawables(drawable, null, null, null);

    }

    private void init() {
        // Each subscriber is built once here and reused for every request of its kind.
        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<List<CommentInfo>>() {
            @Override
            public void onSuccess(List<CommentInfo> commentInfoList) {
                LogUtils.e("成功获取评论");
                // The count is the size of the returned list; for example, three comments show
                // "3".
                textMessageNum.setText(String.valueOf(commentInfoList.size()));
                // Every load replaces the adapter, which is how the list refreshes after a comment
                // is posted.
                travelCommentAdapter = new TravelCommentAdapter(FriendsTravelDetailActivity.this, commentInfoList);
                recyclerComment.setAdapter(travelCommentAdapter);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // A failure only logs, so the count and list keep their previous contents.
                Log.e("获取信息失败", errorMsg);
            }
        });
        mHttpObserverCommend = new HttpSubscriber<>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The input clears as soon as the server accepts the comment, before the reloaded
                // list arrives.
                editComment.setText("");
                getData();
            }

            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(FriendsTravelDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
        collectSubscriber = new HttpSubscriber<>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String o) {
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
        addCollectSubscriber = new HttpSubscriber<>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                isCollected = true;
                holderCollect();
            }

            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(FriendsTravelDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
        delCollectSubscriber = new HttpSubscriber<>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                isCollected = false;
                holderCollect();
            }

            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(FriendsTravelDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getData() {
        // Requests comments for this note's id; the result arrives in mHttpObserver.
        HttpManager.getInstance().getFriendsTravelComment(mHttpObserver, getFriendsTravelInfo().getAccompanyNoteId());
    }

    private void addCollect() {
        // The login id comes from the "info" shared preferences, or an empty string if none is
        // stored, and is sent with the note id.
        HttpManager.getInstance().addTravelCollect(addCollectSubscriber, getFriendsTravelInfo().getAccompanyNoteId(), TravelApplication.getSharedPreferences("info").getString("loginId", ""));
    }

    private void delCollect() {
        // Delete sends only the note id, while add also sends the login id.
        HttpManager.getInstance().delTravelCollect(delCollectSubscriber, getFriendsTravelInfo().getAccompanyNoteId());
    }


    private void getCollect() {
        HttpManager.getInstance().getNoteCollect(collectSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""));
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        textPublish.setOnClickListener(this);
        textCollectNumber.setOnClickListener(this);
        // The message count gets this listener too, but onClick has no case for it, so tapping it
        // does nothing.
        textMessageNum.setOnClickListener(this);
        textName.setOnClickListener(this);

    }

    /**
     * These lifecycle overrides only delegate to BaseActivity.
     */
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.text_collect_number:
                // The request follows the current flag, and the flag flips only on success.
                // Tapping again before a reply arrives therefore sends the same request a second
                // time.
                if (isCollected) {
                    delCollect();
                } else {
                    addCollect();
                }
                break;
            case R.id.text_name:
                // Passes the author's telephone string to IntentUtil.skipCallNumber.
                IntentUtil.skipCallNumber(this, getFriendsTravelInfo().getAuthorTelephone());
                break;
            case R.id.text_publish:
                // Sends the login id (empty if none is stored), the note id and the input exactly
                // as typed, so an empty box is sent as an empty string.
                HttpManager.getInstance().publishCommentForFriendTravel(mHttpObserverCommend, TravelApplication.getSharedPreferences("info").getString("loginId", ""), getFriendsTravelInfo().getAccompanyNoteId(), editComment.getEditableText().toString());
                break;
        }
    }
}
