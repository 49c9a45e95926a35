/*
 * Animates an ArcProgress from fromValue to toValue; all three fields must be set before the
 * animation starts.
 */
package app.hotspot;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.github.lzyzsd.circleprogress.ArcProgress;

public final class ArcProgressAnimation extends Animation {
    public float fromValue;
    public ArcProgress progressView;
    public float toValue;

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        super.applyTransformation(f, transformation);
        // Progress is from + (to − from) × f, truncated: going 0 to 100, f = 0.375 gives 37.
        this.progressView.setProgress((int) (((this.toValue - this.fromValue) * f) + this.fromValue));
    }
}
