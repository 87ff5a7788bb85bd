/*
 * Shows the photos picked for a post followed by one add button, and lets the user preview, delete
 * or add photos through PictureSelector. The item count is the number of selected photos plus one.
 * Positions below that number are photo holders and the last position is the footer;
 * getItemViewType and onBindViewHolder apply the same test, so each holder gets the type it
 * expects. Deleting removes the entry from the selection list and reports the index to the
 * PhotoHolder. Added photos appear only after refreshData is called with an updated PhotoBean.
 */
package com.miravia.travel.adapter;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.bean.PhotoBean;
import com.miravia.travel.interfaces.PhotoHolder;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

public class PublishPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type tags returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int CHILD_FOOTER = 2;//展示添加按钮的holder
    public static final int CHILD_CHILD = 4;//展示单个图片
    private LayoutInflater mLayoutInflater = null;
    private PhotoBean mPhotoBean;
    /**
     * Kept as an Activity because PictureSelector.create is called with it to open the gallery and
     * the preview.
     */
    private Activity mContext;
    private PhotoHolder mPhotoHolder;

    public PublishPhotoAdapter(Activity context, PhotoBean photoBean, PhotoHolder photoHolder) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mPhotoBean = photoBean;
        this.mPhotoHolder = photoHolder;
    }

    /**
     * Replaces the PhotoBean and rebinds every row, the footer included.
     */
    public void refreshData(PhotoBean photoBean) {
        this.mPhotoBean = photoBean;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // viewType comes from getItemViewType, which returns only these two values.
        switch (viewType) {
            case CHILD_FOOTER:
                view = mLayoutInflater.inflate(R.layout.adapter_item_photo_footer, parent, false);
                holder = new ChildFooterViewHolder(view);
                break;
            case CHILD_CHILD:
                view = mLayoutInflater.inflate(R.layout.adapter_item_photo_child, parent, false);
                holder = new ChildItemHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This is the same test getItemViewType uses, so the casts below match the holder that
        // onCreateViewHolder built. For example, with three photos, positions 0 to 2 are photos
        // and position 3 is the footer.
        if (mPhotoBean.getSelectList() != null && mPhotoBean.getSelectList().size() > 0 && mPhotoBean.getSelectList().size() > position) {
            final LocalMedia media = mPhotoBean.getSelectList().get(position);
            final ChildItemHolder childItemHolder = (ChildItemHolder) holder;
            // Loads the path of the compressed copy, not the original file.
            Glide.with(mContext).load(media.getCompressPath()).into(childItemHolder.imagePhoto);
            childItemHolder.imageDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the bound position goes stale once earlier items are removed
                    int currentPosition = childItemHolder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Removing by the current index and then calling notifyItemRemoved keeps the
                    // list and the RecyclerView in step. Later rows and the footer shift up by one
                    // without a full rebind, and photoDel receives that same index after the
                    // removal.
                    mPhotoBean.getSelectList().remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                    mPhotoHolder.photoDel(currentPosition);
                }
            });
            childItemHolder.imagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview opens at the photo's current index in the full list, so it stays
                    // correct after earlier deletions.
                    int currentPosition = childItemHolder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    PictureSelector.create(mContext).externalPicturePreview(currentPosition, mPhotoBean.getSelectList());
                }
            });
        } else {
            ChildFooterViewHolder childFooterViewHolder = (ChildFooterViewHolder) holder;
            childFooterViewHolder.imageAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the image gallery with multi-select, camera and compression options.
                    // The result goes to the Activity's onActivityResult with request code 188,
                    // not to this adapter.
                    PictureSelector.create(mContext)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(100)
                            .minSelectNum(1)
                            .selectionMode(2)
                            .compressGrade(4)
                            .previewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .enableCrop(false)
                            .compress(true)
                            .isGif(false)
                            .openClickSound(false)
                            .previewEggs(true)
                            .compressMaxKB(300)
                            .forResult(188);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: a null bean or a null list gives 1, and three photos give
        // 4.
        return mPhotoBean != null && mPhotoBean.getSelectList() != null ? mPhotoBean.getSelectList().size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // mPhotoBean must be non-null here, because this test reads it without a null check.
        return mPhotoBean.getSelectList() != null && mPhotoBean.getSelectList().size() > 0 && mPhotoBean.getSelectList().size() > position
                ? CHILD_CHILD : CHILD_FOOTER;
    }

    /**
     * Holds one picked photo with its delete icon. ButterKnife.bind fills both fields.
     */
    class ChildItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_photo)
        AppCompatImageView imagePhoto;
        @BindView(R.id.image_del)
        AppCompatImageView imageDel;

        public ChildItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the add button shown at the last position.
     */
    class ChildFooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_add)
        AppCompatImageView imageAdd;

        public ChildFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
