/*
 * Copies a list of ops and a set of header values from an x0.a_2 argument into arrays and scalars
 * that can go through a Parcel. writeToParcel writes fourteen values, and the Parcel constructor
 * reads them back in the same order, so the two must change together.
 */
package x0;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class b_2 implements Parcelable {
    public static final Parcelable.Creator<b_2> CREATOR = new o1.l_2(12);

    public final int[] a;
    public final ArrayList b;
    public final int[] c;
    public final int[] d;
    public final int e;
    public final String f;
    public final int g;
    public final int h;
    public final CharSequence i;
    public final int j;
    public final CharSequence k;
    public final ArrayList l;
    public final ArrayList m;
    public final boolean n;

    public b_2(a_2 transaction) {
        int numOps = transaction.a.size();
        // Sized for the packing below: 3 ops give 15 slots, and op 2 fills indexes 10 to 14 with
        // its a, c, d, e and f fields.
        this.a = new int[numOps * 5];

        // Throws IllegalStateException when the argument's g flag is false.
        if (!transaction.g) {
            throw new IllegalStateException("Not on back stack");
        }

        this.b = new ArrayList(numOps);
        this.c = new int[numOps];
        this.d = new int[numOps];

        int i = 0;

        // Five ints are packed per op.
        while (i < numOps) {
            f0_2 op = (f0_2) transaction.a.get(i);
            int p = i * 5;

            this.a[p] = op.a;
            n_2 fragment = op.b;

            ArrayList fragmentList = this.b;

            // b gets one entry per op, null when the op's b field is null, which keeps it aligned
            // by index with c and d.
            String who = fragment != null ? fragment.e : null;
            fragmentList.add(who);

            this.a[p + 1] = op.c;
            this.a[p + 2] = op.d;
            this.a[p + 3] = op.e;
            this.a[p + 4] = op.f;

            // c and d hold enum ordinals so they fit in int arrays; turning them back into enums
            // depends on the same enum order.
            this.c[i] = op.g.ordinal();
            this.d[i] = op.h.ordinal();

            ++i;
        }

        this.e = transaction.f;
        this.f = transaction.i;
        this.g = transaction.s;
        this.h = transaction.j;
        this.i = transaction.k;
        this.j = transaction.l;
        this.k = transaction.m;
        this.l = transaction.n;
        this.m = transaction.o;
        this.n = transaction.p;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(this.a);
        dest.writeStringList(this.b);
        dest.writeIntArray(this.c);
        dest.writeIntArray(this.d);
        dest.writeInt(this.e);
        dest.writeString(this.f);
        dest.writeInt(this.g);
        dest.writeInt(this.h);
        TextUtils.writeToParcel(this.i, dest, 0);
        dest.writeInt(this.j);
        TextUtils.writeToParcel(this.k, dest, 0);
        dest.writeStringList(this.l);
        dest.writeStringList(this.m);
        // The boolean is written as 1 or 0, and the Parcel constructor reads any nonzero value as
        // true.
        dest.writeInt(this.n ? 1 : 0);
    }

    public b_2(Parcel parcel) {
        this.a = parcel.createIntArray();
        this.b = parcel.createStringArrayList();
        this.c = parcel.createIntArray();
        this.d = parcel.createIntArray();
        this.e = parcel.readInt();
        this.f = parcel.readString();
        this.g = parcel.readInt();
        this.h = parcel.readInt();

        // CharSequences are read with the creator that matches TextUtils.writeToParcel.
        Parcelable.Creator<CharSequence> charSequenceCreator = TextUtils.CHAR_SEQUENCE_CREATOR;
        this.i = charSequenceCreator.createFromParcel(parcel);
        this.j = parcel.readInt();
        this.k = charSequenceCreator.createFromParcel(parcel);
        this.l = parcel.createStringArrayList();
        this.m = parcel.createStringArrayList();
        this.n = parcel.readInt() != 0;
    }
}
