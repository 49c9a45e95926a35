// Stand-in for the speed-test library's progress timer of a repeat window (every 100 ms).
package speedtest;

import com.google.android.material.datepicker.g_2;

import java.util.TimerTask;

import app.work.TaskRunner;
import reporting.ProgressReporter;

public class ReportTask extends TimerTask {
    final SpeedTestRepeater repeater;
    final ProgressReporter reporter;

    public ReportTask(SpeedTestRepeater repeater, ProgressReporter reporter) {
        this.repeater = repeater;
        this.reporter = reporter;
    }

    @Override
    public void run() {
        SpeedTestClient client = repeater.client;
        synchronized (client) {
            if (repeater.finished) {
                cancel();
                return;
            }
            repeater.elapsedTime = System.currentTimeMillis() - repeater.startTime;
            repeater.transferRate = repeater.liveRate();
            client.report = new g_2(repeater.transferRate, 0);
            reporter.onReport(client.report);
            new TaskRunner(client, 25).run();
        }
    }
}
