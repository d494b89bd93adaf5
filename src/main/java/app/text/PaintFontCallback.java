/*
 * Wraps a caller's font callback for one TextPaint. A retrieved font is first applied to the paint
 * through TextAppearance.applyTypeface, so size, emulated style and letter spacing follow it, and
 * is then forwarded with its synchronous flag. Failures are forwarded unchanged, which leaves the
 * paint with the typeface applied before loading began.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintFontCallback extends TextAppearanceFontCallback {
   public final TextAppearance appearance;
   public final TextAppearanceFontCallback callback;
   public final Context context;
   public final TextPaint paint;

   public PaintFontCallback(TextAppearance appearance, Context context, TextPaint paint, TextAppearanceFontCallback callback) {
      this.appearance = appearance;
      this.context = context;
      this.paint = paint;
      this.callback = callback;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      this.callback.onFontRetrievalFailed(reason);
   }

   @Override
   public final void onFontRetrieved(Typeface font, boolean synchronous) {
      Context context = this.context;
      TextPaint paint = this.paint;
      this.appearance.applyTypeface(context, paint, font);
      this.callback.onFontRetrieved(font, synchronous);
   }
}
