/*
 * Parcelable holder of eight fields that writeToParcel writes in a fixed order: typed list a,
 * string list b, typed array c, int d, string e, string list f, then typed lists g and h. Anything
 * that reads the parcel must follow that same order.
 */
package x0;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class a0_2 implements Parcelable {
    public static final Parcelable.Creator<a0_2> CREATOR = new o1.l_2(14);

    public ArrayList a;
    public ArrayList b;
    public b_2[] c;
    public int d;
    public String e;
    public ArrayList f;
    public ArrayList g;
    public ArrayList h;

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.a);
        dest.writeStringList(this.b);
        dest.writeTypedArray(this.c, flags);
        dest.writeInt(this.d);
        dest.writeString(this.e);
        dest.writeStringList(this.f);
        dest.writeTypedList(this.g);
        dest.writeTypedList(this.h);
    }
}
