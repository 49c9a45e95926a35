// Stand-in for the work library's battery-charging tracker.
package app.wifi.receiver;

public class BatteryMonitor {
    public Object handler;
}
