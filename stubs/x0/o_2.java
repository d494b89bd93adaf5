// Stand-in for AndroidX's FragmentHostCallback under its minified name: l the context, n the activity's manager.
package x0;

import android.content.Context;

public final class o_2 {
    public final Context l;
    public final z_2 n;

    public o_2(Context context, z_2 manager) {
        this.l = context;
        this.n = manager;
        manager.n = this;
    }
}
