// Stand-in for Play services' IObjectWrapper interface (minified name).
package w1;

import android.os.IInterface;

public interface a_2 extends IInterface {
}
