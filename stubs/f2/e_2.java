// Stand-in for Google Maps' IGoogleMapDelegate proxy (minified name).
package f2;

import android.os.IBinder;

public final class e_2 extends b2.a_2 {
    public e_2(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
