// Stand-in for Kotlin's coerceAtMost and Material's MaterialResources.getColorStateList (minified name).
package x1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

import kotlin.ranges.RangesKt;

public abstract class g {
    /** The smaller of the two values. */
    public static double e(double value, double maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    public static ColorStateList j(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
