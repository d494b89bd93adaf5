// Stand-in for Google Maps' MarkerOptions (minified name): a position, title, icon, anchor, flat and rotation.
package g2;

import com.google.android.gms.maps.model.LatLng;

public final class h {
    public LatLng a;
    public String b;
    public e2.a_2 d;
    /** Anchor within the icon, fractions of its width and height. */
    public float e = 0.5f;
    public float f = 1.0f;
    public boolean i;
    /** Degrees clockwise. */
    public float j;
}
