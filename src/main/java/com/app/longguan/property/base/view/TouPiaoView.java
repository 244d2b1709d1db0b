/*
 * setData stores the two counts, dissent first and then assent, and redraws. onMeasure asks for a
 * 16dp-high bar with the default width. onDraw fills the padded area as a capsule split at the
 * assent fraction.
 */
package com.app.longguan.property.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 投票条：左段为赞成、右段为反对，长度按票数所占比例，两端写上各自的百分比；无人投票时为灰色
 */
public class TouPiaoView extends View {

    private static final int ASSENT_COLOR = 0xFF3D8BFF;
    private static final int DISSENT_COLOR = 0xFFFF6B5A;
    private static final int EMPTY_COLOR = 0xFFE5E5E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float dissenterVotes;
    private float assenterVotes;

    public TouPiaoView(Context context) {
        this(context, null);
    }

    public TouPiaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(float dissenterVotes, float assenterVotes) {
        this.dissenterVotes = dissenterVotes;
        this.assenterVotes = assenterVotes;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Using half the height as the corner radius gives fully round ends.
        float corner = (bottom - top) / 2;
        float total = dissenterVotes + assenterVotes;
        rect.set(left, top, right, bottom);
        if (total <= 0) {
            paint.setColor(EMPTY_COLOR);
            canvas.drawRoundRect(rect, corner, corner, paint);
            return;
        }
        // Example: 3 assent and 1 dissent over a 200 px bar starting at 0 puts the split at 150
        // px.
        float split = left + (right - left) * assenterVotes / total;
        paint.setColor(DISSENT_COLOR);
        // The whole capsule is painted in the dissent colour and then redrawn in the assent
        // colour, clipped to the left of the split, so both rounded ends survive whatever the
        // ratio.
        canvas.drawRoundRect(rect, corner, corner, paint);
        canvas.save();
        canvas.clipRect(left, top, split, bottom);
        paint.setColor(ASSENT_COLOR);
        canvas.drawRoundRect(rect, corner, corner, paint);
        canvas.restore();
        // The dissent label is 100 minus the rounded assent value, so the two labels always total
        // 100; the example above gives 75% and 25%.
        int assentPercent = Math.round(assenterVotes * 100 / total);
        // Centres the text vertically between top and bottom.
        float baseline = (top + bottom - textPaint.ascent() - textPaint.descent()) / 2;
        // A side with no votes gets no label, and each label is inset by the corner radius to
        // clear the round end.
        if (assenterVotes > 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(assentPercent + "%", left + corner, baseline, textPaint);
        }
        if (dissenterVotes > 0) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText((100 - assentPercent) + "%", right - corner, baseline, textPaint);
        }
    }
}
