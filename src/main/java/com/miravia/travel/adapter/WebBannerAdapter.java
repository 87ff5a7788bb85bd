/*
 * Each url in the list becomes one ImageView page built in code. GlideApp loads the picture
 * centre-cropped and shows a placeholder until it arrives. A tap passes the page index to the
 * listener set through setOnBannerItemClickListener.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.library.banner.BannerLayout;
import com.miravia.travel.R;
import com.miravia.travel.utils.GlideApp;

import java.util.List;

/**
 * Banner pages: one full-size picture per url; a tap reports the page index.
 */
public class WebBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> urlList;
    /**
     * Optional. While it is null, taps are ignored.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<String> urlList) {
        this.mContext = context;
        this.urlList = urlList;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // MATCH_PARENT in both directions so each picture fills the whole banner page.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Advert pictures are paths on the image host, like the other home-page pictures.
        GlideApp.with(mContext).load("http://images.example/files" + urlList.get(position))
                .centerCrop().placeholder(R.mipmap.test_image_cover).into((ImageView) holder.itemView);
        // A new listener is set on every bind. This replaces the one left from an earlier position
        // when the holder is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty banner instead of an exception.
        return urlList != null ? urlList.size() : 0;
    }
}
