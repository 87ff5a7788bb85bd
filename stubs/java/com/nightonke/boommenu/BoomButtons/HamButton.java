// Stand-in for BoomMenu's HamButton (com.nightonke:boommenu, not served): a wide menu button with image, text and sub text.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HamButton {

    public static class Builder extends BoomButtonBuilder<Builder> {

        private String normalText;
        private String subNormalText;

        public Builder normalText(String normalText) {
            this.normalText = normalText;
            return this;
        }

        public Builder subNormalText(String subNormalText) {
            this.subNormalText = subNormalText;
            return this;
        }

        @Override
        public View build(Context context) {
            // build returns a plain LinearLayout with a fixed blue fill and white text. The
            // library's HamButton.Builder returns its own HamButton view.
            int pad = Math.round(context.getResources().getDisplayMetrics().density * 12);
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(pad / 2f);
            shape.setColor(0xFF42A5F5);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setBackground(shape);
            row.setPadding(pad, pad, pad * 2, pad);
            row.setMinimumWidth(pad * 16);
            if (normalImageRes != 0) {
                ImageView image = new ImageView(context);
                image.setImageResource(normalImageRes);
                image.setPadding(0, 0, pad, 0);
                row.addView(image);
            }
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(text(context, normalText, 16));
            if (subNormalText != null && !subNormalText.isEmpty()) {
                texts.addView(text(context, subNormalText, 12));
            }
            row.addView(texts);
            return row;
        }

        private static TextView text(Context context, String value, int sp) {
            TextView text = new TextView(context);
            text.setText(value);
            text.setTextSize(sp);
            text.setTextColor(0xFFFFFFFF);
            return text;
        }
    }
}
