// Stand-in for Google Maps' RuntimeRemoteException (minified name): wraps the RemoteException of a map binder call.
package g1;

public class c_2 extends RuntimeException {
    public c_2(Throwable cause) {
        super(cause);
    }
}
