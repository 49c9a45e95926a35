// Stand-in for the circle progress library's arc view: keeps the progress (of 100) and draws that share of an arc.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArcProgress(Context context) {
        super(context);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int p) {
        progress = p;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Draws only a white finished arc with the maximum fixed at 100; the library also draws the
     * unfinished arc and the progress text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(16);
        paint.setColor(Color.WHITE);
        canvas.drawArc(8, 8, getWidth() - 8, getHeight() - 8, 135, 270 * progress / 100f, false, paint);
    }
}
