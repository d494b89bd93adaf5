// Stand-in for Google Maps' Polyline (minified name): a() removes it from the map.
package g2;

import android.os.RemoteException;

public final class j_2 {
    public final b2.e_2 a;

    public j_2(b2.e_2 delegate) {
        this.a = delegate;
    }

    public void a() {
        try {
            a.d(a.c(), 1);
        } catch (RemoteException e) {
            throw new g1.c_2(e);
        }
    }
}
