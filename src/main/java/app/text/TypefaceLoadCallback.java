/*
 * Carries a ResourcesCompat font load back to a TextAppearance and a caller's callback. On success
 * it applies the appearance's textStyle, stores the result and marks it loaded before forwarding
 * it with synchronous false. On failure it marks the font loaded, so the fallback typeface stays
 * final, and forwards the reason.
 */
package app.text;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceLoadCallback extends ResourcesCompat.FontCallback {
   public final TextAppearance appearance;
   public final TextAppearanceFontCallback delegate;

   public TypefaceLoadCallback(TextAppearance appearance, TextAppearanceFontCallback delegate) {
      this.appearance = appearance;
      this.delegate = delegate;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      this.appearance.fontLoaded = true;
      this.delegate.onFontRetrievalFailed(reason);
   }

   @Override
   public final void onFontRetrieved(Typeface font) {
      TextAppearance appearance = this.appearance;
      appearance.typeface = Typeface.create(font, appearance.textStyle);
      appearance.fontLoaded = true;
      Typeface typeface = appearance.typeface;
      this.delegate.onFontRetrieved(typeface, false);
   }
}
