// Stand-in for the lifecycle library's LiveData post-value state.
package androidx.lifecycle;

public class LiveData {
    public static Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;

    public void setValue(Object value) {
    }
}
