/*
 * Lets a user write a travel post with a title, body text and picked photos, then sends it to the
 * server. Picked photos build up in photoSelected from the picture selector result, and the photo
 * adapter shows them. Pressing the action text uploads the photos one at a time through a shared
 * subscriber whose success handler starts the next upload. After the last upload, the body text
 * and the returned image addresses are spliced into HTML and published with the scenicId from the
 * launching intent. The position field counts uploaded photos and is kept in step with imagePath
 * when photos are deleted.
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

public class PublishPrivateTravelActivity extends BaseActivity implements
        View.OnClickListener, PhotoHolder {
    @BindView(R.id.text_action) AppCompatTextView textAction;
    @BindView(R.id.text_cancel) AppCompatTextView textCancel;
    @BindView(R.id.edit_title) AppCompatEditText editTitle;
    @BindView(R.id.edit_content) AppCompatEditText editContent;
    @BindView(R.id.recycler_photo) RecyclerView recyclerPhoto;

    private PublishPhotoAdapter photoAdapter;
    /**
     * Holds the same list object as photoSelected after each pick or delete, and is what the
     * adapter renders.
     */
    private PhotoBean mPhotoBean=new PhotoBean();
    private List<LocalMedia> photoSelected=new ArrayList<>();
    private HttpSubscriber publishScriber;
    private HttpSubscriber uploadScriber;
    private String scenicId="";
    /**
     * Addresses returned by successful uploads, in upload order; entry i belongs to photoSelected
     * item i.
     */
    private LinkedList<String> imagePath=new LinkedList<>();
    /**
     * Count of photos already uploaded, which is also the index of the next one to upload.
     */
    private int position=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // init builds both subscribers before any click can use them; test attaches the adapter
        // and needs recyclerPhoto to be bound already.
        init();
        test();
    }
    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if( bundle != null ){
            // scenicId stays empty when the intent carries no extras or no such key.
            setScenicId(bundle.getString("scenicId",""));
        }
    }
    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_publish_private_travel);
        ButterKnife.bind(this);
        textAction.setText(getString(R.string.action_publish));
        textCancel.setText(getString(R.string.action_cancel));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
        // Four-column photo grid with spacing of 8 on every side.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this,4);
        recyclerPhoto.setLayoutManager(gridLayoutManager);
        recyclerPhoto.addItemDecoration(new SpacesItemDecoration(8,8,8,8));
    }
    private void init(){
        uploadScriber=new HttpSubscriber<String>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // Example with three photos: each success stores an address and moves position
                // 0→1→2→3; at 3 the size check fails and the post is published.
                imagePath.add(s);
                position++;
                if(photoSelected.size()>position){
                    uploadImage(photoSelected.get(position).getCompressPath());
                }else{
                    publishTravel(editTitle.getEditableText().toString(),spliceContent(),getScenicId());
                }
            }

            @Override
            public void onError(int error, String msg) {
                // position is left unchanged, so the next press resumes at the photo that failed
                // and skips those already uploaded.
                hideLoadingDialog();
                UIUtils.showSnackbar(PublishPrivateTravelActivity.this, editTitle, "发表失败，请重试");
            }
        });
        publishScriber=new HttpSubscriber<String>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.e("发表成功");
                hideLoadingDialog();
                finish();
            }

            @Override
            public void onError(int error, String msg) {
                // A publish failure leaves position at the photo count, so the next press
                // publishes again without uploading anything.
                hideLoadingDialog();
                UIUtils.showSnackbar(PublishPrivateTravelActivity.this, editTitle, msg);
            }
        });
    }
    //上传图片
    private void uploadImage(String path){
        HttpManager.getInstance().uploadImage(uploadScriber,path);
    }
    //生成游记
    private void publishTravel(String title,String content,String scenicId){
        // The login id is read from the "info" preferences and falls back to an empty string.
        HttpManager.getInstance().publishTravel(publishScriber,TravelApplication.getSharedPreferences("info").getString("loginId", ""),title,content,scenicId);
    }
    //拼接content,上传服务器
    private String spliceContent(){
        StringBuffer buffer=new StringBuffer();
        buffer.append("<p>");
        // htmlEncode escapes the typed text, so "a<b" becomes "a&lt;b"; with one uploaded address
        // u the result is <p>a&lt;b</p><br><img src="u"><br>.
        buffer.append(TextUtils.htmlEncode(editContent.getEditableText().toString()));
        buffer.append("</p>");
        for (String s:imagePath){
            buffer.append("<br>");
            buffer.append("<img src=\""+s+"\">");
        }
        buffer.append("<br>");
        return buffer.toString();
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    private void test(){
        photoAdapter=new PublishPhotoAdapter(this, mPhotoBean, this);
        recyclerPhoto.setAdapter(photoAdapter);
    }
    @Override
    protected void setupListener(){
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.text_action:
                // Same branch as the upload success handler: upload the next unsent photo, or
                // publish at once when none is left, including when no photos were picked.
                showLoadingDialog();
                if(photoSelected.size()>position){
                    uploadImage(photoSelected.get(position).getCompressPath());
                }else{
                    publishTravel(editTitle.getEditableText().toString(),spliceContent(),getScenicId());
                }
                break;
            case R.id.text_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // result of the picture selector
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if(selectList!=null){
                        // New picks are added after earlier ones rather than replacing them, so a
                        // photo picked twice appears twice.
                        photoSelected.addAll(selectList);
                        mPhotoBean.setSelectList(photoSelected);
                        photoAdapter.refreshData(mPhotoBean);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void photoType(String photoType) {

    }

    @Override
    public void photoDel(int position) {
        // The parameter shadows the field, so this.position below is the upload counter.
        if(photoSelected!=null && photoSelected.size()>position){
            photoSelected.remove(position);
            // Deleting an uploaded photo also drops its address and lowers the counter, so the
            // counter still points at the next unsent photo. Example: with three photos and two
            // uploaded, deleting index 0 leaves one address and position 1, which now names the
            // former third photo.
            if(position<this.position){
                imagePath.remove(position);
                this.position--;
            }
            mPhotoBean.setSelectList(photoSelected);
        }
    }
}
