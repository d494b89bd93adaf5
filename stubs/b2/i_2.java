// Stand-in for Play services' parcel helpers (minified name): optional parcelables and binders.
package b2;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class i_2 {
    public static void a(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void b(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
