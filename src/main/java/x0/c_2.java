/*
 * Listens for an animation to end. It then calls endViewTransition on the container for the view,
 * calls a.h.a with the view and d.a_3 only when the c flag is set, and always finishes by calling
 * e.d().
 */
package x0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class c_2 extends AnimatorListenerAdapter {
    public final ViewGroup a_3;
    public final View b;
    public final boolean c;
    public final j0_2 d;
    public final e_2 e;

    public c_2(ViewGroup viewGroup, View view, boolean fadeOut, j0_2 fragment, e_2 callback) {
        super();
        this.a_3 = viewGroup;
        this.b = view;
        this.c = fadeOut;
        this.d = fragment;
        this.e = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ViewGroup container = this.a_3;
        View view = this.b;
        container.endViewTransition(view);
        boolean fadeOut = this.c;
        if (fadeOut) {
            a.h.a(view, this.d.a_3);
        }

        this.e.d();
    }
}
