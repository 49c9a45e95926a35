// Stub for the Kotlin runtime's constrainOnce(): a sequence that may be iterated once only.
package sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public class ConstrainedSequence implements Iterable {
    private final AtomicReference<Iterable> source;

    public ConstrainedSequence(Iterable source) {
        this.source = new AtomicReference<>(source);
    }

    @Override
    public Iterator iterator() {
        Iterable s = source.getAndSet(null);
        if (s == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return s.iterator();
    }
}
