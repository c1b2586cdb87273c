// Stands in for MPAndroidChart's BarChart: a view that keeps its bar data, axes, legend, description,
// animator (x), view port and renderer. On draw it fits the data to the content rectangle, runs its
// renderer over each data set, then draws the border and the X axis labels. It has no touch gestures.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import e.g.a.a.c.Legend;
import e.g.a.a.c.YAxis;
import e.g.a.a.c.h_2;
import e.g.a.a.k.g_2;
import e.g.a.a.k.j_2;

/**
 * Unlike MPAndroidChart's BarChart, this stub draws no legend, description, grid lines or Y axis
 * labels, even when they are set.
 */
public class BarChart extends View implements e.g.a.a.g.a.a {

    public final e.g.a.a.a.a x;
    private final j_2 viewPortHandler = new j_2();
    private final g_2 leftTransformer = new g_2(viewPortHandler);
    private final g_2 rightTransformer = new g_2(viewPortHandler);
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final h_2 xAxis = new h_2();
    private final Legend legend = new Legend();
    private e.g.a.a.c.c_2 description = new e.g.a.a.c.c_2();
    private e.g.a.a.d.a data;
    private e.g.a.a.j.b renderer;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean drawBorders;
    private boolean fitBars;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        x = new e.g.a.a.a.a(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidateOnAnimation();
            }
        });
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    public void setData(e.g.a.a.d.a data) {
        this.data = data;
    }

    public void setDescription(e.g.a.a.c.c_2 description) {
        this.description = description;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public h_2 getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Both touch flags are only stored here; in MPAndroidChart they turn on tap highlighting and
     * dragging, but this view never handles touches.
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
    }

    /**
     * With fitted bars the outer bars touch the sides of the content; otherwise half an x unit is
     * left on each side.
     */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    public void setRenderer(e.g.a.a.j.b renderer) {
        this.renderer = renderer;
    }

    public e.g.a.a.a.a getAnimator() {
        return x;
    }

    public j_2 getViewPortHandler() {
        return viewPortHandler;
    }

    @Override
    public g_2 a(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    @Override
    public e.g.a.a.d.a getBarData() {
        return data;
    }

    /**
     * The axes of this chart are never inverted.
     */
    @Override
    public boolean b(YAxis.AxisDependency axis) {
        // The axis argument is ignored, unlike MPAndroidChart, which reports that axis's own
        // inverted setting.
        return false;
    }

    /**
     * This chart draws no bar shadows.
     */
    @Override
    public boolean c() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || renderer == null) {
            return;
        }
        float inset = borderPaint.getStrokeWidth();
        float labelSpace = xAxis.s ? labelPaint.getTextSize() * 1.5f : 0f;
        viewPortHandler.b.set(inset, inset + (xAxis.C == h_2.a.TOP ? labelSpace : 0f),
                getWidth() - inset, getHeight() - inset - (xAxis.C == h_2.a.BOTTOM ? labelSpace : 0f));

        float[] range = data.getRange();
        if (range[0] > range[1]) {
            return;
        }
        float xPad = fitBars ? data.j / 2f : 0.5f;
        // A chart of zero-height bars still gets a y range of one unit.
        float yMax = range[3] > range[2] ? range[3] : range[2] + 1f;
        leftTransformer.prepare(range[0] - xPad, range[1] + xPad, range[2], yMax);
        rightTransformer.prepare(range[0] - xPad, range[1] + xPad, range[2], yMax);

        renderer.drawData(canvas);

        if (drawBorders) {
            canvas.drawRect(viewPortHandler.b, borderPaint);
        }
        if (xAxis.s) {
            float labelY = xAxis.C == h_2.a.BOTTOM
                    ? viewPortHandler.b.bottom + labelPaint.getTextSize() * 1.2f
                    : viewPortHandler.b.top - labelPaint.getTextSize() * 0.3f;
            // One label is drawn per whole x value, unlike MPAndroidChart, which spaces labels by
            // the axis's label count and granularity.
            for (float value = (float) Math.ceil(range[0]); value <= range[1]; value++) {
                float[] point = {value, 0f};
                leftTransformer.g(point);
                String label = xAxis.f != null ? xAxis.f.b(value) : String.valueOf((int) value);
                canvas.drawText(label, point[0], labelY, labelPaint);
            }
        }
    }
}
