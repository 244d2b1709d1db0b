/*
 * setData swaps in a list and asks for a redraw. onDraw fits the largest circle inside the padding
 * and walks the slices in order, each starting where the previous one ended. Each slice gets its
 * label and rounded percent at 60% of the radius along the slice's bisector.
 */
package com.app.longguan.property.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 饼图：每块按比例画成扇形（从正上方顺时针），并在扇形中写上名称和百分比
 */
public class PieView extends View {

    /**
     * Slice colours cycle by index, so a sixth slice reuses the first colour.
     */
    private static final int[] COLORS = {0xFF3D8BFF, 0xFFFFB23D, 0xFF4CD964, 0xFFFF5A5A, 0xFF9B6DFF};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ArrayList<PieData> data = new ArrayList<>();

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(ArrayList<PieData> data) {
        // The list is kept as given, not copied, and null becomes an empty list so onDraw can
        // always iterate.
        this.data = data == null ? new ArrayList<PieData>() : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2;
        float centerX = getPaddingLeft() + width / 2;
        float centerY = getPaddingTop() + height / 2;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Canvas angles run clockwise from 3 o'clock, so -90 puts the first slice at 12 o'clock.
        float start = -90;
        for (int i = 0; i < data.size(); i++) {
            float sweep = data.get(i).getShare() * 360;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, true, paint);
            if (sweep > 0) {
                // Example: a share of 0.25 starting at -90 sweeps 90 degrees, so its label sits at
                // -45 degrees, upper right, and reads "name 25%".
                double middle = Math.toRadians(start + sweep / 2);
                // Subtracting half of ascent plus descent shifts the baseline so the text is
                // vertically centred on that point.
                canvas.drawText(data.get(i).getLabel() + " " + Math.round(data.get(i).getShare() * 100) + "%",
                        centerX + (float) (radius * 0.6 * Math.cos(middle)),
                        centerY + (float) (radius * 0.6 * Math.sin(middle)) - (textPaint.ascent() + textPaint.descent()) / 2,
                        textPaint);
            }
            start += sweep;
        }
    }
}
