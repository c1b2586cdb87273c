// Stands in for MPAndroidChart's BarChartRenderer (e.g.a.a.j.b): drawData gives each data set a bar
// buffer and draws it with drawDataSet, which a subclass supplies.
package e.g.a.a.j;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

import e.g.a.a.k.j_2;

public abstract class b {

    protected e.g.a.a.g.a.a mChart;
    protected j_2 mViewPortHandler;
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected e.g.a.a.b.a[] mBarBuffers;

    public b(e.g.a.a.g.a.a chart, e.g.a.a.a.a animator, j_2 viewPortHandler) {
        this.mChart = chart;
        this.mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setStyle(Paint.Style.FILL);
    }

    public void drawData(Canvas c) {
        List<e.g.a.a.g.b.a> dataSets = mChart.getBarData().getDataSets();
        mBarBuffers = new e.g.a.a.b.a[dataSets.size()];
        for (int i = 0; i < dataSets.size(); i++) {
            mBarBuffers[i] = new e.g.a.a.b.a();
            drawDataSet(c, dataSets.get(i), i);
        }
    }

    public abstract void drawDataSet(Canvas c, e.g.a.a.g.b.a dataSet, int index);
}
