// Stand-in for Google Maps' IMarkerDelegate interface (minified name).
package b2;

import android.os.IInterface;

public interface d_2 extends IInterface {
}
