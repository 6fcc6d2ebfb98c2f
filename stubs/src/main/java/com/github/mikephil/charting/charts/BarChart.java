// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served):
// a View that draws the bars of its BarData (scaled to the largest value, labelled from the
// x axis formatter) and selects the bar under a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws no y-axis labels, grid lines, legend or description, though MPAndroidChart's BarChart
 * draws them by default. Of the two y axes, only the left axis minimum affects the bars.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean fitBars = false;
    private boolean drawGridBackground = false;
    private float extraBottomOffset = 0f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Stored but never read here. The bars always sit in even slots one x unit wide, with half a
     * slot of margin at each end.
     */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    // ---- layout of the bars ----

    private float minX() {
        float min = Float.MAX_VALUE;
        for (IBarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                min = Math.min(min, e.getX());
            }
        }
        return min;
    }

    private float maxX() {
        float max = -Float.MAX_VALUE;
        for (IBarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                max = Math.max(max, e.getX());
            }
        }
        return max;
    }

    private float baseline() {
        return axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : 0f;
    }

    private float maxY() {
        float max = baseline();
        for (IBarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                max = Math.max(max, e.getY());
            }
        }
        return max;
    }

    private float labelHeight() {
        return xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? dp(xAxis.getTextSize()) * 1.5f : 0f;
    }

    /** The rectangle of a bar in view coordinates. */
    private RectF barRect(BarEntry e, float minX, float maxX, float maxY) {
        float left = getPaddingLeft() + dp(extraLeft);
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float top = getPaddingTop() + dp(extraTop) + dp(16);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom) - dp(extraBottomOffset) - labelHeight();
        float slots = (maxX - minX) + 1f;
        float slotWidth = (right - left) / slots;
        float barWidth = slotWidth * mData.getBarWidth();
        float centre = left + (e.getX() - minX + 0.5f) * slotWidth;
        float range = maxY - baseline();
        float fraction = range <= 0f ? 0f : (e.getY() - baseline()) / range;
        float barTop = bottom - fraction * (bottom - top);
        return new RectF(centre - barWidth / 2f, Math.min(barTop, bottom), centre + barWidth / 2f, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawGridBackground) {
            canvas.drawColor(Color.rgb(240, 240, 240));
        }
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        float minX = minX();
        float maxX = maxX();
        float maxY = maxY();
        Highlight[] highlights = getHighlighted();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            for (BarEntry e : set.getEntries()) {
                RectF r = barRect(e, minX, maxX, maxY);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(r, paint);
                if (isHighlighted(highlights, s, e)) {
                    paint.setColor(Color.BLACK);
                    paint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(r, paint);
                    paint.setAlpha(255);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(set.getValueFormatter().getBarLabel(e), r.centerX(), r.top - dp(4), paint);
                }
                if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    paint.setTextSize(dp(xAxis.getTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(xAxis.getValueFormatter().getAxisLabel(e.getX(), xAxis),
                            r.centerX(), r.bottom + dp(xAxis.getTextSize()) * 1.2f, paint);
                }
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(dp(1));
            float y = getHeight() - getPaddingBottom() - dp(extraBottom) - dp(extraBottomOffset) - labelHeight();
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
        }
    }

    private static boolean isHighlighted(Highlight[] highlights, int dataSetIndex, BarEntry e) {
        if (highlights == null) {
            return false;
        }
        for (Highlight h : highlights) {
            if (h.getDataSetIndex() == dataSetIndex && h.getX() == e.getX()) {
                return true;
            }
        }
        return false;
    }

    /** The bar whose column contains x, as a highlight, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getEntryCount() == 0) {
            return null;
        }
        float minX = minX();
        float maxX = maxX();
        float maxY = maxY();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            for (BarEntry e : mData.getDataSets().get(s).getEntries()) {
                RectF r = barRect(e, minX, maxX, maxY);
                if (x >= r.left && x <= r.right) {
                    return new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        // Every lifted finger selects the bar under it, even one already selected.
        // MPAndroidChart's touch listener clears the highlight when the same bar is tapped again,
        // and it also drags and pinch-zooms, which this stub does not do.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            BarEntry entry = null;
            if (h != null) {
                for (BarEntry e : mData.getDataSets().get(h.getDataSetIndex()).getEntries()) {
                    if (e.getX() == h.getX()) {
                        entry = e;
                        break;
                    }
                }
            }
            selectValue(entry, h);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
