// Stand-in for the charting library's line chart: keeps its data and parts, draws each data set as a polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private LineData data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData d) {
        data = d;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /**
     * Ignored; the library's chart fills its grid area with a background when this is on.
     */
    public void setDrawGridBackground(boolean draw) {
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        // Points fill the whole view with no axis offsets, and the legend, axes and description
        // are never drawn, unlike the library; a zero x or y range puts every point at the middle.
        float w = getWidth(), h = getHeight(), dx = data.mXMax - data.mXMin, dy = data.mYMax - data.mYMin;
        paint.setTextSize(20);
        for (Object o : data.mDataSets) {
            LineDataSet set = (LineDataSet) o;
            // Uses a set's first colour for every segment, while the library can colour each
            // segment from the list.
            paint.setColor(set.mColors == null || set.mColors.isEmpty() ? Color.BLACK : (Integer) set.mColors.get(0));
            paint.setStrokeWidth(set.mLineWidth);
            float px = 0, py = 0;
            for (int k = 0; k < set.mEntries.size(); k++) {
                Entry en = (Entry) set.mEntries.get(k);
                float x = dx > 0 ? (en.x - data.mXMin) / dx * w : w / 2;
                float y = dy > 0 ? h - (en.y - data.mYMin) / dy * h : h / 2;
                if (k > 0) {
                    canvas.drawLine(px, py, x, y, paint);
                }
                if (xAxis.mAxisValueFormatter != null) {
                    canvas.drawText(xAxis.mAxisValueFormatter.getFormattedValue(en.x), x, h, paint);
                }
                px = x;
                py = y;
            }
        }
    }
}
