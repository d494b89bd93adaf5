package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.maps.b_2;

/**
 * Wraps another callback and keeps the given paint updated with whatever font arrives.
 */
public final class PaintFontCallback extends b_2 {
   public final TextAppearance appearance;
   public final b_2 callback;
   public final Context context;
   public final TextPaint paint;

   public PaintFontCallback(TextAppearance appearance, Context context, TextPaint paint, b_2 callback) {
      this.appearance = appearance;
      this.context = context;
      this.paint = paint;
      this.callback = callback;
   }

   @Override
   public final void y(int reason) {
      this.callback.y(reason);
   }

   @Override
   public final void z(Typeface font, boolean synchronous) {
      Context context = this.context;
      TextPaint paint = this.paint;
      // The paint is restyled before forwarding, so the wrapped callback sees the paint already
      // updated.
      this.appearance.applyTypeface(context, paint, font);
      this.callback.z(font, synchronous);
   }
}
