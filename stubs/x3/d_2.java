// Stand-in for Kotlin's Unit (minified name).
package x3;

import kotlin.Unit;

public abstract class d_2 {
    public static final Unit c = Unit.INSTANCE;
}
