// Stand-in for the colour arc progress gauge view: keeps the value within 0..maxValues and draws an arc.
package com.shinelw.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ColorArcProgressBar extends View {
    private float currentValues, maxValues = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorArcProgressBar(Context context) {
        super(context);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentValues(float value) {
        currentValues = Math.max(0, Math.min(maxValues, value));
        invalidate();
    }

    public float getCurrentValues() {
        return currentValues;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws just a green arc (50 of 100 sweeps 135 degrees); the library adds gradient and
        // text.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(16);
        paint.setColor(Color.GREEN);
        canvas.drawArc(8, 8, getWidth() - 8, getHeight() - 8, 135, 270 * currentValues / maxValues, false, paint);
    }
}
