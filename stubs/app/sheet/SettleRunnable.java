// Stand-in for the material library's bottom-sheet settle task.
package app.sheet;

public class SettleRunnable {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public void continueSettling(int state) {
    }
}
