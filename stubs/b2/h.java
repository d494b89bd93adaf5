// Stand-in for Play services' binder stub base (minified name): a local Binder that checks the interface token and hands calls to d.
package b2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class h extends Binder implements IInterface {
    public h(String descriptor, int unused) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return d(code, data, reply);
    }

    /** Answers one call; false for an unknown code. */
    public abstract boolean d(int code, Parcel data, Parcel reply) throws RemoteException;
}
