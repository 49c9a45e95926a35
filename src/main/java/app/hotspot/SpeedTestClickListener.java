/*
 * Handles two SpeedTest buttons by action: 0 returns to MainActivity through
 * AdManager.showAdThenLaunch, keeping the intent in pendingIntent, and any other value starts a
 * new test. Starting a test resets the screen, records a link speed and launches the first
 * SpeedTestTask stage, which chains the rest.
 */
package app.hotspot;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import app.util.NetworkUtils;

import com.lanririo.freewifiutility.freewifihotspot.MainActivity;
import com.lanririo.freewifiutility.freewifihotspot.SpeedTest;

public final class SpeedTestClickListener implements View.OnClickListener {
    public final int action;
    public final SpeedTest speedTest;

    public SpeedTestClickListener(SpeedTest speedTest2, int i) {
        this.action = i;
        this.speedTest = speedTest2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SpeedTest speedTest2 = this.speedTest;
                Context applicationContext = speedTest2.getApplicationContext();
                speedTest2.pendingIntent = new Intent(applicationContext, MainActivity.class);
                AdManager.showAdThenLaunch(speedTest2, speedTest2.pendingIntent);
                return;
            default:
                SpeedTest speedTest3 = this.speedTest;
                // The screen is switched to loading before the connectivity check, so with no
                // connection it stays on loading and no task starts.
                speedTest3.loadingLayout.setVisibility(View.VISIBLE);
                speedTest3.resultLayout.setVisibility(View.GONE);
                speedTest3.resetUi();
                if (NetworkUtils.isConnected(speedTest3.getApplicationContext())) {
                    String str = "";
                    // Only connection types 1 and 0 set a speed: 1 reads the Wi-Fi link speed, so
                    // 72 becomes "72 Mbps", and 0 asks estimateSpeed with the active network's
                    // type and subtype; any other type leaves it empty.
                    if (NetworkUtils.connectionType(speedTest3.getApplicationContext()) == 1) {
                        str = ((WifiManager) speedTest3.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getLinkSpeed() + " Mbps";
                    } else if (NetworkUtils.connectionType(speedTest3.getApplicationContext()) == 0) {
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) speedTest3.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                        str = speedTest3.estimateSpeed(activeNetworkInfo.getType(), activeNetworkInfo.getSubtype());
                    }
                    speedTest3.linkSpeedText.setText(str);
                    speedTest3.connectionSpeed = str;
                    new SpeedTestTask(speedTest3, 0).execute(new Void[0]);
                    return;
                }
                return;
        }
    }
}
