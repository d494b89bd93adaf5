// Stand-in for a minified class used two ways: an instance is the permission-request contract object, and c0 is Google Maps'
// creator lookup (MapsInitializer's getCreator).
package v1;

import android.content.Context;

public class a_2 {
    public a_2() {
    }

    public static f2.d_2 c0(Context context) throws n1.f_2 {
        if (context == null) {
            throw new n1.f_2();
        }
        return new f2.d_2();
    }
}
