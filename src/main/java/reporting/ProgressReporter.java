package reporting;

import com.google.android.material.datepicker.g_2;

/**
 * Speed-test progress listener; kind 24 (the only kind) keeps nothing, so both calls do nothing.
 */
public final class ProgressReporter {

    public ProgressReporter(int kind) {
    }

    public void onReport(g_2 report) {
    }

    public void onFinish(g_2 report) {
    }
}
