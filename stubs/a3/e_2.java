// Stand-in for Material's CollapsingTextHelper under its minified name: j sets the collapsed typeface, h recalculates.
package a3;

import android.graphics.Typeface;
import android.view.View;

import com.google.android.material.internal.CollapsingTextHelper;

public final class e_2 {
    public final CollapsingTextHelper helper;

    public e_2(View view) {
        helper = new CollapsingTextHelper(view);
    }

    /** True when the typeface changed. */
    public boolean j(Typeface typeface) {
        if (helper.getCollapsedTypeface() == typeface) {
            return false;
        }
        helper.setCollapsedTypeface(typeface);
        return true;
    }

    public void h(boolean force) {
        helper.recalculate(force);
    }
}
