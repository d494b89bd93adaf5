// Stand-in for Play services' binder proxy base (minified name): c() starts a call, b() returns the reply, d() drops it.
package b2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    public final IBinder a;
    public final String e;

    public a_2(IBinder remote, String descriptor, int unused) {
        this.a = remote;
        this.e = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    public final Parcel c() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(e);
        return data;
    }

    public final Parcel b(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final void d(Parcel data, int code) throws RemoteException {
        b(data, code).recycle();
    }
}
