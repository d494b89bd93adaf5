// Stand-in for Google Maps' IPolylineDelegate proxy (minified name).
package b2;

import android.os.IBinder;

public final class e_2 extends a_2 {
    public e_2(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
