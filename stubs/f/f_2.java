// Stand-in for AppCompat's AlertDialog.Builder under its minified name: hands b on to androidx.appcompat.app.AlertDialog.Builder.
package f;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class f_2 {
    public final Object b = new b_2();
    public final Context context;

    public f_2(Context context) {
        this.context = context;
    }

    public AlertDialog a() {
        b_2 params = (b_2) b;
        return new AlertDialog.Builder(context)
                .setTitle(params.d)
                .setView(params.n)
                .setPositiveButton(params.g, params.h)
                .setNegativeButton(params.i, null)
                .setItems(params.k, params.m)
                .create();
    }
}
