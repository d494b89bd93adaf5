// Stand-in for Google Maps' MapsInitializer: initialize looks up the map creator, so it throws when Play services are missing.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static void initialize(Context context) throws n1.f_2 {
        v1.a_2.c0(context);
    }
}
