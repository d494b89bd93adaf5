package app.text;

import android.graphics.Typeface;

public final class TypefaceLoadCallback extends a0.b_2 {
   public final TextAppearance appearance;
   public final app.maps.b_2 delegate;

   public TypefaceLoadCallback(TextAppearance appearance, app.maps.b_2 delegate) {
      this.appearance = appearance;
      this.delegate = delegate;
   }

   /**
    * A failure still marks the font as loaded, so getFont returns the fallback instead of trying
    * again.
    */
   @Override
   public final void g(int reason) {
      this.appearance.fontLoaded = true;
      this.delegate.y(reason);
   }

   @Override
   public final void h(Typeface font) {
      TextAppearance appearance = this.appearance;
      // The loaded font is restyled with the appearance's textStyle before delivery. false marks
      // the result as arriving asynchronously.
      appearance.typeface = Typeface.create(font, appearance.textStyle);
      appearance.fontLoaded = true;
      Typeface typeface = appearance.typeface;
      this.delegate.z(typeface, false);
   }
}
