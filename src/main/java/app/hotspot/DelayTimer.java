/*
 * Acts as a one-shot delay: onTick does nothing, and when the time is up onFinish does one of
 * three things chosen by mode. Modes 0 and 1 reveal a finished speed test's results and save them,
 * reaching the SpeedTest through a SpeedTestTask or through the owner chain of a
 * DownloadResultRunnable. Any other mode treats the target as a Splash and opens MainActivity.
 */
package app.hotspot;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.lanririo.freewifiutility.freewifihotspot.MainActivity;
import com.lanririo.freewifiutility.freewifihotspot.SpeedTest;
import com.lanririo.freewifiutility.freewifihotspot.Splash;

public final class DelayTimer extends CountDownTimer {
    public final int mode;
    /**
     * Its type must match mode, since onFinish casts it without checking.
     */
    public final Object target;

    public DelayTimer(Object obj, int i) {
        super(3000, 3000);
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                final SpeedTestTask speedTestTask = (SpeedTestTask) this.target;
                speedTestTask.test.resultLayout.setVisibility(View.VISIBLE);
                speedTestTask.test.loadingLayout.setVisibility(View.GONE);
                SpeedTest.saveResult(speedTestTask.test);
                return;
            case 1:
                final DownloadResultRunnable downloadResultRunnable = (DownloadResultRunnable) this.target;
                ((SpeedTestTask2) downloadResultRunnable.owner.owner).test.resultLayout.setVisibility(View.VISIBLE);
                ((SpeedTestTask2) downloadResultRunnable.owner.owner).test.loadingLayout.setVisibility(View.GONE);
                SpeedTest.saveResult(((SpeedTestTask2) downloadResultRunnable.owner.owner).test);
                return;
            default:
                Splash splash = (Splash) this.target;
                Context applicationContext = splash.getApplicationContext();
                splash.nextIntent = new Intent(applicationContext, MainActivity.class);
                splash.startActivity(splash.nextIntent);
                return;
        }
    }

    @Override
    public final void onTick(long j) {
    }

    /**
     * Waits 4000 ms instead of 3000 and fixes the mode at 2.
     */
    public DelayTimer(Splash splash) {
        super(4000, 4000);
        this.mode = 2;
        this.target = splash;
    }
}
