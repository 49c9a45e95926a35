/*
 * Click handler for the exit screen whose action value picks the behaviour: 0 opens the app's
 * store listing, and any other value closes the app.
 */
package app.hotspot;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanririo.freewifiutility.freewifihotspot.Exitapp;

public final class ExitOrRateClickListener implements View.OnClickListener {
    public final int action;
    public final Exitapp activity;

    public ExitOrRateClickListener(Exitapp activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.lanririo.freewifiutility.freewifihotspot")));
                return;
            default:
                // Finishes every activity of the task's affinity first, then ends the process.
                this.activity.finishAffinity();
                System.exit(0);
                return;
        }
    }
}
