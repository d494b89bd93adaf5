// Stand-in for Google Maps' IProjectionDelegate proxy (minified name).
package f2;

import android.os.IBinder;

public final class b_2 extends b2.a_2 {
    public b_2(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
