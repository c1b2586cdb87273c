/*
 * Draws each bar of a data set as a rectangle with corners rounded by mRadius, or as a plain
 * rectangle when the radius is not positive. drawDataSet fills the reusable buffer for its index
 * from the data set, hands the buffer's float array to trans.g, then walks that array four values
 * per bar as left, top, right, bottom. When mChart.c() is true, a full-height shape is drawn with
 * mShadowPaint behind each bar before the bar itself. Data sets whose E() list holds more than one
 * entry color each bar through P0(j / 4). Otherwise one color from y0() is used for every bar.
 */
package com.ralvinex.apps.care.LogTracker;

import android.graphics.Canvas;
import android.graphics.RectF;

import e.g.a.a.j.b;
import e.g.a.a.k.g_2;
import e.g.a.a.k.j_2;

public class RoundedBarChartRenderer extends b {
    /**
     * Corner radius in canvas units, used for both the x and y radius; any value of zero or below
     * makes every shape a plain drawRect instead.
     */
    private float mRadius = 5f;

    public RoundedBarChartRenderer(e.g.a.a.g.a.a chart, e.g.a.a.a.a animator, j_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawDataSet(Canvas c, e.g.a.a.g.b.a dataSet, int index) {
        g_2 trans = this.mChart.a(dataSet.r0());
        this.mShadowPaint.setColor(dataSet.g());
        e.g.a.a.b.a buffer = this.mBarBuffers[index];
        // The buffer object is reused from mBarBuffers[index] on every draw, so these four fields
        // are assigned before buffer.b(dataSet) fills the array.
        buffer.c = 1f;
        buffer.d = 1f;
        buffer.g = this.mChart.getBarData().j;
        buffer.f = this.mChart.b(dataSet.r0());

        buffer.b(dataSet);
        // The loop reads buffer.b only after this call, so it draws whatever coordinates trans.g
        // leaves in the array.
        trans.g(buffer.b);

        // j is the offset of the current bar in buffer.b, and each bar takes four floats; for
        // example, j = 8 is the third bar, colored by P0(2).
        int j = 0;
        // Both branches run the same loop body, differing only in whether the bar color is set per
        // bar or once before the loop.
        if (dataSet.E().size() > 1) {
            // The array length is expected to be a multiple of four; otherwise the reads at j + 2
            // and j + 3 would go past its end.
            while (j < buffer.b.length) {
                // Skip bars left of the viewport, stop at the first one past its right edge
                if (!this.mViewPortHandler.e(buffer.b[j + 2])) {
                    j += 4;
                    continue;
                }
                if (!this.mViewPortHandler.f(buffer.b[j]))
                    break;

                // The shadow keeps the bar's left and right edges but spans the top to bottom of
                // mViewPortHandler.b, and it is drawn first so the bar paints over it.
                if (this.mChart.c()) {
                    if (mRadius > 0) {
                        c.drawRoundRect(
                                new RectF(
                                        buffer.b[j],
                                        this.mViewPortHandler.b.top,
                                        buffer.b[j + 2],
                                        this.mViewPortHandler.b.bottom
                                ),
                                mRadius,
                                mRadius,
                                mShadowPaint
                        );
                    }else{
                        c.drawRect(
                                buffer.b[j],
                                this.mViewPortHandler.b.top,
                                buffer.b[j + 2],
                                this.mViewPortHandler.b.bottom,
                                this.mShadowPaint);
                    }

                }

                // Set on every bar because each bar can have its own color; the shadow keeps the
                // single color set from dataSet.g() before the loop.
                this.mRenderPaint.setColor(dataSet.P0(j / 4));

                if (mRadius > 0) {
                    c.drawRoundRect(
                            new RectF(
                                    buffer.b[j],
                                    buffer.b[j + 1],
                                    buffer.b[j + 2],
                                    buffer.b[j + 3]
                            ),
                            mRadius,
                            mRadius,
                            this.mRenderPaint
                    );
                }else{
                    c.drawRect(
                            buffer.b[j],
                            buffer.b[j + 1],
                            buffer.b[j + 2],
                            buffer.b[j + 3],
                            this.mRenderPaint);
                }

                j += 4;
            }
        } else {
            // Set once here because nothing inside the loop changes mRenderPaint's color.
            this.mRenderPaint.setColor(dataSet.y0());

            while (j < buffer.b.length) {
                // Skip bars left of the viewport, stop at the first one past its right edge
                if (!this.mViewPortHandler.e(buffer.b[j + 2])) {
                    j += 4;
                    continue;
                }
                if (!this.mViewPortHandler.f(buffer.b[j]))
                    break;

                if (this.mChart.c()) {
                    if (mRadius > 0) {
                        c.drawRoundRect(
                                new RectF(
                                        buffer.b[j],
                                        this.mViewPortHandler.b.top,
                                        buffer.b[j + 2],
                                        this.mViewPortHandler.b.bottom
                                ),
                                mRadius,
                                mRadius,
                                mShadowPaint
                        );
                    }else{
                        c.drawRect(
                                buffer.b[j],
                                this.mViewPortHandler.b.top,
                                buffer.b[j + 2],
                                this.mViewPortHandler.b.bottom,
                                this.mShadowPaint);
                    }
                }

                if (mRadius > 0) {
                    c.drawRoundRect(
                            new RectF(
                                    buffer.b[j],
                                    buffer.b[j + 1],
                                    buffer.b[j + 2],
                                    buffer.b[j + 3]
                            ),
                            mRadius,
                            mRadius,
                            this.mRenderPaint
                    );
                }else{
                    c.drawRect(
                            buffer.b[j],
                            buffer.b[j + 1],
                            buffer.b[j + 2],
                            buffer.b[j + 3],
                            this.mRenderPaint);
                }


                j += 4;
            }
        }
    }



    /**
     * Takes effect on the next drawDataSet call; passing 0 or a negative value switches all shapes
     * to square corners.
     */
    public void setmRadius(float mRadius) {
        this.mRadius = mRadius;
    }
}
