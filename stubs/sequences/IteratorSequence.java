// Stub for the Kotlin runtime's Iterator.asSequence().
package sequences;

import java.util.Iterator;

public class IteratorSequence implements Iterable {
    private final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        // Gives back the same iterator on every call, unlike Kotlin's asSequence, which can be
        // iterated only once and throws on a second iteration.
        return iterator;
    }
}
