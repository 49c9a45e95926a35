// Stand-in for a library screen-state tracker.
package monitors;

public class ScreenStateTracker {
    public boolean userPresent;
}
