package com.miravia.travel.fragments;

import com.miravia.travel.R;
import com.nightonke.boommenu.BoomButtons.HamButton;

/**
 * Builders for the boom menus: bmb1's category buttons (food, shopping, fun, hotel) and bmb2's
 * sort buttons.
 */
public class BuilderManager {

    private static int[] imageResources = {R.mipmap.feature_meishi, R.mipmap.feature_gouwu,
            R.mipmap.feature_wule, R.mipmap.feature_hotel};
    private static int imageResourceIndex = 0;

    /**
     * Returns the images in turn, so a menu built with four buttons gets them in category order.
     */
    public static int getImageResource() {
        if (imageResourceIndex >= imageResources.length) {
            imageResourceIndex = 0;
        }
        return imageResources[imageResourceIndex++];
    }

    public static HamButton.Builder getHamButtonBuilder(String text, String subText) {
        return new HamButton.Builder()
                .normalText(text)
                .subNormalText(subText);
    }
}
