// Stand-in for MPAndroidChart 3.0 (not served by any registry): the members the forecast pages use.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** Draws each data set as a line through its points, a circle on each point and the values above them. */
public class LineChartRenderer {
    protected final LineDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final XBounds mXBounds = new XBounds();
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void drawData(Canvas c) {
        for (ILineDataSet dataSet : mChart.getLineData().getDataSets()) {
            mXBounds.set(mChart, dataSet);
            float[] points = mChart.getTransformer(dataSet.getAxisDependency())
                    .generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
            mRenderPaint.setColor(dataSet.getColor());
            // Straight segments only; MPAndroidChart's cubic and stepped modes and fills are not
            // drawn here.
            for (int j = 2; j < points.length; j += 2) {
                c.drawLine(points[j - 2], points[j - 1], points[j], points[j + 1], mRenderPaint);
            }
            if (dataSet.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(dataSet.getCircleColor());
                for (int j = 0; j < points.length; j += 2) {
                    c.drawCircle(points[j], points[j + 1], dataSet.getCircleRadius(), mRenderPaint);
                }
            }
        }
    }

    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) return;
        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();
        for (int i = 0; i < dataSets.size(); i++) {
            ILineDataSet dataSet = dataSets.get(i);
            if (!shouldDrawValues(dataSet)) continue;
            applyValueTextStyle(dataSet);
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            mXBounds.set(mChart, dataSet);
            float[] positions = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
            // Always 1.75 radii here, where MPAndroidChart rounds this down to whole pixels and
            // halves it when circles are off.
            float yOffset = dataSet.getCircleRadius() * 1.75f;
            for (int j = 0; j < positions.length; j += 2) {
                Entry entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min);
                drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, positions[j], positions[j + 1] - yOffset, dataSet.getValueTextColor(j / 2));
            }
        }
    }

    protected boolean isDrawingValuesAllowed(LineDataProvider chart) {
        // Only checks that data exists, while MPAndroidChart also skips values when more entries
        // show than the chart's maximum visible count.
        return chart.getLineData() != null;
    }

    protected boolean shouldDrawValues(ILineDataSet set) {
        return set.isDrawValuesEnabled() && set.getEntryCount() > 0;
    }

    protected void applyValueTextStyle(ILineDataSet set) {
        // Converts from dp here because this data set keeps dp, where MPAndroidChart converts in
        // setValueTextSize and also sets the typeface.
        mValuePaint.setTextSize(set.getValueTextSize() * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public void drawValue(Canvas c, IValueFormatter formatter, float value, Entry entry, int dataSetIndex, float x, float y, int color) {
        mValuePaint.setColor(color);
        String text = formatter == null ? String.valueOf(value) : formatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler);
        c.drawText(text, x, y, mValuePaint);
    }

    /** The range of entry indexes that are drawn: here always all of them. */
    public static class XBounds {
        public int min;
        public int max;

        public void set(LineDataProvider chart, ILineDataSet dataSet) {
            min = 0;
            max = Math.max(0, dataSet.getEntryCount() - 1);
        }
    }
}
