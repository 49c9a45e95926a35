/*
 * Turns one progress report into a stored byte-rate sample and a displayed Mbps value, choosing
 * the download or upload list and view by kind.
 */
package app.hotspot;

import com.google.android.material.datepicker.g_2;
import com.lanririo.freewifiutility.freewifihotspot.SpeedTest;

import java.math.BigDecimal;

/**
 * Records one live speed sample (bytes/s) on the UI thread and shows it in Mbps. Kind 2: download,
 * kind 3: upload.
 */
public final class SpeedSampleRunnable implements Runnable {
    public final SpeedCallback owner;
    public final g_2 report;
    public final int kind;

    public SpeedSampleRunnable(SpeedCallback owner, g_2 report, int kind) {
        this.owner = owner;
        this.report = report;
        this.kind = kind;
    }

    @Override
    public void run() {
        SpeedTest test = ((SpeedTestTask2) owner.owner).test;
        float rate = ((BigDecimal) report.q).floatValue();
        // Dividing bytes/s by 131072 gives Mbps, so 2,621,440 bytes/s shows "20.00".
        String text = String.format("%.2f", rate / 131072.0F);
        if (kind == 2) {
            test.downloadSamples.add(rate);
            test.downloadText.setText(text);
        } else {
            // Any kind other than 2 goes to the upload list and view.
            test.history.add(rate);
            test.speedText.setText(text);
        }
    }
}
