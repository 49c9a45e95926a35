// Stand-in for the activity-result library's callback.
package launch;

public interface ResultCallback {
    void onResult(Object result);
}
