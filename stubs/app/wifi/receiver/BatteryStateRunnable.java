// Stand-in for the work library's battery-state update.
package app.wifi.receiver;

public class BatteryStateRunnable implements Runnable {
    public BatteryStateRunnable(WifiStateReceiver receiver, boolean unplugged, int kind) {
    }

    @Override
    public void run() {
    }
}
