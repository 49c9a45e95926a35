// Stand-in for the support library's animated state drawable.
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Draws nothing; opacity reads 0, PixelFormat.UNKNOWN.
 */
public class StateDrawable extends Drawable {
    public void advance(boolean next) {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
