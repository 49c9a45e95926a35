// Stand-in for the coroutine library's OpDescriptor.
package app.coroutines;

public abstract class OpDescriptor {
    public abstract Object decide(Object obj);
}
