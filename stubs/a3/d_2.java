// Stand-in for Google Maps' GoogleMap (minified name; also a plain holder of another object in b): s add marker, t add polyline,
// x projection (a holder of the projection proxy), y move camera. Calls the in-process map binder directly.
package a3;

import android.os.IInterface;

import com.google.android.gms.maps.model.CameraPosition;

public final class d_2 {
    public final Object b;

    public d_2(Object delegate) {
        this.b = delegate;
    }

    private f2.f_2.Map m() {
        return (f2.f_2.Map) ((IInterface) b).asBinder();
    }

    public g2.g s(g2.h options) {
        return new g2.g(new b2.b_2(m().addMarker(options), "com.google.android.gms.maps.model.internal.IMarkerDelegate", 0));
    }

    public g2.j_2 t(g2.k_2 options) {
        return new g2.j_2(new b2.e_2(m().addPolyline(options), "com.google.android.gms.maps.model.internal.IPolylineDelegate", 0));
    }

    public d_2 x() {
        return new d_2(new f2.b_2(m().projection, "com.google.android.gms.maps.internal.IProjectionDelegate", 0));
    }

    public void y(CameraPosition update) {
        m().moveCamera(update);
    }
}
