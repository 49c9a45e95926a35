// Stand-in for the support library's AutoScrollHelper ramp.
package app.scroll;

public class ScrollRamp {
    public long startTime, stopTime, lastTime, rampDownDuration;
    public float stopValue, velocity;

    public float valueAt(long time) {
        return 0f;
    }
}
