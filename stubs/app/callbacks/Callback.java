// Stand-in for a library callback run under its holder's lock.
package app.callbacks;

public interface Callback {
    void invoke();
}
