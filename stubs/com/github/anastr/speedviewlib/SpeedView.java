// Stand-in for the speedometer gauge view library: keeps sections and the raw speed, draws band arcs and a needle.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;

import java.util.ArrayList;
import java.util.List;

public class SpeedView extends View {
    public final ArrayList sections = new ArrayList();
    public float minSpeed = 0, maxSpeed = 100;
    private float speed, width = 20;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpeedView(Context context) {
        super(context);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void invalidateGauge() {
        invalidate();
    }

    public void addSections(List newSections) {
        for (Object o : newSections) {
            ((Section) o).gauge = this;
            sections.add(o);
        }
        invalidate();
    }

    public void setSpeedometerWidth(float w) {
        width = w;
        invalidate();
    }

    /**
     * Ignored, so the needle never trembles; the library's gauge shakes it randomly around the
     * speed.
     */
    public void setWithTremble(boolean tremble) {
    }

    /**
     * Stores the value at once and unclamped; the library's speedTo clamps it to the range and
     * animates the needle.
     */
    public void speedTo(float s) {
        speed = s;
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = width / 2;
        RectF r = new RectF(h, h, getWidth() - h, getHeight() - h);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        for (Object o : sections) {
            Section s = (Section) o;
            paint.setColor(s.color);
            canvas.drawArc(r, 135 + 270 * s.startOffset, 270 * (s.endOffset - s.startOffset), false, paint);
        }
        // The needle is clamped to the range; the stored speed stays raw.
        float f = (Math.max(minSpeed, Math.min(maxSpeed, speed)) - minSpeed) / (maxSpeed - minSpeed);
        double a = Math.toRadians(135 + 270 * f);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(4);
        canvas.drawLine(r.centerX(), r.centerY(), r.centerX() + r.width() / 2 * (float) Math.cos(a), r.centerY() + r.height() / 2 * (float) Math.sin(a), paint);
    }
}
