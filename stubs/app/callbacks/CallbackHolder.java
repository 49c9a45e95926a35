// Stand-in for a library holder of a callback and its lock.
package app.callbacks;

public class CallbackHolder {
    public final Object lock = new Object();
    public Object callback;
}
