// Stand-in for a minified grab-bag of helpers: Google Maps' BitmapDescriptorFactory.fromBitmap and
// CameraUpdateFactory.newLatLngZoom, and Material's font-weight adjustment of a typeface.
package f2;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class c_2 {
    public static e2.a_2 l(Bitmap bitmap) {
        return new e2.a_2(bitmap);
    }

    /** The camera update that centres on a position at a zoom. */
    public static CameraPosition t(LatLng position, float zoom) {
        return new CameraPosition(position, zoom);
    }

    /** The typeface with the configuration's font-weight adjustment applied, or null when there is none. */
    public static Typeface s(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && typeface != null) {
            int adjustment = configuration.fontWeightAdjustment;
            if (adjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED && adjustment != 0) {
                return Typeface.create(typeface, Math.max(1, Math.min(1000, typeface.getWeight() + adjustment)), typeface.isItalic());
            }
        }
        return null;
    }
}
