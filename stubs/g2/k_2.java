// Stand-in for Google Maps' PolylineOptions (minified name): points, width, colour, geodesic and pattern.
package g2;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class k_2 {
    public final List<LatLng> a = new ArrayList<>();
    /** Width in pixels. */
    public float b = 10f;
    public int c = 0xFF000000;
    public boolean g;
    /** Dash pattern, null for a solid line. */
    public List<i_2> k;

    public k_2 a(LatLng... points) {
        Collections.addAll(a, points);
        return this;
    }
}
