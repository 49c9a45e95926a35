package listener;

import android.view.View;

import app.fragment.DelayedAction;
import base.BaseActivity;

/**
 * A screen's back button: mode 3 ChartSignal, 4 DetailWifi, 5 Hotspot, 6 InternetStatus, 7 MainBuyPro,
 * 8 MainHistorySpeedtest, 9 N_Help, 10 Whoconnect; each runs the DelayedAction kind of that screen's back.
 */
public final class ViewClickListener implements View.OnClickListener {
    private static final int[] KINDS = {2, 3, 5, 6, 9, 11, 14, 17};
    public final BaseActivity activity;
    public final int mode;

    public ViewClickListener(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        new DelayedAction(activity, KINDS[mode - 3]).run();
    }
}
