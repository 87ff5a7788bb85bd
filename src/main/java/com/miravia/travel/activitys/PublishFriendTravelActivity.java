/*
 * Lets the user write a travel post with a title, text and photos, and publish it. Photos chosen
 * in the picture selector come back through onActivityResult into photoSelected and the grid
 * adapter. Tapping publish uploads the photos one at a time through uploadScriber: each success
 * stores the returned path in imagePath, advances position and starts the next upload. After the
 * last upload, the title and the HTML body from spliceContent go to publishTravel. position counts
 * the photos already uploaded, so imagePath matches the first position entries of photoSelected,
 * and photoDel keeps the two in step when a photo is removed.
 */
package com.miravia.travel.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.PublishPhotoAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.PhotoBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.interfaces.PhotoHolder;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.UIUtils;
import com.miravia.travel.widget.CustomGridLayoutManager;
import com.miravia.travel.widget.SpacesItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PublishFriendTravelActivity extends BaseActivity implements View.OnClickListener, PhotoHolder {

    @BindView(R.id.text_action)
    AppCompatTextView textAction;
    @BindView(R.id.text_cancel)
    AppCompatTextView textCancel;
    @BindView(R.id.edit_title)
    AppCompatEditText editTitle;
    @BindView(R.id.edit_content)
    AppCompatEditText editContent;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;

    private PhotoBean mPhotoBean = new PhotoBean();
    private PublishPhotoAdapter photoAdapter;
    private List<LocalMedia> photoSelected = new ArrayList<>();
    private LinkedList<String> imagePath = new LinkedList<>();
    /**
     * Index of the next photo to upload, always equal to the number of paths in imagePath.
     */
    private int position = 0;
    /**
     * Both subscribers are built once in init and reused for every upload and for the publish
     * call.
     */
    private HttpSubscriber uploadScriber;
    private HttpSubscriber publishScriber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // initImage needs the bound recyclerPhoto, so it runs only after super.onCreate.
        initImage();
        init();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_publish_friend_travel);
        ButterKnife.bind(this);
        textAction.setText(getString(R.string.action_publish));
        textCancel.setText(getString(R.string.action_cancel));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
        // The photo grid has four columns.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 4);
        recyclerPhoto.setLayoutManager(gridLayoutManager);
        recyclerPhoto.addItemDecoration(new SpacesItemDecoration(8, 8, 8, 8));
    }

    private void init() {
        uploadScriber = new HttpSubscriber<String>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // This is a chain step. With three photos, the first success makes position 1 and
                // uploads photo 1; the third success makes position 3 and publishes.
                imagePath.add(s);
                position++;
                if (photoSelected.size() > position) {
                    LogUtils.e("图片-->" + photoSelected.get(position).getCompressPath());
                    uploadImage(photoSelected.get(position).getCompressPath());
                } else {
                    publishTravel(editTitle.getEditableText().toString(), spliceContent());
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // A failed upload leaves position and imagePath unchanged, so tapping publish
                // again resumes from the photo that failed.
                hideLoadingDialog();
                UIUtils.showSnackbar(PublishFriendTravelActivity.this, editContent, "发表失败，请重试");
            }
        });
        publishScriber = new HttpSubscriber<String>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.e("发表成功");
                hideLoadingDialog();
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoadingDialog();
                // Shows the error message returned for the publish call.
                UIUtils.showSnackbar(PublishFriendTravelActivity.this, editContent, errorMsg);
            }
        });
    }

    private void uploadImage(String path) {
        // A request is sent only when the photo has a compressed path.
        if (path != null)
            HttpManager.getInstance().uploadImage(uploadScriber, path);
    }

    private void publishTravel(String title, String content) {
        // The author id is the stored login id, empty when none, and it fills two arguments; one
        // millisecond timestamp fills both time arguments.
        String uid = TravelApplication.getSharedPreferences("info").getString("loginId", "");
        String time = String.valueOf(System.currentTimeMillis());
        HttpManager.getInstance().publishFriendTravel(publishScriber, uid, title, content, time, time, uid);
    }

    /**
     * Builds the post body: the escaped text inside <p>, then each uploaded path as <br><img>,
     * then a trailing <br>. Text "a<b" with path p gives <p>a&lt;b</p><br><img src="p"><br>.
     */
    private String spliceContent() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<p>");
        stringBuffer.append(TextUtils.htmlEncode(editContent.getEditableText().toString()));
        stringBuffer.append("</p>");
        // Paths are appended in upload order, which follows the order of photoSelected.
        for (String path : imagePath) {
            stringBuffer.append("<br>");
            stringBuffer.append("<img src=\"" + path + "\">");
        }
        stringBuffer.append("<br>");
        return stringBuffer.toString();
    }

    private void initImage() {
        photoAdapter = new PublishPhotoAdapter(this, mPhotoBean, this);
        recyclerPhoto.setAdapter(photoAdapter);
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        textCancel.setOnClickListener(this);
        textAction.setOnClickListener(this);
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
        switch (v.getId()) {
            case R.id.text_action:
                // The dialog stays up until the publish call returns, or until an upload or the
                // publish call fails.
                showLoadingDialog();
                // With no photos, or with all of them already uploaded, it publishes at once;
                // otherwise it uploads starting from photo position.
                if (photoSelected.size() > position) {
                    uploadImage(photoSelected.get(position).getCompressPath());
                } else {
                    publishTravel(editTitle.getEditableText().toString(), spliceContent());
                }
                break;
            case R.id.text_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photos picked on a later visit are appended to those already chosen, not put in their
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // request code of the picture selector
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        photoSelected.addAll(selectList);
                        mPhotoBean.setSelectList(photoSelected);
                        photoAdapter.refreshData(mPhotoBean);
                    }
                    break;
            }
        }
    }

    @Override
    public void photoType(String type) {

    }

    @Override
    public void photoDel(int position) {
        // The parameter shadows the upload index field, which moves back when an uploaded photo is deleted.
        if (photoSelected != null && photoSelected.size() > position) {
            // Only photos below position have an uploaded path to drop. For example, with position
            // 2, deleting photo 0 removes its path and makes position 1.
            if (position < this.position) {
                imagePath.remove(position);
                this.position--;
            }
            photoSelected.remove(position);
            mPhotoBean.setSelectList(photoSelected);
        }
    }
}
