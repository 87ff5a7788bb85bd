/*
 * Supplies the pages of a looping image slideshow, one shop-list advert picture per page. The
 * RollPagerView loop asks getRealCount for the number of distinct pages and getView for each
 * page's image. getView builds a new ImageView on every call and has Glide load the picture into
 * it.
 */
package com.miravia.travel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miravia.travel.R;
import com.miravia.travel.bean.ShopListHeadBean;
import com.miravia.travel.utils.GlideApp;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

public class SlidePAdapter extends LoopPagerAdapter {

    private List<ShopListHeadBean.AdvertsBean> pictures;

    public SlidePAdapter(RollPagerView viewPager,List<ShopListHeadBean.AdvertsBean> pic) {
        super(viewPager);
        pictures = pic;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView view = new ImageView(container.getContext());
        // FIT_XY stretches the picture to fill the whole page, ignoring its aspect ratio. The
        // placeholder shows until the load completes.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        GlideApp.with(container.getContext()).load("http://cdn.example/files"+pictures.get(position).getPicImg()).placeholder(R.mipmap.test_image_cover).into(view);
        return view;
    }

    @Override
    public int getRealCount() {
        return pictures.size();
    }
}
