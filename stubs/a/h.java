// Stand-in for AndroidX's SpecialEffectsController.Operation.State under its minified name; a(view, state) applies a state to a view.
package a;

import android.view.View;
import android.view.ViewGroup;

public enum h {
    REMOVED,
    VISIBLE,
    GONE,
    INVISIBLE;

    public static void a(View view, h state) {
        if (state == REMOVED) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view.setVisibility(state == VISIBLE ? View.VISIBLE : state == GONE ? View.GONE : View.INVISIBLE);
        }
    }
}
