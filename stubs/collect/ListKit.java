// Stand-in for the Kotlin standard library's collectionSizeOrDefault(10).
package collect;

import java.util.Collection;

public final class ListKit {
    public static int sizeHint(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
