/*
 * Runs on a Timer thread and, each time it fires, posts a TaskRunner built with this task and 23
 * to the N_Help activity's UI thread.
 */
package app.hotspot;

import com.lanririo.freewifiutility.freewifihotspot.N_Help;

import app.work.TaskRunner;

import java.util.TimerTask;

public final class HelpRefreshTask extends TimerTask {
    public final N_Help help;

    public HelpRefreshTask(N_Help n_Help) {
        this.help = n_Help;
    }

    @Override
    public final void run() {
        this.help.runOnUiThread(new TaskRunner((Object) this, 23));
    }
}
