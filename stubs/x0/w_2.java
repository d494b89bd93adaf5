// Stand-in for AndroidX's FragmentManager.LaunchedFragmentInfo under its minified name: a the fragment's key, b the request code.
package x0;

import android.os.Parcel;
import android.os.Parcelable;

public final class w_2 implements Parcelable {
    public static final Parcelable.Creator<w_2> CREATOR = new Parcelable.Creator<w_2>() {
        public w_2 createFromParcel(Parcel parcel) {
            w_2 info = new w_2();
            info.a = parcel.readString();
            info.b = parcel.readInt();
            return info;
        }

        public w_2[] newArray(int size) {
            return new w_2[size];
        }
    };

    public String a;
    public int b;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeInt(b);
    }
}
