// Stand-in for BoomMenu's BoomMenuButton (com.nightonke:boommenu, not served): a button that opens its builders' buttons in a popup.
package com.nightonke.boommenu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nightonke.boommenu.BoomButtons.BoomButtonBuilder;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BoomMenuButton extends FrameLayout {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final List<BoomButtonBuilder> builders = new ArrayList<>();
    private final PiecePlaceEnum piecePlaceEnum;

    public BoomMenuButton(Context context) {
        this(context, null);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // app:bmb_piecePlaceEnum, e.g. "piecePlace_dot_4_1" or "piecePlace_ham_3"; three pieces without it.
        piecePlaceEnum = piecePlace(attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "bmb_piecePlaceEnum"));
        // The library draws its pieces (dots or bars) on the button itself; this stub shows one
        // fixed overflow icon whatever piecePlaceEnum is.
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_menu_more);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boom();
            }
        });
    }

    private static PiecePlaceEnum piecePlace(String value) {
        Matcher matcher = Pattern.compile("(dot|ham)_([1-6])", Pattern.CASE_INSENSITIVE).matcher(value == null ? "" : value);
        return matcher.find() ? PiecePlaceEnum.valueOf((matcher.group(1) + "_" + matcher.group(2)).toUpperCase(Locale.US))
                : PiecePlaceEnum.DOT_3;
    }

    public void clearBuilders() {
        builders.clear();
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return piecePlaceEnum;
    }

    public void addBuilder(BoomButtonBuilder builder) {
        builders.add(builder);
    }

    /**
     * Shows one view per builder in a popup under this button; a tap closes it and reports that button's index.
     */
    private void boom() {
        // The library animates its buttons out over a dimmed full-screen layer. This stub lists
        // them in a dropdown PopupWindow under the button, with no animation.
        int gap = Math.round(getResources().getDisplayMetrics().density * 8);
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(gap, gap, gap, 0);
        final PopupWindow popup = new PopupWindow(column, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xB3000000));
        for (int i = 0; i < builders.size(); i++) {
            final int index = i;
            final BoomButtonBuilder builder = builders.get(i);
            View button = builder.build(getContext());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    if (builder.getListener() != null) {
                        builder.getListener().onBoomButtonClick(index);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.bottomMargin = gap;
            column.addView(button, params);
        }
        popup.showAsDropDown(this);
    }
}
