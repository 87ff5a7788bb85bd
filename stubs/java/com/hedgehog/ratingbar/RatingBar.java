// Stand-in for the hedgehog RatingBar (com.hedgehog.ratingbar, not served): a row of star images; taps set the rating when clickable.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final int starEmpty;
    private final int starFill;
    private int starCount;
    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * Reads app:starEmpty and app:starFill (drawables) and app:starCount (integer, 5 when absent).
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        starEmpty = attrs == null ? android.R.drawable.star_off : attrs.getAttributeResourceValue(RES_AUTO, "starEmpty", android.R.drawable.star_off);
        starFill = attrs == null ? android.R.drawable.star_on : attrs.getAttributeResourceValue(RES_AUTO, "starFill", android.R.drawable.star_on);
        starCount = attrs == null ? 5 : attrs.getAttributeIntValue(RES_AUTO, "starCount", 5);
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    /**
     * Total number of stars shown, as app:starCount.
     */
    public void setStarCount(int starCount) {
        this.starCount = starCount;
        showStars();
    }

    /**
     * Number of filled stars, rounded to a whole star.
     */
    public void setStar(float star) {
        this.star = star;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(star) ? starFill : starEmpty);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(clickable);
        }
    }

    private void showStars() {
        removeAllViews();
        for (int i = 0; i < starCount; i++) {
            final int rating = i + 1;
            ImageView image = new ImageView(getContext());
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickable()) {
                        setStar(rating);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(rating);
                        }
                    }
                }
            });
            // The stars take taps only while the bar is clickable, so list rows keep their own clicks.
            image.setClickable(isClickable());
            addView(image);
        }
        setStar(star);
    }
}
