// Stand-in for Google Maps' Marker (minified name): a() position (code 4), b(tag) (code 29); equal when the same marker.
package g2;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Every call goes through the b2 proxy's parcel helpers and rethrows any RemoteException unchecked
 * as g1.c_2. Equality and hash follow the delegate's binder, and a null delegate equals only
 * another null one.
 */
public final class g {
    public final b2.d_2 a;

    public g(b2.d_2 delegate) {
        this.a = delegate;
    }

    public LatLng a() {
        try {
            b2.a_2 proxy = (b2.b_2) a;
            Parcel reply = proxy.b(proxy.c(), 4);
            LatLng position = reply.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(reply);
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            throw new g1.c_2(e);
        }
    }

    public void b(Object tag) {
        try {
            b2.a_2 proxy = (b2.b_2) a;
            Parcel data = proxy.c();
            b2.i_2.b(data, new w1.b_2(tag));
            proxy.d(data, 29);
        } catch (RemoteException e) {
            throw new g1.c_2(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g && (a == null ? ((g) o).a == null : ((g) o).a != null && a.asBinder().equals(((g) o).a.asBinder()));
    }

    @Override
    public int hashCode() {
        return a == null ? 0 : a.asBinder().hashCode();
    }
}
