// Stub for the Kotlin runtime's Sequence.toList().
package sequences;

import java.util.ArrayList;
import java.util.List;

public final class Sequences {
    public static List toList(Iterable sequence) {
        List list = new ArrayList();
        for (Object item : sequence) {
            list.add(item);
        }
        return list;
    }
}
