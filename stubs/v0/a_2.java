// Stand-in for Play services' delegate-created callback (minified name): kind 3 stores the map lifecycle delegate and runs the
// actions queued for it.
package v0;

import app.maps.MapFragmentDelegate;

public final class a_2 {
    public final int a;
    public final Object b;

    public a_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    public void c(Object created) {
        if (a == 3) {
            MapFragmentDelegate target = (MapFragmentDelegate) b;
            target.mapDelegate = (a0.j_2) created;
            if (target.pendingActions != null) {
                while (!target.pendingActions.isEmpty()) {
                    ((w1.h) target.pendingActions.removeFirst()).b();
                }
                target.pendingActions = null;
            }
        }
    }
}
