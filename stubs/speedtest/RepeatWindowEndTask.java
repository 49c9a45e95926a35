// Stand-in for the speed-test library's end-of-window task: final report, teardown, then the owner's finish.
package speedtest;

import com.google.android.material.datepicker.g_2;

import java.util.ArrayList;
import java.util.TimerTask;

import app.hotspot.SpeedCallback;
import reporting.ProgressReporter;

public class RepeatWindowEndTask extends TimerTask {
    final SpeedTestRepeater repeater;
    final SpeedCallback callback;
    final ProgressReporter reporter;

    public RepeatWindowEndTask(SpeedTestRepeater repeater, SpeedCallback callback, ProgressReporter reporter) {
        this.repeater = repeater;
        this.callback = callback;
        this.reporter = reporter;
    }

    @Override
    public void run() {
        SpeedTestClient client = repeater.client;
        synchronized (client) {
            if (repeater.finished) return;
            g_2 r = new g_2(repeater.liveRate(), 0);
            callback.onComplete();
            reporter.onFinish(r);
            for (SpeedCallback l : new ArrayList<>(client.listeners)) l.onSample(r);
        }
    }
}
