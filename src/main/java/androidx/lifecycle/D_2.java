package androidx.lifecycle;

import android.content.Intent;

import app.hotspot.AdDismissListener;
import app.hotspot.SplashCountdownTimer;
import com.lanririo.freewifiutility.freewifihotspot.ChartSignal;
import com.lanririo.freewifiutility.freewifihotspot.MainActivity;
import com.lanririo.freewifiutility.freewifihotspot.Splash;

import java.util.ArrayList;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Holds p. With a SplashCountdownTimer it opens MainActivity once the splash ad is done; with a
 * ChartSignal it labels chart position i with the time of sample i.
 */
public final class D_2 implements AdDismissListener, ValueFormatter {
    public final Object p;

    public D_2(Object p) {
        this.p = p;
    }

    @Override
    public final void onAdDismissed() {
        Splash splash = ((SplashCountdownTimer) p).splash;
        splash.nextIntent = new Intent(splash, MainActivity.class);
        splash.startActivity(splash.nextIntent);
    }

    @Override
    public final String getFormattedValue(float value) {
        ArrayList timestamps = ((ChartSignal) p).timestamps;
        int i = (int) value;
        return i >= 0 && i < timestamps.size() ? (String) timestamps.get(i) : "";
    }
}
