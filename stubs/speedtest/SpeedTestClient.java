// Stand-in for the speed-test library's client: holds the listeners and dispatches transfer events.
package speedtest;

import com.google.android.material.datepicker.g_2;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.hotspot.SpeedCallback;
import app.work.TaskRunner;

public class SpeedTestClient {
    public final ArrayList<SpeedCallback> listeners = new ArrayList<>();
    public final SpeedTestRepeater repeater = new SpeedTestRepeater(this);
    public final SocketTask task = new SocketTask(this);
    g_2 report = new g_2(BigDecimal.ZERO, 0);
    boolean closed;

    public void setChunkSize(int size) {
        task.chunkSize = size;
    }

    public synchronized void shutdown() {
        closed = true;
    }

    public g_2 currentSelection() {
        return report;
    }

    synchronized void progress(BigDecimal rate) {
        if (closed) return;
        report = new g_2(rate, 0);
        new TaskRunner(this, 25).run();
    }

    // While the repeater runs, a finished request goes only to its own callback; RepeatWindowEndTask reports the window.
    synchronized void finish(BigDecimal rate) {
        if (closed) return;
        g_2 r = new g_2(rate, 0);
        for (SpeedCallback l : new ArrayList<>(listeners)) {
            if (!repeater.active() || l.owner == repeater) l.onSample(r);
        }
    }

    synchronized void error() {
        if (closed) return;
        for (SpeedCallback l : new ArrayList<>(listeners)) l.onComplete();
    }
}
