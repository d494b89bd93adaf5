// Stand-in for Play services' FusedLocationProviderClient (minified name): c() is getLastLocation, read from Android's
// LocationManager (the newest fix of the enabled providers, GPS first; null if none or not permitted).
package a2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    /** The location API token. */
    public static final a0.j_2 i = new a0.j_2();
    public final Context a;

    public c_2(Context context, a0.j_2 api, o1.a_2 options, o1.e_2 settings) {
        this.a = context;
    }

    public j2.g c() {
        LocationManager manager = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        if (manager != null) {
            List<String> providers = new ArrayList<>(manager.getProviders(true));
            if (providers.remove(LocationManager.GPS_PROVIDER)) {
                providers.add(0, LocationManager.GPS_PROVIDER);
            }
            for (String provider : providers) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                        newest = location;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // Not permitted or gone: no fix from this provider.
                }
            }
        }
        return new j2.g(newest);
    }
}
