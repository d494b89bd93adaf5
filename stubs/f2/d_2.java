// Stand-in for Google Maps' ICreator (minified name): makes the map-fragment delegate.
package f2;

import android.content.Context;
import android.os.RemoteException;

public final class d_2 {
    public f_2 f(w1.a_2 context) throws RemoteException {
        return new f_2((Context) w1.b_2.f(context));
    }
}
