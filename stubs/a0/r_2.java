// Stand-in for AndroidX Core's ResourcesCompat font loading under its minified name: b is its loadFont.
package a0;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public abstract class r_2 {
    /** With cachedOnly, the font already in the cache or null; else loads it and reports to the callback. */
    public static Typeface b(Context context, int id, TypedValue value, int style, ResourcesCompat.FontCallback callback,
                             boolean fromInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }
}
