// Stand-in for Google Maps' IMarkerDelegate proxy (minified name).
package b2;

import android.os.IBinder;

public final class b_2 extends a_2 implements d_2 {
    public b_2(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
