// Stand-in for Google Maps' map lifecycle delegate (minified name; also the type of the location API token): w hands a map-ready
// callback for the MapFragment to the map-fragment delegate.
package a0;

import app.historic.MapFragment;
import app.maps.MapCallbackStub;

import com.google.android.gms.maps.SupportMapFragment;

public final class j_2 {
    public final SupportMapFragment a;
    public final f2.f_2 b;

    /** The location API token. */
    public j_2() {
        this(null, null);
    }

    public j_2(SupportMapFragment fragment, f2.f_2 delegate) {
        this.a = fragment;
        this.b = delegate;
    }

    public void w(MapFragment mapFragment) {
        b.a(new MapCallbackStub(mapFragment));
    }
}
