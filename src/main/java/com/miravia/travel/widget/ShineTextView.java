package com.miravia.travel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView with a white shine sweeping across its text from left to right.
 */
public class ShineTextView extends AppCompatTextView {
    private final Matrix mMatrix = new Matrix();
    private LinearGradient mGradient;
    private int mTranslate;

    public ShineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int color = getCurrentTextColor();
        mGradient = new LinearGradient(-w, 0, 0, 0, new int[]{color, Color.WHITE, color}, null, Shader.TileMode.CLAMP);
        getPaint().setShader(mGradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mGradient == null) {
            return;
        }
        // The shine moves a tenth of the width every 100 ms and restarts after leaving the text.
        mTranslate += getWidth() / 10;
        if (mTranslate > 2 * getWidth()) {
            mTranslate = 0;
        }
        mMatrix.setTranslate(mTranslate, 0);
        mGradient.setLocalMatrix(mMatrix);
        postInvalidateDelayed(100);
    }
}
