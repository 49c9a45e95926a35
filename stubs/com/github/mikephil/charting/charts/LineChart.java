// Stand-in for the charting library's line chart: keeps its data and parts, draws each data set as a polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import m1.d_2;
import m1.f_2;

public class LineChart extends View {
    public static class Description {
        public String e = "";
    }

    private final Description description = new Description();
    private final l1.e legend = new l1.e();
    private final l1.a_2 axisLeft = new l1.a_2(), axisRight = new l1.a_2();
    private final l1.g_2 xAxis = new l1.g_2();
    private m1.e data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(m1.e d) {
        data = d;
        invalidate();
    }

    public m1.e getData() {
        return data;
    }

    public void setDrawGridBackground(boolean draw) {
    }

    public Description getDescription() {
        return description;
    }

    public l1.e getLegend() {
        return legend;
    }

    public l1.a_2 getAxisLeft() {
        return axisLeft;
    }

    public l1.a_2 getAxisRight() {
        return axisRight;
    }

    public l1.g_2 getXAxis() {
        return xAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float w = getWidth(), h = getHeight(), dx = data.c - data.d, dy = data.a - data.b;
        paint.setTextSize(20);
        for (Object o : data.i) {
            f_2 set = (f_2) o;
            paint.setColor(set.a == null || set.a.isEmpty() ? Color.BLACK : (Integer) set.a.get(0));
            paint.setStrokeWidth(set.x);
            float px = 0, py = 0;
            for (int k = 0; k < set.o.size(); k++) {
                d_2 en = (d_2) set.o.get(k);
                float x = dx > 0 ? (en.r - data.d) / dx * w : w / 2;
                float y = dy > 0 ? h - (en.p - data.b) / dy * h : h / 2;
                if (k > 0) {
                    canvas.drawLine(px, py, x, y, paint);
                }
                if (xAxis.e != null) {
                    canvas.drawText(xAxis.e.getFormattedValue(en.r), x, h, paint);
                }
                px = x;
                py = y;
            }
        }
    }
}
