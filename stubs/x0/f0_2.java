// Stand-in for AndroidX's FragmentTransaction.Op under its minified name: a command, b fragment, c-f animations, g/h lifecycle states.
package x0;

import androidx.lifecycle.Lifecycle;

public final class f0_2 {
    public int a;
    public n_2 b;
    public int c;
    public int d;
    public int e;
    public int f;
    public Lifecycle.State g = Lifecycle.State.RESUMED;
    public Lifecycle.State h = Lifecycle.State.RESUMED;

    public f0_2(int command, n_2 fragment) {
        this.a = command;
        this.b = fragment;
    }
}
