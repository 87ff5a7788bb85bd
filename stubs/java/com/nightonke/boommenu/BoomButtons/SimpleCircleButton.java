// Stand-in for BoomMenu's SimpleCircleButton (com.nightonke:boommenu, not served): a round image button of the menu.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

public class SimpleCircleButton {

    public static class Builder extends BoomButtonBuilder<Builder> {

        @Override
        public View build(Context context) {
            // build returns a plain ImageView on a fixed orange circle. The library's builder
            // returns its own SimpleCircleButton view.
            int size = Math.round(context.getResources().getDisplayMetrics().density * 56);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFFFF7043);
            ImageView image = new ImageView(context);
            image.setBackground(circle);
            image.setImageResource(normalImageRes);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setPadding(size / 4, size / 4, size / 4, size / 4);
            image.setMinimumWidth(size);
            image.setMinimumHeight(size);
            return image;
        }
    }
}
