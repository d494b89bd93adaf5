// Stand-in for AndroidX's FragmentController under its minified name: b is the activity's fragment host.
package x0;

public final class q_2 {
    public final o_2 b;

    public q_2(t_2 activity) {
        z_2 manager = new z_2(activity.getSupportFragmentManager(), null);
        b = new o_2(activity, manager);
        manager.v = new a.i_2("FragmentManager:RequestPermissions", new v1.a_2(), new a.j_2(activity));
    }
}
