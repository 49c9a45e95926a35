/*
 * Handles two MainPingCmd buttons by action: 0 starts a ping of the typed address, any other value
 * leaves for MainActivity through AdManager.showAdThenLaunch.
 */
package app.hotspot;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import app.net.NetworkTask;

import com.lanririo.freewifiutility.freewifihotspot.MainActivity;
import com.lanririo.freewifiutility.freewifihotspot.MainPingCmd;

public final class PingClickListener implements View.OnClickListener {
    public final int action;
    public final MainPingCmd target;

    public PingClickListener(MainPingCmd mainPingCmd, int i) {
        this.action = i;
        this.target = mainPingCmd;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainPingCmd mainPingCmd = this.target;
                String obj = mainPingCmd.addressInput.getText().toString();
                // An empty field only shows a toast; no task is cancelled or started.
                if (obj.isEmpty()) {
                    Toast.makeText(mainPingCmd, "Please enter URL", Toast.LENGTH_SHORT).show();
                    return;
                }
                AsyncTask asyncTask = mainPingCmd.pingTask;
                // Only one ping task runs at a time: an earlier one is cancelled, with
                // interruption allowed, before resultItems is cleared for the new run.
                if (asyncTask != null) {
                    asyncTask.cancel(true);
                    mainPingCmd.pingTask = null;
                }
                mainPingCmd.resultItems.clear();
                mainPingCmd.resultAdapter.notifyDataSetChanged();
                // NetworkTask is built with mode 1 and given the address as its single argument.
                mainPingCmd.pingTask = new NetworkTask(mainPingCmd, 1);
                mainPingCmd.pingTask.execute(new String[]{obj});
                return;
            default:
                MainPingCmd mainPingCmd2 = this.target;
                AdManager.showAdThenLaunch(mainPingCmd2, new Intent(mainPingCmd2.getApplicationContext(), MainActivity.class));
                return;
        }
    }
}
