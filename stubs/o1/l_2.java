// Stand-in for the minified Parcelable.Creator shared by AndroidX's fragment states: kind 12 reads x0.b_2, kind 14 x0.a0_2.
package o1;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Picks the state class by kind. Kind 12 builds an x0.b_2 straight from the parcel, and any other
 * kind builds an x0.a0_2 field by field.
 */
public final class l_2 implements Parcelable.Creator {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    public Object createFromParcel(Parcel parcel) {
        if (kind == 12) {
            return new x0.b_2(parcel);
        }
        // Same order as x0.a0_2.writeToParcel.
        x0.a0_2 state = new x0.a0_2();
        state.a = parcel.createTypedArrayList(Bundle.CREATOR);
        state.b = parcel.createStringArrayList();
        state.c = parcel.createTypedArray(x0.b_2.CREATOR);
        state.d = parcel.readInt();
        state.e = parcel.readString();
        state.f = parcel.createStringArrayList();
        state.g = parcel.createTypedArrayList(Bundle.CREATOR);
        state.h = parcel.createTypedArrayList(x0.w_2.CREATOR);
        return state;
    }

    public Object[] newArray(int size) {
        return kind == 12 ? new x0.b_2[size] : new x0.a0_2[size];
    }
}
