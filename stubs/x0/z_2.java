// Stand-in for AndroidX's FragmentManager under its minified name: hands on to androidx.fragment.app.FragmentManager.
package x0;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;

public final class z_2 {
    public final FragmentManager a;
    public o_2 n;
    /** Permission launcher: only the activity's manager has one. */
    public a.i_2 v;
    /** Permission requests waiting for their result. */
    public final ArrayDeque<w_2> w = new ArrayDeque<>();

    public z_2(FragmentManager manager, o_2 host) {
        this.a = manager;
        this.n = host;
    }
}
