// Stand-in for the lifecycle library's LiveData post-value state.
package androidx.lifecycle;

public class y_2 {
    public static Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public void d(Object value) {
    }
}
