/*
 * Builds styled text for prices, counts and bold or normal runs as SpannableStringBuilder values.
 * formatPrice fills the lab_price resource with the price, then colours the whole message and
 * resizes only its first character; -1 for color_res or font_size skips that span. The formatCount
 * overloads style a chosen range. They swallow any exception from bad positions and return
 * whatever spans were set before the failure. formatBold and formatNormal have no such guard.
 */
package com.miravia.travel.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.miravia.travel.R;

public class CalculateUtil {
    /**
     * @param context
     * @param font_size
     * @param price          具体的价格
     * @param color_res      颜色ID
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder formatPrice(Context context, String price, int font_size, @ColorRes int color_res) {
        // The resource is formatted with the price as its argument, so the styled text is the
        // whole message, not just the number.
        String message = context.getString(R.string.lab_price, price);
        return _format(context, message, font_size, color_res);
    }

    private static SpannableStringBuilder _format(Context context, String price, int font_size, @ColorRes int color_res) {
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(price);
        if (-1 != color_res) {
            priceBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                    color_res)), 0, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (-1 != font_size) {
            // Only character 0 is resized; with a plain int the size is in pixels.
            priceBuilder.setSpan(new AbsoluteSizeSpan(font_size), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return priceBuilder;
    }

    /**
     * @param context
     * @param count          具体的购买件数
     * @param font_size      字体大小
     * @param color_res      颜色ID
     * @param startPostion   开始位置
     * @param endPosition    结束位置
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder formatCount(Context context, String count, int font_size, @ColorRes int color_res, int startPostion, int endPosition) {
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(count);
        // An end beyond the text or a start after the end makes setSpan throw; the catch returns
        // the text as styled so far.
        try {
            if (-1 != color_res) {
                priceBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color_res)), startPostion, endPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (-1 != font_size) {
                priceBuilder.setSpan(new AbsoluteSizeSpan(font_size), startPostion, endPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {

        }

        return priceBuilder;
    }

    /**
     * @param context
     * @param count          具体的购买件数
     * @param font_size      字体大小
     * @param color_res      颜色ID
     * @param startPostion   开始位置
     * @param endPosition    结束位置
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder formatCount(Context context, String count, int font_size, @ColorRes int color_res, int startPostion, int endPosition, boolean isDP) {
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(count);
        try {
            if (-1 != color_res) {
                priceBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color_res)), startPostion, endPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (-1 != font_size) {
                // When isDP is true the size is read as density-independent pixels rather than raw
                // pixels.
                priceBuilder.setSpan(new AbsoluteSizeSpan(font_size, isDP), startPostion, endPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {

        }

        return priceBuilder;
    }

    /**
     * 文本加粗
     */
    public static SpannableStringBuilder formatBold(Context context, String text, int startPostion, int endPosition) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        // Spans use SPAN_INCLUSIVE_EXCLUSIVE, so text later inserted at the range start takes the
        // style while text inserted at its end does not.
        strBuilder.setSpan(new StyleSpan(Typeface.BOLD), startPostion, endPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return strBuilder;
    }

    /**
     * 文本恢复正常
     */
    public static SpannableStringBuilder formatNormal(Context context, String text, int startPostion, int endPosition) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        strBuilder.setSpan(new StyleSpan(Typeface.NORMAL), startPostion, endPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return strBuilder;
    }

}
