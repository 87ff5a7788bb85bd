/*
 * Shows a fixed set of three share targets, each an icon and a label, and shares one web link when
 * a target's icon is tapped. The link, title, description and cover come from the constructor and
 * are packed into a UMWeb on each bind. A tap builds a ShareAction for the platform matching the
 * row and then reports shareStart to the ShareCallback. Outcomes come back through umShareListener
 * as snackbars. The two arrays are paired by index and also set the row count.
 */
package com.miravia.travel.adapter;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.callback.ShareCallback;
import com.miravia.travel.utils.UIUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    private ShareCallback mShareCallback;
    /**
     * Row icons; index i pairs with socialNames[i], and this length is getItemCount, so both
     * arrays must keep the same length and order.
     */
    private int[] socials = {
            R.drawable.umeng_socialize_wechat,
            R.drawable.umeng_socialize_wxcircle,
            R.drawable.umeng_socialize_qq_on};
    /**
     * Row labels; these resource ids also select the platform in the click switch, so a new entry
     * needs a matching case there.
     */
    private int[] socialNames = {
            R.string.social_wechat,
            R.string.social_online,
            R.string.social_QQ};
    private String mTitle = "";
    private String mText = "";
    private String mTargetUrl = "";
    private String mCover = "";

    public ShareAdapter(Activity context, ShareCallback shareCallback,
                        String title, String text, String targetUrl, String cover) {
        mContext = context;
        mShareCallback = shareCallback;
        mTitle = title;
        mText = text;
        mTargetUrl = targetUrl;
        mCover = cover;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_share_panel, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Indexing both arrays by position is valid because getItemCount equals socials.length.
        viewHolder.mImageShare.setImageResource(socials[position]);
        viewHolder.mTextSocial.setText(socialNames[position]);

        // Rebuilt on every bind and captured by this row's listener; the cover string is passed to
        // UMImage as given.
        final UMWeb web = new UMWeb(mTargetUrl);
        web.setTitle(mTitle);//标题
        web.setThumb(new UMImage(mContext, mCover));  //缩略图
        web.setDescription(mText);//描述
        viewHolder.mImageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareAction shareAction = new ShareAction(mContext);
                shareAction.setCallback(umShareListener);
                // Switches on the label resource id rather than on position, so each label stays
                // tied to its platform even if the array order changes.
                switch (socialNames[position]) {
                    //微信好友
                    case R.string.social_wechat:
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .share();
                        break;
                    //微信朋友圈
                    case R.string.social_online:
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .share();
                        break;
                    //qq好友
                    case R.string.social_QQ:
                        shareAction.setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .share();
                        break;
                }
                // Fires right after share() is called, before umShareListener reports any outcome,
                // and also fires if no case matched.
                mShareCallback.shareStart();
            }
        });
    }

    @Override
    public int getItemCount() {
        return socials.length;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_share)
        AppCompatImageView mImageShare;
        @BindView(R.id.text_social)
        AppCompatTextView mTextSocial;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for every ShareAction built here. The result, error and cancel methods each show a
     * snackbar against the activity's currently focused view, and onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            UIUtils.showSnackbar(mContext, mContext.getCurrentFocus(), "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            UIUtils.showSnackbar(mContext, mContext.getCurrentFocus(), "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            UIUtils.showSnackbar(mContext, mContext.getCurrentFocus(), "分享取消");
        }
    };
}
