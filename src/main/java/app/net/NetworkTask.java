package app.net;

import android.net.Uri;
import android.os.AsyncTask;

import com.lanririo.freewifiutility.freewifihotspot.MainPingCmd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs "ping -c 4" on the typed host and adds each output line to the ping screen's list.
 */
public final class NetworkTask extends AsyncTask<String, String, Void> {
    public final MainPingCmd cmd;

    public NetworkTask(MainPingCmd cmd, int kind) {
        this.cmd = cmd;
    }

    @Override
    protected Void doInBackground(String... params) {
        String host = params[0].trim();
        if (host.contains("://") && Uri.parse(host).getHost() != null) host = Uri.parse(host).getHost();
        if (host.indexOf('/') >= 0) host = host.substring(0, host.indexOf('/'));
        Process process = null;
        try {
            process = new ProcessBuilder("ping", "-c", "4", host).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // publishProgress drops lines once the task is cancelled
            for (String line; !isCancelled() && (line = reader.readLine()) != null; ) publishProgress(line);
        } catch (IOException e) {
            publishProgress("ping: " + e.getMessage());
        } finally {
            if (process != null) process.destroy();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(String... lines) {
        if (isCancelled()) return; // a line queued before a new ping cleared the list
        cmd.resultItems.add(lines[0]);
        cmd.resultAdapter.notifyDataSetChanged();
    }
}
