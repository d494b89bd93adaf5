// Stand-in for Kotlin's empty list (minified name).
package y3;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class k_2 {
    public static final List a_3 = CollectionsKt.emptyList();
}
