// Stand-in for Kotlin's string conversions (minified name).
package h4;

import kotlin.text.StringsKt;

public abstract class h {
    /** toDoubleOrNull: null when the text is not a number. */
    public static Double Q(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
