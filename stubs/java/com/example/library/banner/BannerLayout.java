// Stand-in for the RecyclerView BannerLayout (com.example.library.banner, not served): a horizontal RecyclerView that snaps page by page and turns pages by itself.
package com.example.library.banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerLayout extends FrameLayout {

    private static final long PLAY_DELAY = 4000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;

    /**
     * Set on the adapter; its items report taps with their position.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                int next = (layoutManager.findFirstVisibleItemPosition() + 1) % adapter.getItemCount();
                if (next == 0) {
                    recyclerView.scrollToPosition(0);
                } else {
                    recyclerView.smoothScrollToPosition(next);
                }
                postDelayed(this, PLAY_DELAY);
            }
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    /**
     * attrs goes to FrameLayout only. The library's own attributes, such as the page interval,
     * autoplay or indicator, have no effect in this stub, and every page turns after a fixed four
     * seconds.
     */
    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Items should be as wide as the banner (match_parent), one page each.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        startPlay();
    }

    private void startPlay() {
        removeCallbacks(play);
        postDelayed(play, PLAY_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(play);
        super.onDetachedFromWindow();
    }
}
