// Stand-in for AndroidX Core's ResourcesCompat.FontCallback under its minified name: g failed, h loaded, a(reason) fails on the main thread.
package a0;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public abstract class b_2 extends ResourcesCompat.FontCallback {
    public abstract void g(int reason);

    public abstract void h(Typeface font);

    public final void a(int reason) {
        callbackFailAsync(reason, null);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        g(reason);
    }

    @Override
    public void onFontRetrieved(Typeface font) {
        h(font);
    }
}
