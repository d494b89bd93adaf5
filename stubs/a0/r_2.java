// Stand-in for AndroidX Core's ResourcesCompat font loading under its minified name.
package a0;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public abstract class r_2 {
    /** Cache of the loader's temporary values. */
    public static final ThreadLocal a = new ThreadLocal();

    public static Typeface a(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    /** With cachedOnly, the font already in the cache or null; else loads it and reports to the callback. */
    public static Typeface b(Context context, int id, TypedValue value, int style, b_2 callback,
                             boolean fromInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }
}
