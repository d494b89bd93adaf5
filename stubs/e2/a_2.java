// Stand-in for Google Maps' BitmapDescriptor (minified name): the marker icon's bitmap.
package e2;

import android.graphics.Bitmap;

public final class a_2 {
    public final Bitmap a;

    public a_2(Bitmap bitmap) {
        this.a = bitmap;
    }
}
