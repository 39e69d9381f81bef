/*
 * Draws a filled circle with the first letter of a name in white. setText picks the letter and a
 * colour derived from the name, and onDraw sizes both to the view's smaller side.
 */
package com.meltetec.shoplnk.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A round avatar showing the first letter of a name on a colour picked from the name.
 */
public class CharAvatarView extends View {
    /**
     * These are the six colours chosen from by the text's hash.
     */
    private static final int[] COLORS = {0xFF2765F6, 0xFFE57373, 0xFF4DB6AC, 0xFFFFB74D, 0xFF9575CD, 0xFF7986CB};
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mChar = "";

    public CharAvatarView(Context context) {
        this(context, null);
    }

    public CharAvatarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCirclePaint.setColor(COLORS[0]);
    }

    public void setText(String text) {
        // " anna " gives "A"; null, empty or whitespace-only text gives "".
        mChar = TextUtils.isEmpty(text) ? "" : text.trim().substring(0, Math.min(1, text.trim().length())).toUpperCase();
        // The index is the absolute hash modulo 6, so the same name always gets the same colour;
        // null uses "", whose hash 0 selects the first colour.
        mCirclePaint.setColor(COLORS[Math.abs((text == null ? "" : text).hashCode()) % COLORS.length]);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Using the smaller side keeps the circle inside a non-square view.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size / 2f, mCirclePaint);
        // The letter height is half the circle's diameter.
        mTextPaint.setTextSize(size / 2f);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline down to centre the glyph vertically on cy.
        canvas.drawText(mChar, cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }
}
