/*
 * Measures itself for five fixed-size stars with gaps and draws each star as a ten-point path. On
 * finger lift it maps the touch x to a star index, which becomes the new last lit star and
 * triggers a click. The lit range can never be empty: the lowest rating keeps the first star on.
 */
package com.app.longguan.property.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分星星：一排 5 颗星，点哪一颗就亮到哪一颗；getLastLitIndex() 为亮着的最后一颗的下标（从 0 起），初始全亮
 */
public class RatingStar extends View {

    private static final int COUNT = 5;
    private static final int ON_COLOR = 0xFFFFB23D;
    private static final int OFF_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * gap is 8dp and the star size 24dp, both in px; at density 2 the wanted content width is 5 ×
     * 48 + 4 × 16 = 304 px.
     */
    private final float gap;
    private final int starSize;
    private float lastLitIndex = COUNT - 1;

    public RatingStar(Context context) {
        this(context, null);
    }

    public RatingStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = 8 * density;
        starSize = (int) (24 * density);
    }

    public float getLastLitIndex() {
        return lastLitIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (COUNT * starSize + (COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The drawn edge is the smaller of the content height and the width left after the four gaps,
     * split five ways. A view squeezed narrower than it measured therefore shrinks its stars.
     */
    private float size() {
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight() - (COUNT - 1) * gap) / COUNT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = size();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            star.reset();
            // Points alternate between outer radius size/2 and inner radius size/5, 36 degrees
            // apart, starting straight up.
            for (int point = 0; point < 10; point++) {
                double angle = Math.toRadians(-90 + point * 36);
                float radius = point % 2 == 0 ? size / 2 : size / 5;
                float x = left + size / 2 + (float) (radius * Math.cos(angle));
                float y = top + size / 2 + (float) (radius * Math.sin(angle));
                if (point == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(i <= lastLitIndex ? ON_COLOR : OFF_COLOR);
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Adding half a gap splits each gap between its two neighbours. Example with size 48,
            // gap 16 and no padding: x = 60 gives (60 + 8) / 64 = 1.06, which is the second star.
            int index = (int) ((event.getX() - getPaddingLeft() + gap / 2) / (size() + gap));
            lastLitIndex = Math.max(0, Math.min(COUNT - 1, index));
            invalidate();
            performClick();
        }
        // Returning true for every event, ACTION_DOWN included, is what lets the view receive the
        // later ACTION_UP.
        return true;
    }
}
