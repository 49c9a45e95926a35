/*
 * Handles taps on the 5G check screen: action 0 hands an intent for MainActivity to
 * AdManager.showAdThenLaunch, and any other action starts a new HostScanTask for the host
 * activity.
 */
package app.hotspot;

import android.content.Intent;
import android.view.View;

import com.lanririo.freewifiutility.freewifihotspot.MainActivity;
import com.lanririo.freewifiutility.freewifihotspot.MainCheck5gSupport;

public final class Check5gClickListener implements View.OnClickListener {
    public final int action;
    public final MainCheck5gSupport support;
    public Check5gClickListener(MainCheck5gSupport host, int action) {
        this.action = action;
        this.support = host;
    }
    @Override
    public final void onClick(View view) {
        MainCheck5gSupport activity;

        switch(this.action) {
            case 0:
                activity = this.support;
                Intent intent3 = new Intent(activity.getApplicationContext(), MainActivity.class);
                AdManager.showAdThenLaunch(activity, intent3);
                break;
            default:
                activity = this.support;
                // A fresh task is built on each tap, since an AsyncTask instance can run only
                // once.
                new HostScanTask(activity).execute(new Void[0]);
        }

    }
}
