// Stand-in for Play services' Task (minified name), already complete: a(listener) delivers the result on the main thread.
package j2;

import android.os.Handler;
import android.os.Looper;

public final class g {
    public final Object b;

    public g(Object result) {
        this.b = result;
    }

    public g a(e_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.b(b));
        return this;
    }
}
