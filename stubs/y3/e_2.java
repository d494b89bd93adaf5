// Stand-in for Kotlin's collection helpers (minified name).
package y3;

import kotlin.collections.CollectionsKt;

public abstract class e_2 {
    /** The collection's size, or 10 for an iterable of unknown size. */
    public static int I(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
