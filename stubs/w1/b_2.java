// Stand-in for Play services' ObjectWrapper (minified name): passes a local object through a binder.
package w1;

import android.os.IBinder;
import android.os.Parcel;

public final class b_2 extends b2.h implements a_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final Object a;

    public b_2(Object object) {
        super(DESCRIPTOR, 0);
        this.a = object;
    }

    @Override
    public boolean d(int code, Parcel data, Parcel reply) {
        return false;
    }

    /** The wrapper behind a binder of this process, null for null. */
    public static a_2 e(IBinder binder) {
        return binder == null ? null : (a_2) binder.queryLocalInterface(DESCRIPTOR);
    }

    /** The wrapped object. */
    public static Object f(a_2 wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (!(wrapper.asBinder() instanceof b_2)) {
            throw new IllegalArgumentException("not an ObjectWrapper of this process");
        }
        return ((b_2) wrapper.asBinder()).a;
    }
}
